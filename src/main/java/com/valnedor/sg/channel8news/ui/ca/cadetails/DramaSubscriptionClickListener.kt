/*
 * Forwards any click on its view to the detail fragment's drama subscription update.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View

internal class DramaSubscriptionClickListener(
    private val fragment: CADetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.updateDramaSubscription()
    }
}
