/*
 * Pops the detail fragment's navigation back stack on click, choosing the pop path by the
 * controller's runtime type.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavHostController

internal class BackStackClickListener(
    private val fragment: CADetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = fragment.findNavController()
        // Other controllers pop directly, and the return keeps them from being popped again below.
        if (navController !is NavHostController) {
            navController.popBackStack()
            return
        }
        // Host controllers pop through the New Relic navigation instrumentation
        NavigationController.popBackStack(navController)
    }
}
