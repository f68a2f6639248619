/*
 * Serializable breaking-news item: identifier, headline, publish date and link, all defaulting to
 * empty strings.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class BreakingNewsObj implements Serializable{
	private static final long serialVersionUID = 1L;

	public String guid = "";
	public String title = "";
	public String pubDate = "";
	public String link = "";
}
