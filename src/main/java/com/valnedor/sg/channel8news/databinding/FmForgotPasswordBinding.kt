/*
 * Binds the forgot-password screen. bind keeps the root as a plain View, takes the title from
 * inside the toolbar view, and looks up the email field and the reset and back buttons from the
 * root.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.custom.StyledEditText
import unnamed.requireView

/** The views of fm_forgot_password: the toolbar's title, the email field, the reset and back buttons. */
class FmForgotPasswordBinding(
    private val rootView: View,
    val toolbarTitle: TextView,
    val emailStyledEditText: StyledEditText,
    val resetPasswordButton: View,
    val backButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The title is looked up from the toolbar rather than from the root, which needs the
         * explicit View type argument. Arguments run in order, so the toolbar lookup comes first.
         */
        @JvmStatic
        fun bind(view: View) = FmForgotPasswordBinding(
            view,
            view.requireView<View>(R.id.toolbar).requireView(R.id.tb_title),
            view.requireView(R.id.emailStyledEditText),
            view.requireView(R.id.resetPasswordButton),
            view.requireView(R.id.backButton)
        )
    }
}
