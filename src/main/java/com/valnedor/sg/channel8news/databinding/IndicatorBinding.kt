/*
 * Binds one page dot: bind casts the root to FrameLayout and keeps it with the indicator view
 * looked up beneath it.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of indicator, one page dot. */
class IndicatorBinding(private val rootView: FrameLayout, val indicator: View) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = IndicatorBinding(view as FrameLayout, view.requireView(R.id.indicator))
    }
}
