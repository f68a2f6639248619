/*
 * Serializable poll record holding title, identifier, publish date, description, category and
 * enCategory, all strings defaulting to empty.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class PollObj implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String guid = "";
	public String pubDate = "";
	public String description = "";
	public String category = "";
	public String enCategory = "";
}
