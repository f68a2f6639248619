/*
 * Groups the second sign-up step's views: the LinearLayout root, the back and next buttons, and
 * the first name, last name and gender StyledEditText fields. There is no bind, so each view is
 * passed in already found.
 */
package com.valnedor.sg.channel8news.databinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.ui.custom.StyledEditText

/** The views of item_signup_step_2 that SignUpInfoVH keeps (it looks them up itself). */
class ItemSignupStep2Binding(
    private val rootView: LinearLayout,
    val backButton: AppCompatButton,
    val nextButton: AppCompatButton,
    val firstNameStyledEditText: StyledEditText,
    val genderStyledEditText: StyledEditText,
    val lastNameStyledEditText: StyledEditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
