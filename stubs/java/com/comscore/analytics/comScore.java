// Stand-in for the comScore 3.x analytics entry point (com.comscore.analytics.comScore; no registry
// serves that version, see com/comscore/Analytics.kt): nothing is measured or sent.
package com.comscore.analytics;

import android.content.Context;

public class comScore {
	public static void setAppContext(Context context) {
	}
}
