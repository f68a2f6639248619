/*
 * Holds package-scoped permission name strings as constants in a nested permission class, in the
 * same layout as Android's Manifest.permission.
 */
package com.valnedor.sg.channel8news;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.valnedor.sg.channel8news.permission.C2D_MESSAGE";
		public static final String RECEIVE_ADM_MESSAGE = "com.valnedor.sg.channel8news.permission.RECEIVE_ADM_MESSAGE";
		public static final String UA_DATA = "com.valnedor.sg.channel8news.permission.UA_DATA";
	}
}
