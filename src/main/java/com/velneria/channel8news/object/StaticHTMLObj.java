/*
 * Serializable holder of string fields for one static HTML item, each starting as an empty string.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class StaticHTMLObj implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title = "";
	public String enTitle = "";
	public String link = "";
	public String description = "";
	public String guid = "";
	public String pubDate = "";
	

}
