/*
 * Shows the confirmation screen after a password-reset request. initView reads the required email
 * argument, fills the texts with it, switches the status bar and background to dark, and wires the
 * button to pop back past the login screen. onDestroyView restores the white status bar, so the
 * dark theme lasts only while this view exists.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.databinding.FmForgotpasswordSuccessBinding
import unnamed.ToolbarBinding

class ForgotPasswordSuccessFragment :
  BaseFragment<FmForgotpasswordSuccessBinding>(R.layout.fm_forgotpassword_success) {

  @SuppressLint("RestrictedApi")
  override fun initView() {
    setStatusBarTheme(requireActivity(), StatusBarState.DARK)

    // With a null binding the whole block is skipped, which leaves the texts unset and the button
    // without a listener.
    binding?.apply {
      root.setBackgroundColor(requireContext().getMainBackgroundColor("dark"))
      // This throws if the arguments lack a non-null email, so this screen must be reached through
      // navigateForgotSuccessFragment(email) or an equivalent bundle.
      val email =
        ForgotPasswordSuccessFragmentArgs.fromBundle(requireArguments()).email
      descriptionTextView.visibility = View.VISIBLE
      toolbar.tbLayout.tbTitle.text = ""
      subTitleTextView.text =
        HtmlCompat.fromHtml("A reset link has been sent to<br/>$email", HtmlCompat.FROM_HTML_MODE_LEGACY)

      ctaButton.setOnClickListener {
        // Pops every entry down to and including logInFragment without saving their state. If
        // logInFragment is not on the back stack, nothing is popped and the user stays here.
        mainNavController.popBackStack(R.id.logInFragment, true, false)
      }
    }
  }

  override fun onDestroyView() {
    setStatusBarTheme(requireActivity(), StatusBarState.WHITE)
    super.onDestroyView()
  }

  // Binds the layout's views, reporting the first required view that is missing.
  override fun createViewBinding(view: View): FmForgotpasswordSuccessBinding {
    // id is advanced before each lookup, so when a lookup fails it already names the missing view.
    // For example, with ctaButton found but descriptionTextView absent, the exception reports
    // descriptionTextView.
    var id = R.id.ctaButton
    val ctaButton = ViewBindings.findChildViewById<View>(view, R.id.ctaButton) as AppCompatButton?
    if (ctaButton != null) {
      id = R.id.descriptionTextView
      val descriptionTextView = ViewBindings.findChildViewById<View>(view, R.id.descriptionTextView) as TextView?
      if (descriptionTextView != null) {
        id = R.id.subTitleTextView
        val subTitleTextView = ViewBindings.findChildViewById<View>(view, R.id.subTitleTextView) as AppCompatTextView?
        if (subTitleTextView != null) {
          id = R.id.titleTextView
          // titleTextView is only checked for presence; the binding constructor takes no field for
          // it.
          if (ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView? != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbar != null) {
              val toolbarBinding = ToolbarBinding.bind(toolbar)
              return FmForgotpasswordSuccessBinding(
                view as ConstraintLayout,
                ctaButton,
                descriptionTextView,
                subTitleTextView,
                toolbarBinding,
              )
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
