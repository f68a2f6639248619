package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import com.valnedor.sg.channel8news.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CADetailBinding

/**
 * The CA (programme) detail screen: its header, tabs and the selected tab's landing page.
 */
@AndroidEntryPoint
class CADetailFragment : Hilt_CADetailFragment<CADetailBinding>(R.layout.fm_ca_detail) {

    companion object {
        /** The selected tab's landing page id, shared by the tab row and the pages it opens. */
        var tabLandingPageTid: Int = 0
    }

    override fun createViewBinding(view: View) = CADetailBinding.bind(view)

    override fun initView() {}
}
