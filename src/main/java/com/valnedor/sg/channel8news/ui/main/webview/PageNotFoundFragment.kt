/*
 * Shows the page-not-found layout; initView does nothing, so the fragment only binds the view and
 * exposes the MixPanel error page type.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.view.View

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys

import dagger.hilt.android.AndroidEntryPoint

import unnamed.PageNotFoundBinding

@AndroidEntryPoint
class PageNotFoundFragment : Hilt_PageNotFoundFragment<PageNotFoundBinding>(R.layout.fragment_page_not_found) {
    override fun createViewBinding(view: View) = PageNotFoundBinding.bind(view)

    override fun initView() {}

    override val pageType: String = MixPanelKeys.PageType.ERROR.type

    companion object {
        /**
         * Takes no arguments, so no Bundle is set.
         */
        fun newInstance() = PageNotFoundFragment()
    }
}
