/*
 * Serializable section descriptor with a title, an English title and a content count, filled by
 * its single constructor.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class HomePageSectionObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String title = "";
	public String enTitle = "";
	public int contents_no = 0;

	public HomePageSectionObj(String title, String enTitle, int contents_no) {
		this.title = title;
		this.enTitle = enTitle;
		this.contents_no = contents_no;
	}
}
