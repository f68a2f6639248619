/*
 * Serializable holder of weather readings, all kept as strings that default to empty rather than
 * null.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class WeatherObj implements Serializable{
	private static final long serialVersionUID = 1L;
	public String min = "";
	public String max = "";
	public String thumbnail_hi = "";
	public String thumbnail_lo = "";
	public String psi_24hr = "";
	public String psi_3hr = "";
	public String date = "";
	public String time = "";
}
