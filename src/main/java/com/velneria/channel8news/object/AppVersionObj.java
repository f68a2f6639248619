/*
 * Holds a server-supplied version string and message, and decides whether the running app must
 * upgrade by comparing dotted versions part by part.
 */
package com.velneria.channel8news.object;

import com.velneria.channel8news.util.AppLog;

import java.io.Serializable;

public class AppVersionObj implements Serializable{
	private static final long serialVersionUID = 1L;

	public String version = null;
	public String message = null;
	
	/**
	 * true if require upgrade app version
	 * @param currentVersion
	 * @return true if the app version is older than the server version
	 */
	public boolean requireUpgrade(String currentVersion) {
		// Every branch below reassigns this.
		boolean result = true;
		
		// Both strings become three-integer arrays, so the logging and comparison below can always
		// index 0 to 2.
		int[] serverversion = processVersion(version);
		int[] appversion = processVersion(currentVersion);
		
		AppLog.log("serverVersion::" + serverversion[0] + "," + serverversion[1] + "," + serverversion[2]);
		AppLog.log("appVersion::" + appversion[0] + "," + appversion[1] + "," + appversion[2]);
		
		// Major, then minor, then patch decide the result: app 1.4.9 against server 1.5.0 ties on
		// 1, then 4 < 5 gives true, while equal versions give false.
		if(appversion[0] < serverversion[0]) {
			result = true;
		}else if(appversion[0] > serverversion[0]) {
			result = false;
    	}else { //equals, check minor
    		if(appversion[1] < serverversion[1]) {
    			result = true;
    		}else if(appversion[1] > serverversion[1]) {
        		result = false;
        	}else { //equals, check third version
        		if(appversion[2] < serverversion[2]) {
        			result = true;
        		}else if(appversion[2] > serverversion[2]) {
            		result = false;
            	}else { //totally equals
            		result = false;
            	}
        	}
    	}
		
		return result;
	}
	
	private int[] processVersion(String version) {
		int[] result = new int[3];
		result[0] = 0;
		result[1] = 0;
		result[2] = 0;
		
		try{
			int tempint = -1;
			String temp = version;
			
				tempint = temp.indexOf(".");
				String version0 = null;
				if(tempint > 0) {
					version0 = temp.substring(0, tempint);
					temp = temp.substring(tempint+1);
				}else{
					temp = null;
				}
				
				if(version0 != null)
					result[0] = Integer.parseInt(version0);
			
			
			String version1 = null;
				if(temp != null) { //if still got string left, to check version 1
					tempint = temp.indexOf(".");
					
					if(tempint > 0) {
						version1 = temp.substring(0, tempint);
						temp = temp.substring(tempint+1);
					}else{
						version1 = temp;
						temp = null;
					}
				}
				if(version1 != null)
					result[1] = Integer.parseInt(version1);
			
				String version2 = null;
				if(temp != null) { //if still got string left, to check version 2
					tempint = temp.indexOf(".");
					
					if(tempint > 0) {
						version2 = temp.substring(0, tempint);
					}else{
						version2 = temp;
						temp = null;
					}
				}
				if(version2 != null)
					result[2] = Integer.parseInt(version2);
		}catch (Exception e) {}
		return result;
	}
}
