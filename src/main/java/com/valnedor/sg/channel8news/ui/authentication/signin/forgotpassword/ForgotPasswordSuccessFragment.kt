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
import com.microsoft.clarity.J8.v
import com.microsoft.clarity.k2.b
import com.microsoft.clarity.q2.l

class ForgotPasswordSuccessFragment :
  BaseFragment<v>(R.layout.fm_forgotpassword_success) {

  /**
   * This screen uses the DARK status bar, and onDestroyView switches it back to WHITE.
   */
  @SuppressLint("RestrictedApi")
  override fun initView() {
    setStatusBarTheme(requireActivity(), StatusBarState.DARK)

    binding?.apply {
      a.setBackgroundColor(getMainBackgroundColor(requireContext(), "dark"))
      // Throws IllegalArgumentException if the arguments lack a non-null email.
      val email =
        ForgotPasswordSuccessFragmentArgs.fromBundle(requireArguments()).email
      c.visibility = View.VISIBLE
      (e.b_3 as TextView).text = ""
      // The text carries a <br/> tag, with the email placed after it.
      d.text =
        com.microsoft.clarity.A7.d.f("A reset link has been sent to<br/>$email")

      b.setOnClickListener {
        mainNavController.t(R.id.logInFragment, true, false)
      }
    }
  }

  override fun onDestroyView() {
    // Undoes the DARK status bar from initView so the next screen starts with WHITE.
    setStatusBarTheme(requireActivity(), StatusBarState.WHITE)
    super.onDestroyView()
  }

  // Binds the layout's views, reporting the first required view that is missing.
  override fun createViewBinding(view: View): v {
    // id always names the view about to be looked up, so the exception reports the first missing
    // view in this check order.
    var id = R.id.ctaButton
    val ctaButton = b.a(R.id.ctaButton, view) as AppCompatButton?
    if (ctaButton != null) {
      id = R.id.descriptionTextView
      val descriptionTextView = b.a(R.id.descriptionTextView, view) as TextView?
      if (descriptionTextView != null) {
        id = R.id.subTitleTextView
        val subTitleTextView = b.a(R.id.subTitleTextView, view) as AppCompatTextView?
        if (subTitleTextView != null) {
          id = R.id.titleTextView
          // The title view is required, but it is not kept in the binding.
          if (b.a(R.id.titleTextView, view) as TextView? != null) {
            id = R.id.toolbar
            val toolbar = b.a(R.id.toolbar, view)
            if (toolbar != null) {
              val toolbarBinding = l.s(toolbar)
              return v(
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
    // Reached only when one of the required views is null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
