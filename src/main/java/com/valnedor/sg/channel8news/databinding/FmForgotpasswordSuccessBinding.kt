/*
 * Groups the reset-success screen's ConstraintLayout root with its call-to-action button, the
 * description and subtitle texts, and a nested ToolbarBinding. It has no bind, so the caller
 * passes in each view already found.
 */
package com.valnedor.sg.channel8news.databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import unnamed.ToolbarBinding

/** The views of fm_forgotpassword_success that ForgotPasswordSuccessFragment keeps. */
class FmForgotpasswordSuccessBinding(
    private val rootView: ConstraintLayout,
    val ctaButton: AppCompatButton,
    val descriptionTextView: TextView,
    val subTitleTextView: AppCompatTextView,
    val toolbar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
