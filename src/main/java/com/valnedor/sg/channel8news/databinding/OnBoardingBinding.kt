/*
 * Binds one onboarding page: bind casts the root to LinearLayout and looks up the image, the main
 * and sub texts and the RecyclerView of page dots beneath it.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of on_boarding, one onboarding page: image, texts and the page dots. */
class OnBoardingBinding(
    private val rootView: LinearLayout,
    val image: ImageView,
    val mainText: TextView,
    val subText: TextView,
    val indicatorList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Only the root is cast explicitly. The other four lookups take their types from the
         * constructor parameters through requireView's type argument.
         */
        @JvmStatic
        fun bind(view: View) = OnBoardingBinding(
            view as LinearLayout,
            view.requireView(R.id.image),
            view.requireView(R.id.main_text),
            view.requireView(R.id.sub_text),
            view.requireView(R.id.indicator_list)
        )
    }
}
