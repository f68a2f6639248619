/*
 * Serializable photo gallery entry with title, link, thumbnail, publish date and section name;
 * photono is an integer starting at zero.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class PhotoGalleryObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String title = "";
	public String link = "";
	public String thumbnail = "";
	public int photono = 0;
	public String pubDate = "";
	public String sectionname = "";
}
