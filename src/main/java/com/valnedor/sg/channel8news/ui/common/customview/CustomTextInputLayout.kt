/*
 * Gives the Material error text view a top padding from a dimension resource as soon as the layout
 * is built; all three constructors lead to the same step.
 */
package com.valnedor.sg.channel8news.ui.common.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.valnedor.sg.channel8news.R

class CustomTextInputLayout : TextInputLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Padding is set once, at construction, so it holds only for the error view that exists at
     * that point.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        fixErrorViewPadding()
    }

    private fun fixErrorViewPadding() {
        try {
            (findViewById<TextView>(com.google.android.material.R.id.textinput_error)).run {
                setPadding(0, this@CustomTextInputLayout.resources.getDimensionPixelOffset(R.dimen.text_input_error_padding), 0, 0)
            }
        } catch (e: Exception) {
            // Any exception, such as a missing error view, is printed and swallowed, so
            // construction still finishes.
            e.printStackTrace()
        }
    }
}
