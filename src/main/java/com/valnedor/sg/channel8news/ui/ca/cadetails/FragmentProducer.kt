/*
 * Returns the fragment it was built with on every call.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}
