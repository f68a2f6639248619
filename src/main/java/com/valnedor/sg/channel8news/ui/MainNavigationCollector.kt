/*
 * For each emitted string, waits until the activity is resumed. It then pops the main back stack
 * to mainFragment when the value is non-empty and another destination is current.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.withResumed

import com.valnedor.sg.channel8news.R

import kotlinx.coroutines.flow.FlowCollector

internal class MainNavigationCollector(
    private val activity: MainActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.lifecycle.withResumed { }

        val navController = activity.requireMainNavController()

        if (value.isNotEmpty()) {
            val currentDestinationId = navController.currentDestination?.id
            if (currentDestinationId != R.id.mainFragment) {
                // Passing false keeps mainFragment itself on the stack as the new top.
                navController.popBackStack(R.id.mainFragment, false)
            }
        }
    }
}
