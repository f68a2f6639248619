package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.ui.common.customview.SSOResultLayout

/** The views of fm_log_in that LogInFragment keeps (it looks them up itself). */
class FmLogInBinding(
    val btAppleIc: SocialButtonBinding,
    val btFacebookIc: SocialButtonBinding,
    val btGoogleIc: SocialButtonBinding,
    val btMeConnectIc: SocialButtonBinding,
    val btRegister: TextView,
    val clResultLayout: SSOResultLayout,
    val divider2: View,
    val divider3: View,
    val ivClose: AppCompatImageView,
) : ViewBinding {
    /** The screen's root, which holds the close icon. */
    override fun getRoot(): View = ivClose.rootView

    /** One social sign-in button: its ConstraintLayout, which holds the button and its icon. */
    class SocialButtonBinding(private val rootView: ConstraintLayout) : ViewBinding {
        override fun getRoot(): ConstraintLayout = rootView
    }
}
