/*
 * Serializable pair of a feed link and a long build time, set through the two-argument constructor
 * or left as empty and zero.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class FeedAPIObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String link = "";
	public long mylastBuildTime = 0;
	
	public FeedAPIObj(){}
	
	public FeedAPIObj(String link, long mylastBuildTime) {
		this.link = link;
		this.mylastBuildTime = mylastBuildTime;
	}
}
