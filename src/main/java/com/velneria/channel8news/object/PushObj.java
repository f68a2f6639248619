/*
 * Serializable push record: a URL, a string msgid and an integer pushid.
 */
package com.velneria.channel8news.object;

import java.io.Serializable;

public class PushObj implements Serializable {
	private static final long serialVersionUID = 1L;

	public String url = "";
	public String msgid = "";
	public int pushid = 0;
}
