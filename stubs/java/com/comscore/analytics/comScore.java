// Stand-in for the comScore 3.x analytics entry point (com.comscore.analytics.comScore; no registry
// serves that version, see com/comscore/Analytics.kt): keeps the application context it is handed.
package com.comscore.analytics;

import android.content.Context;

public class comScore {
	private static Context appContext;

	public static void setAppContext(Context context) {
		appContext = context;
	}
}
