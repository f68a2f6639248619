/*
 * Fragment that shows the error layout, reports the ERROR page type, does no view setup and binds
 * its inflated root.
 */
package com.valnedor.sg.channel8news.ui

import databinding.ErrorBinding

import android.view.View
import android.widget.LinearLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys

class ErrorFragment : BaseFragment<ErrorBinding>(R.layout.error) {

    override fun initView() {}

    override val pageType: String = MixPanelKeys.PageType.ERROR.type

    companion object{
        fun newInstance() = ErrorFragment()
    }

    override fun createViewBinding(view: View): ErrorBinding {
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return ErrorBinding.bind(view as LinearLayout)
    }
}
