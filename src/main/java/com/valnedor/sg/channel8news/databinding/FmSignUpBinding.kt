package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R

/** The views of fm_sign_up that SignUpFragment keeps (it looks them up itself). */
class FmSignUpBinding(val pagerRegistration: ViewPager2, val toolbar: ToolbarBinding) : ViewBinding {
    override fun getRoot(): LinearLayout = pagerRegistration.parent as LinearLayout

    /** The sign-up toolbar: its title, which asks whether to cancel the sign-up. */
    class ToolbarBinding(private val rootView: View, val vwTitle: TextView) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            @JvmStatic
            fun bind(view: View) = ToolbarBinding(view, view.findViewById(R.id.vw_title))
        }
    }
}
