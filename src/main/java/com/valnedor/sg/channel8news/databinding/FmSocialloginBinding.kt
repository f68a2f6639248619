package com.valnedor.sg.channel8news.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import unnamed.ToolbarBinding

/** The views of fm_sociallogin that LogInSocialFragment keeps (it looks them up itself). */
class FmSocialloginBinding(
    val agreeToTermsCheckBox: AppCompatCheckBox,
    val promotionCheckbox: AppCompatCheckBox,
    val registerButton: AppCompatButton,
    val subscribeCheckbox: AppCompatCheckBox,
    val tcRequired: AppCompatTextView,
    val toolbar: ToolbarBinding,
) : ViewBinding {
    /** The screen's root, which holds the toolbar. */
    override fun getRoot(): View = toolbar.root.parent as View
}
