/*
 * Routes the base fragment error callback to the landing fragment's static error state.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.ui.BaseFragment

class LandingFragmentErrorListener(private val fragment: LandingFragment) : BaseFragment.ErrorListener {
    override fun onError() {
        fragment.showStaticErrorState()
    }
}
