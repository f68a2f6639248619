/*
 * Binds the email sign-in screen. bind finds the toolbar first and the title inside it. It then
 * finds the two StyledEditText fields, the log-in and back buttons and the two forgot-password
 * links from the root.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.custom.StyledEditText
import unnamed.requireView

/** The views of fm_log_in_by_sso: the email and password fields, log in, back and the forgot-password links. */
class FmLogInBySsoBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val emailStyledEditText: StyledEditText,
    val passwordStyledEditText: StyledEditText,
    val backLoginButton: View,
    val loginButton: View,
    val forgotPasswordLink: TextView,
    val forgotPasswordAdvisoryLink: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The toolbar's title. */
    class Toolbar(val toolbarTitle: TextView)

    companion object {
        /**
         * Kotlin evaluates these arguments in order, so the toolbar and its title are looked up
         * before the fields. The root is kept uncast, so a root of any type binds.
         */
        @JvmStatic
        fun bind(view: View) = FmLogInBySsoBinding(
            view,
            Toolbar(view.requireView<View>(R.id.toolbar).requireView(R.id.tb_title)),
            view.requireView(R.id.emailStyledEditText),
            view.requireView(R.id.passwordStyledEditText),
            view.requireView(R.id.backLoginButton),
            view.requireView(R.id.loginButton),
            view.requireView(R.id.forgotPasswordLink),
            view.requireView(R.id.forgotPasswordAdvisoryLink)
        )
    }
}
