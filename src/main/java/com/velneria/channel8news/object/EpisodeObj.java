/*
 * Serializable episode with a stream URL; its status and countdown come from comparing its start
 * and end strings, parsed with the pattern "EEE,dd MMM yyyy HH:mm:ss", against the current time,
 * reusing EventObj's Status values and up-next window.
 */
package com.velneria.channel8news.object;

import com.velneria.channel8news.util.Tools;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

public class EpisodeObj implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public int episode_id = 0;
	public String episode_title = "";
	public String start_datetime = "";
	public String end_datetime = "";
	public String streamingurl = "";
	
	public EventObj.Status getStatus() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		long currenttime = cal.getTimeInMillis();
		long starttime = Tools.getDatetimeInMillis(start_datetime, "EEE,dd MMM yyyy HH:mm:ss");
    	long endtime = Tools.getDatetimeInMillis(end_datetime, "EEE,dd MMM yyyy HH:mm:ss");
    	
		// Order matters: EXPIRED is tested first, LIVE includes both endpoints, and UPNEXT covers
		// starts within EventObj.UPNEXT_INTERVAL.
		if(endtime < currenttime)
			return EventObj.Status.EXPIRED;
		else if(currenttime >= starttime && currenttime <= endtime)
			return EventObj.Status.LIVE;
		else if(currenttime + EventObj.UPNEXT_INTERVAL >= starttime)
			return EventObj.Status.UPNEXT;
		else
			return EventObj.Status.COMINGSOON;
	}
	
	public long getSecondsToStart() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		long currenttime = cal.getTimeInMillis();
		long starttime = Tools.getDatetimeInMillis(start_datetime, "EEE,dd MMM yyyy HH:mm:ss");
    	
		// Whole seconds, truncated: a start 90,500 ms ahead gives 90; zero once the start has
		// passed.
		if(starttime > currenttime)
			return (starttime-currenttime)/1000;
		else{
			return 0;
		}
	}
}
