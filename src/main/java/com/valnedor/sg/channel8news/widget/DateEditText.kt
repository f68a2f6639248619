/*
 * A date input built from separate day, month and year fields, with a shared line that shows
 * either an error or helper text. init inflates the layout into this view and builds the binding
 * by looking up each child. Text watchers on day and month update the error line as the user
 * types. getDate and setDate convert between the fields and a Date, with the month stored 1-based
 * in the field.
 */
package com.valnedor.sg.channel8news.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getDateFromValue
import databinding.ViewDateEditTextBinding
import java.util.Calendar
import java.util.Date

class DateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from explicit child lookups. The watchers and every public method read
     * it.
     */
    val binding: ViewDateEditTextBinding

    /**
     * Expects digit-only text, because toInt throws otherwise. For example, day "32" shows the
     * invalid-date error. Day "15" with month "13" shows the month error. Day "15" with month
     * empty clears the line.
     */
    private val dateTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only the upper bound is checked. Both watchers write the same error line, so a valid
            // day keeps showing a month error that still applies.
            if (s.isNullOrEmpty() || s.toString().toInt() <= 31) {
                if (binding.etMonth.text.isNullOrEmpty() || isMonthValid()) {
                    setError(null)
                } else {
                    setError(context.getString(R.string.error_invalid_month))
                }
            } else {
                setError(context.getString(R.string.error_invalid_date))
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    /**
     * For example, "13" shows the month error, while "12" or empty text clears the line. The day
     * field is not rechecked here.
     */
    private val monthTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty() || s.toString().toInt() <= 12) {
                setError(null)
            } else {
                setError(context.getString(R.string.error_invalid_month))
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    /**
     * Because this view is passed as root, the layout is attached to it and the returned view is
     * this container.
     */
    init {
        val view = ViewGroup.inflate(context, R.layout.view_date_edit_text, this)

        // Every child of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val etDay = ViewBindings.findChildViewById<EditText>(view, R.id.et_day)
            ?: missingView(R.id.et_day)
        val etMonth = ViewBindings.findChildViewById<EditText>(view, R.id.et_month)
            ?: missingView(R.id.et_month)
        val etYear = ViewBindings.findChildViewById<EditText>(view, R.id.et_year)
            ?: missingView(R.id.et_year)
        val layoutEditText = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_edit_text)
            ?: missingView(R.id.layout_edit_text)
        val tvErrorMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error_message)
            ?: missingView(R.id.tv_error_message)
        val tvHelper = ViewBindings.findChildViewById<TextView>(view, R.id.tv_helper)
            ?: missingView(R.id.tv_helper)
        val tvLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_label)
            ?: missingView(R.id.tv_label)

        binding = ViewDateEditTextBinding(
            view,
            etDay,
            etMonth,
            etYear,
            layoutEditText,
            tvErrorMessage,
            tvHelper,
            tvLabel
        )
        // The watchers read binding, so they are attached only after it has been assigned.
        binding.etDay.addTextChangedListener(dateTextWatcher)
        binding.etMonth.addTextChangedListener(monthTextWatcher)
    }

    /**
     * Returns null unless all three fields have text. It passes year, month and day in that order,
     * with the month as typed (1-based).
     */
    fun getDate(): Date? = if (!isEmpty()) {
        getDateFromValue(
            binding.etYear.text.toString().toInt(),
            binding.etMonth.text.toString().toInt(),
            binding.etDay.text.toString().toInt()
        )
    } else null

    /**
     * A null date leaves the fields unchanged. Setting the text fires the watchers, so the error
     * line is re-evaluated.
     */
    fun setDate(date: Date?) {
        date ?: return
        binding.apply {
            val calendar = Calendar.getInstance()
            calendar.time = date
            etDay.setText(calendar[Calendar.DAY_OF_MONTH].toString())
            // Calendar months are 0-based, so 1 is added to match the 1-based value that getDate
            // reads back.
            etMonth.setText((calendar[Calendar.MONTH] + 1).toString())
            etYear.setText(calendar[Calendar.YEAR].toString())
        }
    }

    /**
     * Returns true when any one field is empty, not only when all of them are.
     */
    fun isEmpty(): Boolean {
        val date = binding.etDay.text
        val month = binding.etMonth.text
        val year = binding.etYear.text

        return (date.isNullOrEmpty() || month.isNullOrEmpty() || year.isNullOrEmpty())
    }

    /**
     * Only the upper bound is checked. Empty text throws on toInt, so callers must check isEmpty
     * first.
     */
    fun isDateValid(): Boolean {
        return binding.etDay.text.toString().toInt() <= 31
    }

    /**
     * The day watcher calls this only after confirming the month text is non-empty.
     */
    fun isMonthValid(): Boolean {
        return binding.etMonth.text.toString().toInt() <= 12
    }

    /**
     * The error and helper lines replace each other. On null, the previous error text stays set
     * but hidden.
     */
    fun setError(error: CharSequence?) {
        error?.let {
            binding.tvErrorMessage.text = it
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.tvHelper.visibility = View.GONE
        } ?: run {
            binding.tvErrorMessage.visibility = View.GONE
            binding.tvHelper.visibility = View.VISIBLE
        }
    }
}
