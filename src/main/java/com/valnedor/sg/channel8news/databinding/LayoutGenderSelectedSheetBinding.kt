package com.valnedor.sg.channel8news.databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of layout_gender_selected_sheet, the sign-up gender sheet, that SignUpInfoVH keeps. */
class LayoutGenderSelectedSheetBinding(
    private val rootView: ConstraintLayout,
    val btnFemale: AppCompatTextView,
    val btnMale: AppCompatTextView,
    val btnNotPreferToSay: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
