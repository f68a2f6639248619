package com.valnedor.sg.channel8news.databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import unnamed.ToolbarBinding

/** The views of fm_signup_success that SignUpSuccessFragment keeps (it looks them up itself). */
class FmSignupSuccessBinding(
    private val rootView: ConstraintLayout,
    val personalizeLaterButton: AppCompatButton,
    val toolbar: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
