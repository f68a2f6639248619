/*
 * A compound form field that inflates a floating label, an EditText, a right-side icon and text,
 * and an error line with its own icon. Screens call its methods to move it between idle, focused,
 * filled, error and read-only looks. Styled attributes read at construction set an optional left
 * icon, the label text, the right-end text and the right icon. setError stores a reason and hands
 * it to onErrorResponse, which either paints the error state or clears it. Every text change and
 * focus change calls setError(null), so a shown error lasts only until the user next types or
 * moves focus.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.ImprovedBulletSpan

class StyledEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last reason passed to setError; any edit or focus change resets it to null.
     */
    private var error: String? = null
    private var hintText: TextView
    private val editTextRightEndText: TextView
    private val editTextHintIcon: ImageView
    private val editText: EditText
    private val editError: TextView
    private val errorIcon: ImageView

    init {
        // Inflating into this makes the layout's views children of this ConstraintLayout, so the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.styled_edit_text, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.StyledEditText, 0, 0)
        // Indexes 0 to 3 are positions in the StyledEditText styleable array; the -1 default
        // together with the > 0 check leaves the icon hidden when the attribute is unset.
        val imageResId = typedArray.getResourceId(0, -1)
        if (imageResId > 0) {
            findViewById<ImageView>(R.id.hintIcon).apply {
                visibility = View.VISIBLE
                setImageResource(imageResId)
            }
        }
        hintText = findViewById(R.id.hintText)
        editTextRightEndText = findViewById(R.id.editTextRightEndText)
        editTextHintIcon = findViewById(R.id.editTextHintIcon)
        editText = findViewById(R.id.editText)
        errorIcon = findViewById(R.id.errorIcon)
        editError = findViewById(R.id.editError)

        hintText.text = typedArray.getString(2)
        editTextRightEndText.text = typedArray.getString(3)

        val rightImageResId = typedArray.getResourceId(1, -1)
        if (rightImageResId > 0) {
            editTextHintIcon.setImageResource(rightImageResId)
        }
        // Recycled only after all four attributes are read; the array must not be touched after
        // this.
        typedArray.recycle()

        // Returning false from onCreateActionMode stops the selection action mode, so no copy or
        // paste toolbar appears.
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
        }

        // Both callbacks clear the error, so any change to the text, including setText from code,
        // drops the red state.
        editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setError(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setError(null)
            }
        })
    }


    /**
     * The !! throws on null. true shows the show icon and false the hide icon; once the field
     * holds text its outline turns black.
     */
    fun onPasswordVisibleSetText(isTextVisible: Boolean?) {
        if (isTextVisible!!) {
            editTextHintIcon.setImageResource(R.drawable.ic_icon_show)
        }
        else {
            editTextHintIcon.setImageResource(R.drawable.ic_icon_hide)
        }
        if (editText.text != null && editText.text.length > 0 ) {
            editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        }
    }



    /**
     * Leaves clickability, touch-mode focus and inputType as they were, unlike editableClickable.
     */
    fun editableFalse() {
        editText.clearFocus()
        editText.isCursorVisible = false
        editText.isFocusable = false
    }

    /**
     * TYPE_NULL keeps the soft keyboard away so the field only reacts to clicks; editableTrue does
     * not restore inputType, so setInputType is needed to make the field typable again.
     */
    fun editableClickable() {
        editText.clearFocus()
        editText.isCursorVisible = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isClickable = true
        editText.inputType = InputType.TYPE_NULL
    }

    /**
     * requestFocus runs last, after the flags that let the view take focus are set.
     */
    fun editableTrue() {
        editText.isCursorVisible = true
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * Replaces any earlier focus listener on the inner EditText; the error is cleared before the
     * callback runs, and the callback gets only Unit, not the focus flag.
     */
    fun setOnEditFocusChangeListener(onFocusChange: (Unit) -> Unit) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            setError(null)
            onFocusChange.invoke(Unit)
        }
    }

    /**
     * Focused: the label shows the hint, the inline hint is emptied and the outline turns black.
     * Unfocused and blank: the label hides, the hint returns inline in gray, the outline turns
     * pale and the error hides. A false nullOrEmpty then resets the colours and, for non-blank
     * text, hides the error. For example, unfocused with text abc and nullOrEmpty true, only the
     * outline turns black and any error stays.
     */
    fun updateFocus(text: String, hint: String?, nullOrEmpty: Boolean) {
        if (editText.hasFocus()) {
            hintText.visibility = View.VISIBLE
            hintText.text = hint
            editText.setHint("")
            editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        } else if (!editText.hasFocus()) {
            if (text.isNotBlank()) {
                editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
            } else {
                hintText.visibility = View.GONE
                editText.hint = hint
                editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray4))
                editText.setBackgroundResource(R.drawable.rounded_edges_pale_grey_two_rectangle_outline)
                errorIcon.visibility = View.GONE
                editError.visibility = View.GONE
            }

            if (!nullOrEmpty) {
                editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray4))
                editText.setTextColor(ContextCompat.getColor(context, R.color.black))
                if (text.isBlank()) {
                    editText.setBackgroundResource(R.drawable.rounded_edges_pale_grey_two_rectangle_outline)
                } else {
                    errorIcon.visibility = View.GONE
                    editError.visibility = View.GONE
                    editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                }
            }
        }
    }

    fun updateHintText(hint: String?) {
        hintText.visibility = View.VISIBLE
        hintText.text = hint
    }

    /**
     * The !! throws on null; true sets only the down arrow, while false sets the up arrow and a
     * pale outline.
     */
    fun withArrowDrawable(activate: Boolean?) {
        if (activate!!) {
            editTextHintIcon.setImageResource(R.drawable.ic_arrow_down_black)
        } else {
            editTextHintIcon.setImageResource(R.drawable.ic_arrow_gray_up)
            editText.setBackgroundResource(R.drawable.rounded_edges_pale_grey_two_rectangle_outline)
        }
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setText(input: String?) {
        editText.setText(input)
    }

    fun clear() {
        // Clearing the Editable fires the text watcher, which also clears any error.
        editText.text!!.clear()
    }

    /**
     * Paints the error colours and icon without a message or a stored reason, so getError is
     * unchanged; the next edit or focus change undoes the colours and icon through setError(null).
     */
    fun onValidationFail() {
        editText.setTextColor(ContextCompat.getColor(context, R.color.red))
        editText.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
        errorIcon.visibility = View.VISIBLE
    }

    /**
     * The reason is stored before rendering, so getError matches what is shown.
     */
    fun setError(reason: String?) {
        error = reason
        onErrorResponse(reason)
    }

    // Strips everything except latin letters and spaces from typed input
    fun acceptOnlyChar() {
        // Replaces every existing filter, including any length limit; the returned text is what
        // gets inserted, so typing or pasting a1 b inserts a b.
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            source!!.replace("[^a-zA-Z ]*".toRegex(), "")
        })
    }

    /**
     * Converts dp to pixels for the current density and truncates the result; for example, 8 at
     * density 2.0 gives 16.
     */
    private fun dip(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Any value other than 0, null included, picks the password icon; only 0 picks the email icon,
     * and the hint is set the same way in both cases.
     */
    fun setStyleHint(hint: String?, drawable: Int?) {
        if (drawable != 0) {
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_password_profile, 0, 0, 0)
            editText.setHint(hint)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_email, 0, 0, 0)
            editText.setHint(hint)
        }
    }

    /**
     * A null or blank reason takes the clearing branch.
     */
    private fun onErrorResponse(reason: String?) {
        if (reason != null && reason.isNotBlank()) {
            editTextHintIcon.visibility = View.VISIBLE
            editText.setTextColor(ContextCompat.getColor(context, R.color.red))
            editText.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
            hintText.visibility = View.VISIBLE
            // The label copies the field's current hint, and keeps its text when updateFocus or
            // updateEditText have cleared the hint.
            if (!editText.hint.isNullOrEmpty()) {
                hintText.text = editText.hint
            }
            // The message, icon and red colours are all shown together, so the clearing branch
            // below must undo each of them.
            errorIcon.visibility = View.VISIBLE

            editError.visibility = View.VISIBLE
            editError.setTextColor(ContextCompat.getColor(context, R.color.red))
            editError.text = reason
        } else {
            // Clearing keeps the right icon visible and resets the text colours, but leaves the
            // outline and the label as they are.
            editTextHintIcon.visibility = View.VISIBLE
            errorIcon.visibility = View.GONE
            editText.setTextColor(ContextCompat.getColor(context, R.color.black))
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray4))
            // Only hide the message while it is still shown in the error colour
            if (String.format("#%06X", 0xFFFFFF and editError.currentTextColor).equals("#CE0037")) {
                editError.text = ""
                editError.visibility = View.GONE
            }
        }
    }

    /**
     * Gives the same look as the focused branch of updateFocus, without checking focus.
     */
    fun updateEditText(updatedHint: String?) {
        hintText.visibility = View.VISIBLE
        hintText.text = updatedHint
        editText.setHint("")
        editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
    }

    /**
     * An empty name leaves the field as it is; setting the text fires the watcher, which clears
     * any error.
     */
    fun onResume(profileName: String) {
        if (profileName.isNotEmpty()) {
            editText.setText(profileName)
            editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        }
    }

    fun getInputType(): Int? {
        return editText.inputType
    }

    fun setInputType(inputType: Int?) {
        inputType?.let {
            editText.inputType = it
        }
    }

    /**
     * Blank text leaves the field untouched; otherwise the text, label and black outline are set
     * together, and the inline hint is emptied so it does not duplicate the label.
     */
    fun updateEditBehaviour(text: String, updatedHint: String?) {
        if (text.isNotBlank()) {
            hintText.visibility = View.VISIBLE
            hintText.text = updatedHint
            editText.setText(text)
            editText.setHint("")
            editText.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        }
    }

    /**
     * Also sets the text size to 15sp, while setHintTextSize sets 16sp; whichever runs last wins.
     */
    fun setHint(hint: String?) {
        editText.hint = hint
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
    }

    fun setHintTextSize() {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
    }

    fun setOnEditTextHintIconClickListener(onEditTextHintIconClickListener: (Unit) -> Unit) {
        editTextHintIcon.setOnClickListener {
            onEditTextHintIconClickListener.invoke(Unit)
        }
    }

    fun setOnEditTextHintTextClickListener(onEditTextHintTextClickListener: (Unit) -> Unit) {
        editTextRightEndText.setOnClickListener {
            onEditTextHintTextClickListener.invoke(Unit)
        }
    }

    /**
     * The !! throws on null; the value is passed to setImageResource as a resource id.
     */
    fun setRightDrawable(uri: Int?) {
        editTextHintIcon.setImageResource(uri!!)
    }

    fun getEditTextHintIcon() : ImageView {
        return editTextHintIcon
    }

    fun getEditTextRightEndText() : TextView {
        return editTextRightEndText
    }

    fun getEditText(): EditText {
        return editText
    }

    fun getHintText(): TextView {
        return hintText
    }

    /**
     * Only swaps the reference: the new TextView is not added to the layout, and later label
     * updates go to it rather than to the inflated one.
     */
    fun setHintText(hintText: TextView) {
        this.hintText = hintText
    }

    fun getEditError() : TextView {
        return editError
    }

    fun getErrorIcon(): ImageView {
        return errorIcon
    }

    /**
     * The message survives the clearing branch of onErrorResponse as long as its colour differs
     * from the one matched there.
     */
    fun forConfirmPasswordInstructions() {
        editError.visibility = View.VISIBLE
        editError.setTextColor(ContextCompat.getColor(context, R.color.black))
        editError.setText(R.string.password_format)
        editError.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    fun forPasswordInstructions() {
        editError.visibility = View.VISIBLE
        editError.setTextColor(ContextCompat.getColor(context, R.color.black))
        forPasswordBinding()
    }

    /**
     * Compact mode puts each block on its own line and marks each li item with a BulletSpan, and
     * those spans are replaced below.
     */
    fun forPasswordBinding() {
        val message = Html.fromHtml(
            """   
<div >
<div>
     Password must be at least 8 characters with one number and symbol.
</div>
    <div class="nospaces">
        With the increasing frequency and more sophisticated forms of cyberattacks, here are a few tips from us to help secure your Digital experience with Northwind:

    </div>
    <ul>
        <li> Use a mix of uppercase &amp; lowercase letters, numbers and symbols.</li>
        <li> Change your password frequently.</li>
        <li>Avoid using the same password across different platforms to prevent misuse of stolen credentials.</li>
    </ul>
    
</div>""".trim(),
            Html.FROM_HTML_MODE_COMPACT
        )

        // The text is copied into a mutable builder because spans cannot be removed from the
        // parsed Spanned; trim keeps the spans on the remaining range.
        val spannableStringBuilder = SpannableStringBuilder(message.trim())
        val bulletSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, BulletSpan::class.java)

        // Swap the platform bullets for ones with custom radius and gap
        for (bulletSpan in bulletSpans) {
            // Start and end are read before removeSpan, since they can no longer be looked up once
            // the span is gone.
            val start = spannableStringBuilder.getSpanStart(bulletSpan)
            val end = spannableStringBuilder.getSpanEnd(bulletSpan)
            spannableStringBuilder.removeSpan(bulletSpan)

            val leadingMargin = dip(3)
            val gapWidth = dip(8)
            // The new span covers the same range as the removed one, so each list item keeps
            // exactly one bullet.
            spannableStringBuilder.setSpan(ImprovedBulletSpan(leadingMargin, gapWidth), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // trim on the builder returns a subsequence that still carries the replaced bullet spans.
        editError.setText(spannableStringBuilder.trim())
    }

    fun length(): Int {
        return editText.length()
    }

    fun getError():String? {
        return error
    }

    /**
     * The index must lie within 0 and the text length, otherwise setSelection throws.
     */
    fun setSelection(lenght: Int) {
        editText.setSelection(lenght)
    }

    /**
     * Like the single-argument setText, this fires the text watcher and so clears any error.
     */
    fun setText(input: String?, stringType: TextView.BufferType) {
        editText.setText(input, stringType)
    }
}
