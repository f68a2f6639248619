package com.velneria.connection;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The HTTP client ConnectionMgr opens for each request, made with the application's context.
 */
public class MyHttpClient extends DefaultHttpClient {
	final Context context;

	public MyHttpClient(Context context) {
		this.context = context;
	}
}
