/*
 * Serializable section index entry with title, links, two thumbnails, brief, English title and
 * guid, all plain strings defaulting to empty.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class SectionIndexObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String title = "";
	public String link = "";
	public String sectionURL = "";
	public String thumbnail = "";
	public String thumbnail2 = "";
	public String brief = "";
	public String enTitle = "";
	public String guid = "";

}
