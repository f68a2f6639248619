/*
 * Shows a full-width, focusable popup with one radio button per TextSize entry and pre-checks the
 * one passed in. When the user picks a different size, it stores that size's name under FONT_SIZE
 * through SharedPreferenceUtils and then calls textChangedListener. The one-argument
 * showAsDropDown moves the popup's up arrow toward the anchor before opening the popup below it.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.convertDpToPx
import unnamed.TextSizePopupBinding

class TextSizePopup(
    private val context: Context,
    private val textSize: TextSize?,
    private val textChangedListener: (textSize: TextSize) -> Unit,
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_text_scale, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true,
) {

    val binding: TextSizePopupBinding =
        TextSizePopupBinding.bind(contentView)

    init {
        for (currentTextSize in TextSize.entries) {
            val textScaleOption = createTextScaleOption(currentTextSize)
            binding.rgTextScaleOptions.addView(textScaleOption)
            // The option is checked before the listener is attached, so the preselected size is
            // neither saved nor reported; a null textSize leaves every option unchecked.
            if (currentTextSize == textSize) {
                binding.rgTextScaleOptions.check(textScaleOption.id)
            }
        }
        binding.rgTextScaleOptions.checkedRadioButtonId

        binding.rgTextScaleOptions.setOnCheckedChangeListener(::onTextSizeChecked)
        binding.btnClose.setOnClickListener(::onCloseClicked)
    }

    private fun createTextScaleOption(textSize: TextSize): RadioButton {
        val textScaleOption = LayoutInflater.from(context)
            .inflate(R.layout.item_text_scale_option, null) as RadioButton
        // onTextSizeChecked reads this tag back to learn which TextSize was picked.
        textScaleOption.tag = textSize
        textScaleOption.setText(textSize.label)
        // Zero width with weight 1 splits the group's width evenly among the options.
        textScaleOption.layoutParams =
            LinearLayout.LayoutParams(/* width= */ 0, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { weight = 1F }
        return textScaleOption
    }

    /**
     * Only the one-argument form is overridden; the call at the end uses another overload, so it
     * does not recurse.
     */
    override fun showAsDropDown(anchor: View) {
        val layoutParams = binding.viewUpArrow.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            val xy = IntArray(2)
            anchor.getLocationOnScreen(xy)

            val (startX) = xy
            val anchorWidth = anchor.width
            val savedArrowHalfWidth = context.convertDpToPx(ARROW_WIDTH_IN_DP)
            // Example: an anchor 120 px wide and an arrow value of 90 px give (120 - 90) / 4 = 7
            // with integer division, so the arrow starts 7 px past the anchor's screen x.
            val delta = (anchorWidth - savedArrowHalfWidth) / 4
            layoutParams.marginStart = startX + delta
        }
        binding.viewUpArrow.layoutParams = layoutParams

        // The negative y offset lifts the popup up over the anchor.
        showAsDropDown(anchor, /* xoff= */ 0, context.convertDpToPx(-30), Gravity.END)
    }

    private fun onTextSizeChecked(group: RadioGroup, checkedId: Int) {
        // The cast depends on the tag set in createTextScaleOption, and the preference is saved
        // before the listener runs.
        val textSize = group.findViewById<RadioButton>(checkedId).tag as TextSize
        SharedPreferenceUtils.saveString("FONT_SIZE", textSize.name)
        textChangedListener(textSize)
    }

    private fun onCloseClicked(ignored: View) {
        dismiss()
    }

    companion object {
        private const val ARROW_WIDTH_IN_DP = 30
    }
}
