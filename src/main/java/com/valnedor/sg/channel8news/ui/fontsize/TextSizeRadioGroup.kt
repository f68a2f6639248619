/*
 * Shows a set of TextSize choices as radio buttons and reports the one checked. setItems must run
 * first, because it rebuilds the buttons and the textSizes list in the same order; a size's index
 * in that list is then its button's child index, and setCheck depends on that.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.setTextScale

class TextSizeRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    interface OnTextSizeSelectedListener {
        fun onSelected(textSize: TextSize)
    }

    private val textSizes = mutableListOf<TextSize>()

    /**
     * For a size missing from the items, indexOf gives -1 and getChildAt returns null, so the safe
     * cast skips it. Checking a button here also fires its listener, just as a tap would.
     */
    fun setCheck(textSize: TextSize) {
        try {
            (getChildAt(textSizes.indexOf(textSize)) as? RadioButton)?.isChecked = true
        } catch (e: Exception) {
            // Selection failures are ignored
        }
    }

    fun setItems(items: Array<TextSize>, onTextSizeSelectedListener: OnTextSizeSelectedListener) {
        removeAllViews()
        textSizes.clear()
        items.forEach { textSize ->
            textSizes.add(textSize)
            (LayoutInflater.from(context).inflate(R.layout.view_radio_button_right_tick, this, false) as RadioButton).apply {
                setText(textSize.label)
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if(isChecked) {
                        // Only a newly checked button acts: it rescales the whole group with the
                        // chosen size and then tells the listener. Unchecking does nothing.
                        this@TextSizeRadioGroup.setTextScale(textSize, R.dimen.common_text_size_x3)
                        onTextSizeSelectedListener.onSelected(textSize)
                    }
                }
            }.let { button ->
                addView(button)
            }
        }
    }
}
