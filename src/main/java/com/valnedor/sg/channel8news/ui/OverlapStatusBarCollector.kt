/*
 * Records each emitted overlap flag on the activity, then asks the root view to dispatch window
 * insets again so the new flag is picked up.
 */
package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OverlapStatusBarCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.overlapsStatusBar = value
        activity.binding.root.requestApplyInsets()
    }
}
