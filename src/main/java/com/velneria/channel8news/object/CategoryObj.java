/*
 * Serializable category entry with titles, link, thumbnail and type; thumbnail_date is a long
 * starting at zero, the strings start empty.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class CategoryObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String title = "";
	public String link = "";
	public String thumbnail = "";
	public String type = "";
	public long thumbnail_date=0;
	public String enTitle = "";
}
