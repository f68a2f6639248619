/*
 * Serializable event with its episode list and time range; getStatus classifies it as live, up
 * next, coming soon or expired from its start and end strings and the current time.
 */
package com.velneria.channel8news.object;

import com.velneria.channel8news.util.Tools;

import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class EventObj implements Serializable{
	/**
	 * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, which still fits in an int.
	 */
	public static final int UPNEXT_INTERVAL = 14*24*60*60*1000; //14 days
	
	private static final long serialVersionUID = 1L;
	
	public int event_id = 0;
	public String title = "";
	public String description = "";
	public String start_datetime = "";
	public String end_datetime = "";
	public String thumbnail = "";
	public String thumbnail2 = "";
	
	public List<EpisodeObj> episodeList = new LinkedList<EpisodeObj>();
	
	public EventObj.Status getStatus() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		long currenttime = cal.getTimeInMillis();
		long starttime = Tools.getDatetimeInMillis(start_datetime, "EEE,dd MMM yyyy HH:mm:ss");
    	long endtime = Tools.getDatetimeInMillis(end_datetime, "EEE,dd MMM yyyy HH:mm:ss");
    	
		// Same ordered checks as EpisodeObj: an event starting 10 days from now is UPNEXT, one
		// starting in 20 days is COMINGSOON.
		if(endtime < currenttime)
			return EventObj.Status.EXPIRED;
		else if(currenttime >= starttime && currenttime <= endtime)
			return EventObj.Status.LIVE;
		else if(currenttime + UPNEXT_INTERVAL >= starttime)
			return EventObj.Status.UPNEXT;
		else
			return EventObj.Status.COMINGSOON;
	}

	public enum Status {
		LIVE (1),
		UPNEXT (2),
		COMINGSOON (3),
		EXPIRED (4);
		
		private int value; 
		Status(int value) { this.value = value; } 
	    public int value() { return value; } 
	    /**
	     * Linear search over the four constants; any value outside 1 to 4 returns null.
	     */
	    public static Status fromValue(int value) { 
	        for (Status type : Status.values()) { 
	            if (type.value() == value) { 
	                return type; 
	            } 
	        } 
	        return null; 
	    } 
	}
}
