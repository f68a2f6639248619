/*
 * Groups the third sign-up step's views. These are the date-of-birth row with its day, month and
 * year fields, the two slash texts, the error icon and error text, the three checkboxes,
 * tcRequiered, and the back and register buttons. There is no bind, so every view comes in through
 * the constructor, and getRoot returns the LinearLayout.
 */
package com.valnedor.sg.channel8news.databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of item_signup_step_3 that SignUpNewsLetterVH keeps (it looks them up itself). */
class ItemSignupStep3Binding(
    private val rootView: LinearLayout,
    val agreeToTermsCheckBox: AppCompatCheckBox,
    val backButton: AppCompatButton,
    val clDob: ConstraintLayout,
    val dobDDView: AppCompatEditText,
    val dobMMView: AppCompatEditText,
    val dobYYView: AppCompatEditText,
    val errorIcon: AppCompatImageView,
    val etDOBTitle: AppCompatTextView,
    val promotionCheckbox: AppCompatCheckBox,
    val registerButton: AppCompatButton,
    val slashDate: AppCompatTextView,
    val slashMonth: AppCompatTextView,
    val subscribeCheckbox: AppCompatCheckBox,
    val tcRequiered: AppCompatTextView,
    val tvErrorDOB: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
