/*
 * Serializable media item; ArticleObj fills it from a mediaGroup JSON entry, leaving guid,
 * pubDate, title, related, seq and dateFormated at their defaults. videoDuration is kept as a
 * string that starts at "0".
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class MediaObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String guid = "";
	public String thumbnail = "";
	public String caption = "";
	public String content = "";
	public String embed_pcode = "";
	public String category = "";
	public String pubDate = "";
	public boolean isVideo = false;
	
	public String title = "";
	public boolean dateFormated = false;
	public RelatedObj related = null;
	public int seq = 0;
	public String videoDuration = "0";
	public String url = "";

	public String cmcontentid = "";
	public String webExclusive = "";
	public String cTitle = "";
	public String vTitle = "";
	public String mediaseriesname = "";
	public String omniVideoType = "";
	public String contentId = "";
}
