/*
 * Serializable section description with category, enCategory, type, URL and poll strings, each
 * defaulting to empty.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class SectionObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String category = "";
	public String enCategory = "";
	public String sectionType = "";
	public String sectionURL = "";

	public String poll = "";
}
