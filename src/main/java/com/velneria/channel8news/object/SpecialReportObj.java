/*
 * Serializable special-report entry with title, description, link and thumbnail strings, all
 * defaulting to empty.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class SpecialReportObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String title = "";
	public String desc = "";
	public String link = "";
	public String thumbnail = "";

}
