/*
 * Wraps an inflated layout of an edit field, a floating label (hintText), a right-side icon and
 * text, an error icon and an error message into one ConstraintLayout, and restyles those children
 * through setters. Construction inflates the layout, applies up to four XML attributes and
 * registers a TextWatcher that assigns null to error on each edit. Assigning error runs showError,
 * which switches between a red error look and a reset look. The focus, hint and password methods
 * set outlines, colours and visibility directly on the same children, so the last call wins. Apart
 * from the error string the view keeps no state: each method looks up child views by id on every
 * call.
 */
package com.valnedor.sg.channel8news.ui.custom.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valnedor.sg.channel8news.R

class StyledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this as root attaches the layout's children to this view, so every
        // findViewById in the class resolves against them.
        LayoutInflater.from(context).inflate(R.layout.styled_edit_text, this)
        // Default style attribute and resource are 0, so values come only from the XML attributes
        // and the theme; the numeric indexes below are positions in R.styleable.StyledEditText.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StyledEditText,
            0,
            0
        )
        // Set hint icon if provided
        val hintIconResourceId = typedArray.getResourceId(0, -1)
        // An absent attribute yields the -1 default; the > 0 test also treats 0 as absent, leaving
        // the icon as the layout defines it.
        if (hintIconResourceId > 0) {
            findViewById<ImageView>(R.id.hintIcon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.hintIcon).setImageResource(hintIconResourceId)
        }

        // Set hint text if provided
        val hintText = typedArray.getString(2)
        // getString returns null when the attribute is absent, and a TextView shows null as empty
        // text.
        findViewById<TextView>(R.id.hintText).text = hintText

        val hintTextTv = typedArray.getString(3)
        findViewById<TextView>(R.id.editTextRightEndText).text = hintTextTv

        // Set edit text hint icon if provided
        val editTextHintIconResourceId = typedArray.getResourceId(1, -1)
        // Visibility is not changed here; showError makes editTextHintIcon visible on both of its
        // branches.
        if (editTextHintIconResourceId > 0) {
            findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(
                editTextHintIconResourceId
            )
        }

        // Recycle the TypedArray
        typedArray.recycle()

        // Both text callbacks assign null to error, so one keystroke runs showError(null) twice;
        // programmatic setText fires them too.
        findViewById<AppCompatEditText>(R.id.editText).addTextChangedListener(
            object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    error = null
                    // Reset the error when user starts typing
                }

                override fun afterTextChanged(s: Editable?) {
                    // Reset the error when user starts typing
                    error = null
                }
            }
        )
    }

    // The setter stores the value and updates the views
    var error: String? = null
        set(value) {
            // The property initializer writes the backing field directly, so construction never
            // runs showError; the first repaint comes with the first assignment.
            field = value
            // Every assignment repaints, including null.
            showError(value)
        }

    /**
     * A non-blank message gives the error look; null, empty or whitespace runs the reset branch.
     * Example: error = "Required" turns the text red, outlines the field red and shows "Required"
     * with errorIcon; the next keystroke runs the reset branch, which restores black text and
     * hides editError, but resets neither the outline nor the hintText label.
     */
    private fun showError(error: String?) {
        if (!error.isNullOrBlank()) {
            // If there is an error message
            findViewById<ImageView>(R.id.editTextHintIcon).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.editText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red
                )
            )
            findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                R.drawable.rounded_edges_red_rectangle_outline
            )

            // The label becomes visible even if it has no text to show.
            findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
            // The label takes the hint the EditText holds at this moment, unless that hint is empty.
            if (!findViewById<AppCompatEditText>(R.id.editText).hint.isNullOrEmpty()) {
                findViewById<TextView>(R.id.hintText).text = findViewById<AppCompatEditText>(
                    R.id.editText
                ).hint
            }

            findViewById<AppCompatImageView>(R.id.errorIcon).visibility = View.VISIBLE
            findViewById<TextView>(R.id.editError).visibility = View.VISIBLE
            findViewById<TextView>(R.id.editError).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red
                )
            )
            findViewById<TextView>(R.id.editError).text = error
        } else {
            findViewById<ImageView>(R.id.editTextHintIcon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.errorIcon).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.editText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            findViewById<AppCompatEditText>(R.id.editText).setHintTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray4
                )
            )
            // The notice written by showPasswordError survives the reset, so it stays while the
            // user types; any other message is emptied and hidden. A non-blank error still
            // overwrites it.
            if (findViewById<TextView>(R.id.editError).text != "Password must be at least 8 characters") {
                findViewById<TextView>(R.id.editError).text = ""
                findViewById<TextView>(R.id.editError).visibility = View.GONE
            }
        }
    }

    /**
     * Clears the EditText's own hint so it does not duplicate the raised label, and draws the
     * black outline.
     */
    fun showHint(hint: String) {
        findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.hintText).text = hint
        findViewById<AppCompatEditText>(R.id.editText).setHint("")
        findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
            R.drawable.rounded_edges_black_rectangle_outline
        )
    }

    /**
     * Only sets the label; the EditText hint and outline are left unchanged.
     */
    fun showHintText(hint: String) {
        findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.hintText).text = hint
    }

    fun textLength(): Int {
        return findViewById<AppCompatEditText>(R.id.editText).length()
    }

    /**
     * Gives the red look without a message and without touching error; the next keystroke runs
     * showError(null), which restores the text colour and hides errorIcon but leaves the red
     * outline.
     */
    fun highlightError() {
        findViewById<AppCompatEditText>(R.id.editText).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.red
            )
        )
        findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
            R.drawable.rounded_edges_red_rectangle_outline
        )
        findViewById<AppCompatImageView>(R.id.errorIcon).visibility = View.VISIBLE
    }

    fun getText(): String {
        return findViewById<AppCompatEditText>(R.id.editText).text.toString()
    }

    /**
     * setTextSize applies to the typed text as well as the hint, so each call sets both to 15sp.
     */
    fun setHint(hint: String) {
        findViewById<AppCompatEditText>(R.id.editText).setHint(hint)
        findViewById<AppCompatEditText>(R.id.editText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    /**
     * A View holds one focus listener, so this replaces any earlier one. Gaining and losing focus
     * both clear error before the callback runs; the callback gets Unit, not the focus state.
     */
    fun setOnEditFocusChangeListener(onEditFocusChange: (Unit) -> Unit) {
        findViewById<AppCompatEditText>(R.id.editText).onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                error = null
                onEditFocusChange(Unit)
            }
    }

    /**
     * Each call replaces the icon's click listener; the wrapper drops the clicked View and passes
     * Unit.
     */
    fun setOnEditTextHintIconClickListener(onEditTextHintIconClickListener: (Unit) -> Unit) {
        findViewById<ImageView>(R.id.editTextHintIcon).setOnClickListener(
            HintIconClickListener(
                onEditTextHintIconClickListener
            )
        )
    }


    fun setOnEditTextHintTextClickListener(onEditTextHintTextClickListener: (Unit) -> Unit) {
        findViewById<TextView>(R.id.editTextRightEndText).setOnClickListener(
            HintTextClickListener(
                onEditTextHintTextClickListener
            )
        )
    }

    /**
     * drawable must be non-null; the !! throws NullPointerException otherwise.
     */
    fun setRightDrawable(drawable: Int?) {
        findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(drawable!!)
    }

    /**
     * index must lie within the current text length; EditText.setSelection throws
     * IndexOutOfBoundsException otherwise.
     */
    fun setSelection(index: Int) {
        findViewById<AppCompatEditText>(R.id.editText).setSelection(index)
    }

    /**
     * Replacing the text fires the TextWatchers, so error is cleared as a side effect.
     */
    fun setText(text: String) {
        findViewById<AppCompatEditText>(R.id.editText).setText(text)
    }

    /**
     * The branch follows the EditText's real focus, not the focus argument, which matters only
     * when the field is unfocused. Focused: the label shows text and the outline is black,
     * whatever hint holds. Unfocused with hint "" and text "Email": the label is hidden, "Email"
     * becomes the grey in-field hint, the outline turns pale grey and errorIcon and editError are
     * hidden.
     */
    fun updateHintForFocus(hint: String, text: String, focus: Boolean) {
        if (findViewById<AppCompatEditText>(R.id.editText).hasFocus()) {
            findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hintText).text = text
            findViewById<AppCompatEditText>(R.id.editText).setHint("")
            findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                R.drawable.rounded_edges_black_rectangle_outline
            )
        } else if (!findViewById<AppCompatEditText>(R.id.editText).hasFocus()) {
            if (hint.isBlank()) {
                findViewById<TextView>(R.id.hintText).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.editText).setHint(text)
                findViewById<AppCompatEditText>(R.id.editText).setHintTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray4
                    )
                )
                findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                    R.drawable.rounded_edges_pale_grey_two_rectangle_outline
                )
                findViewById<AppCompatImageView>(R.id.errorIcon).visibility = View.GONE
                findViewById<TextView>(R.id.editError).visibility = View.GONE
            } else {
                findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                    R.drawable.rounded_edges_black_rectangle_outline
                )
            }

            // With focus false the text turns black and the hint grey; a non-blank hint also hides
            // errorIcon and editError, including the password notice.
            if (!focus) {
                findViewById<AppCompatEditText>(R.id.editText).setHintTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray4
                    )
                )
                findViewById<AppCompatEditText>(R.id.editText).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                if (hint.isBlank()) {
                    findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                        R.drawable.rounded_edges_pale_grey_two_rectangle_outline
                    )
                } else {
                    findViewById<AppCompatImageView>(R.id.errorIcon).visibility = View.GONE
                    findViewById<TextView>(R.id.editError).visibility = View.GONE
                    findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                        R.drawable.rounded_edges_black_rectangle_outline
                    )
                }
            }
        }

    }

    /**
     * Blank text leaves the view untouched. Otherwise the label shows hint above the filled field,
     * and setText fires the TextWatchers, which clear error.
     */
    fun setTextWithHint(text: String, hint: String, focus: Boolean) {
        if (text.isNotBlank()) {
            findViewById<TextView>(R.id.hintText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hintText).text = hint
            findViewById<AppCompatEditText>(R.id.editText).setText(text)
            findViewById<AppCompatEditText>(R.id.editText).setHint("")
            findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(
                R.drawable.rounded_edges_black_rectangle_outline
            )

        }
    }

    /**
     * Added alongside the watcher registered in init; it does not replace it.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        findViewById<AppCompatEditText>(R.id.editText).addTextChangedListener(textWatcher)
    }

    private class HintIconClickListener(private val listener: (Unit) -> Unit) : OnClickListener {
        override fun onClick(v: View?) {
            listener.invoke(Unit)
        }
    }

    private class HintTextClickListener(private val listener: (Unit) -> Unit) : OnClickListener {
        override fun onClick(v: View?) {
            listener.invoke(Unit)
        }
    }

    /**
     * showing must be non-null or !! throws. True shows the hide icon, false the show icon; the
     * outline turns black only when the field has text.
     */
    fun setPasswordVisible(showing: Boolean?) {
        if (showing!!) {
            findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(R.drawable.ic_icon_hide)
        } else {
            findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(R.drawable.ic_icon_show)
        }

        if (findViewById<AppCompatEditText>(R.id.editText).text!!.isNotEmpty()) {
            findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        }
    }

    /**
     * clearFocus runs first, while the field is still focusable; a focused field then reports the
     * loss to the listener from setOnEditFocusChangeListener. Clickable stays true so taps still
     * reach click handlers. TYPE_NULL overwrites the previous input type; read getInputType
     * beforehand to restore it with setInputType.
     */
    fun disableEditing() {
        findViewById<AppCompatEditText>(R.id.editText).clearFocus()
        findViewById<AppCompatEditText>(R.id.editText).isCursorVisible = false
        findViewById<AppCompatEditText>(R.id.editText).isFocusable = false
        findViewById<AppCompatEditText>(R.id.editText).isFocusableInTouchMode = false
        findViewById<AppCompatEditText>(R.id.editText).isClickable = true
        findViewById<AppCompatEditText>(R.id.editText).inputType =
            android.text.InputType.TYPE_NULL
    }

    /**
     * null leaves the current input type unchanged.
     */
    fun setInputType(type: Int?) {
        if (type != null) {
            findViewById<AppCompatEditText>(R.id.editText).inputType = type
        }
    }

    /**
     * Writes the exact string that showError's reset branch checks for, so this notice outlasts
     * error clearing; it is black, unlike the red error messages.
     */
    fun showPasswordError() {
        findViewById<TextView>(R.id.editError).visibility = View.VISIBLE
        findViewById<TextView>(R.id.editError).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )
        findViewById<TextView>(R.id.editError).text = "Password must be at least 8 characters"
    }

    /**
     * Returns the current flags, which setInputType can restore after disableEditing.
     */
    fun getInputType(): Int? {
        return findViewById<AppCompatEditText>(R.id.editText).inputType
    }

    /**
     * isDown must be non-null. Down changes only the icon; up also resets the outline to pale
     * grey.
     */
    fun toggleArrowIcon(isDown: Boolean?) {
        if (isDown!!) {
            // Set icon for "down" state
            findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(R.drawable.ic_arrow_down_black)
        } else {
            // Set icon for "up" state
            findViewById<ImageView>(R.id.editTextHintIcon).setImageResource(R.drawable.ic_arrow_gray_up)
            // Reset the EditText background
            findViewById<AppCompatEditText>(R.id.editText).setBackgroundResource(R.drawable.rounded_edges_pale_grey_two_rectangle_outline)
        }
    }

    /**
     * Does not restore the input type that disableEditing replaced; a successful requestFocus
     * fires the focus listener, which clears error.
     */
    fun enableEditing() {
        findViewById<AppCompatEditText>(R.id.editText).isCursorVisible = true
        findViewById<AppCompatEditText>(R.id.editText).isFocusable = true
        findViewById<AppCompatEditText>(R.id.editText).isFocusableInTouchMode = true
        findViewById<AppCompatEditText>(R.id.editText).requestFocus()
    }

}
