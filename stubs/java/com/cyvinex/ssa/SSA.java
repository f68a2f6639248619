// Stand-in for the SSA measurement SDK's entry point (com.cyvinex.ssa.SSA; the first commit holds
// some of its classes but not this one, and no registry serves it): keeps the context and the URL of
// its configuration; nothing is fetched or sent.
package com.cyvinex.ssa;

import android.content.Context;

public class SSA {
	final Context context;
	final String configUrl;

	public SSA(Context context, String configUrl) {
		this.context = context;
		this.configUrl = configUrl;
	}
}
