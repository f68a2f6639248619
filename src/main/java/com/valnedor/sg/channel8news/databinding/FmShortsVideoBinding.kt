/*
 * Binds the shorts screen. bind looks up the app bar, the back button, back icon and title, and
 * the video pager, all from the root, and groups the middle ones as Toolbar and Content.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of fm_shorts_video: the toolbar over the vertical pager of shorts. */
class FmShortsVideoBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val videoPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The toolbar's bar ([appBar]) and its back group. */
    class Toolbar(val appBar: View, val toolbarContent: Content)

    class Content(val backButton: View, val backIcon: ImageView, val titleView: TextView)

    companion object {
        /**
         * All three back views are looked up from the root, not from appBar, so the Toolbar and
         * Content nesting is made here rather than read from the layout.
         */
        @JvmStatic
        fun bind(view: View) = FmShortsVideoBinding(
            view,
            Toolbar(
                view.requireView(R.id.app_bar),
                Content(view.requireView(R.id.back_button), view.requireView(R.id.back_icon), view.requireView(R.id.title_view))
            ),
            view.requireView(R.id.video_pager)
        )
    }
}
