/*
 * Returns the same fragment it was built with on every call.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import androidx.fragment.app.Fragment
import unnamed.Supplier2

private class FragmentOwnerSupplier(private val fragment: Fragment) : Supplier2<Fragment> {
    override fun invoke() = fragment
}
