package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.network.request.SignUpModel
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.openUrl
import com.microsoft.clarity.B0.k
import com.microsoft.clarity.Eb.d
import com.microsoft.clarity.J8.P1
import com.microsoft.clarity.U.a
import com.microsoft.clarity.k2.b

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

class SignUpNewsLetterVH(
    view: View,
    private val signUpModel: SignUpModel,
    private val clickListener: SignUpVH.OnSignUpStepClickListener,
    private val lifecycleOwner: k
) : SignUpVH(view), View.OnFocusChangeListener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private val binding: P1
    var dateofbirth: Date? = null
    var YEAR_RANGE = 85

    init {
        // Every child view is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val agreeToTermsCheckBox = b.a(R.id.agreeToTermsCheckBox, view) as AppCompatCheckBox?
            ?: missingView(R.id.agreeToTermsCheckBox)
        val backButton = b.a(R.id.backButton, view) as AppCompatButton?
            ?: missingView(R.id.backButton)
        val clDob = b.a(R.id.clDob, view) as ConstraintLayout?
            ?: missingView(R.id.clDob)
        b.a(R.id.constraintLayout, view) as LinearLayoutCompat?
            ?: missingView(R.id.constraintLayout)
        val dobDDView = b.a(R.id.dobDDView, view) as AppCompatEditText?
            ?: missingView(R.id.dobDDView)
        val dobMMView = b.a(R.id.dobMMView, view) as AppCompatEditText?
            ?: missingView(R.id.dobMMView)
        val dobYYView = b.a(R.id.dobYYView, view) as AppCompatEditText?
            ?: missingView(R.id.dobYYView)
        b.a(R.id.email_login_form, view) as ConstraintLayout?
            ?: missingView(R.id.email_login_form)
        val errorIcon = b.a(R.id.errorIcon, view) as AppCompatImageView?
            ?: missingView(R.id.errorIcon)
        val etDOBTitle = b.a(R.id.etDOBTitle, view) as AppCompatTextView?
            ?: missingView(R.id.etDOBTitle)
        b.a(R.id.fragment_dob_tv_astric, view) as AppCompatTextView?
            ?: missingView(R.id.fragment_dob_tv_astric)
        val promotionCheckbox = b.a(R.id.promotionCheckbox, view) as AppCompatCheckBox?
            ?: missingView(R.id.promotionCheckbox)
        val registerButton = b.a(R.id.registerButton, view) as AppCompatButton?
            ?: missingView(R.id.registerButton)
        val slashDate = b.a(R.id.slashDate, view) as AppCompatTextView?
            ?: missingView(R.id.slashDate)
        val slashMonth = b.a(R.id.slashMonth, view) as AppCompatTextView?
            ?: missingView(R.id.slashMonth)
        val subscribeCheckbox = b.a(R.id.subscribeCheckbox, view) as AppCompatCheckBox?
            ?: missingView(R.id.subscribeCheckbox)
        val tcRequiered = b.a(R.id.tcRequiered, view) as AppCompatTextView?
            ?: missingView(R.id.tcRequiered)
        val tvErrorDOB = b.a(R.id.tvErrorDOB, view) as TextView?
            ?: missingView(R.id.tvErrorDOB)

        val root = view as LinearLayout
        binding = P1(
            root, agreeToTermsCheckBox, backButton, clDob, dobDDView, dobMMView, dobYYView, errorIcon,
            etDOBTitle, promotionCheckbox, registerButton, slashDate, slashMonth, subscribeCheckbox,
            tcRequiered, tvErrorDOB
        )

        (d.n(root).c_3 as TextView)
            .text = itemView.resources.getString(R.string.step_counter, 3, 3)

        buildTnCText(agreeToTermsCheckBox)

        // The checkboxes are restored from the model, so returning to this step keeps earlier
        // choices.
        subscribeCheckbox.isChecked = signUpModel.optIn.contains(OPT_IN_NEWS_KEY)
        promotionCheckbox.isChecked = signUpModel.optIn.contains(OPT_IN_PROMOTION_KEY)
        agreeToTermsCheckBox.isChecked = signUpModel.acceptTnc
        registerDisable(binding)
        // Enabling here runs validateDOB, which also shows the date error. Ticking the box with a
        // bad or empty date therefore surfaces the message immediately.
        agreeToTermsCheckBox.setOnCheckedChangeListener { _, _ ->
            resetDOBTermCondition(R.color.black, binding.a)
            binding.m.visibility = View.GONE
            if (binding.a.isChecked && validateDOB()) {
                registerEnable(binding)
            } else {
                registerDisable(binding)
            }
        }
        dobDDView.onFocusChangeListener = this
        dobMMView.onFocusChangeListener = this
        resetDOBTermCondition(R.color.black, subscribeCheckbox)
        resetDOBTermCondition(R.color.black, promotionCheckbox)
        resetDOBTermCondition(R.color.black, agreeToTermsCheckBox)

        var dobDDViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit resets the error styling to neutral and re-evaluates the register button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onValidError(binding.c)
            }

            // Once two digits are entered, focus moves on to the next field automatically.
            override fun afterTextChanged(s: Editable?) {
                if (binding.c.text.toString().length == 2) {
                    binding.d.requestFocus()
                }
            }
        }
        addTextChangedListener(dobDDViewTextWatcher, dobDDView)

        var dobMMViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onValidError(binding.d)
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.d.text.toString().length == 2) {
                    binding.e.requestFocus()
                }
            }
        }
        addTextChangedListener(dobMMViewTextWatcher, dobMMView)


        var dobYYViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onValidError(binding.e)
            }

            // Four digits complete the year, so the keyboard is dismissed.
            override fun afterTextChanged(s: Editable?) {
                if (binding.e.text.toString().length == 4) {
                    context.hideKeyboard(binding.e)
                }
            }
        }
        addTextChangedListener(dobYYViewTextWatcher, dobYYView)

        backButton.setOnClickListener { onNegativeClick(it) }
        registerButton.setOnClickListener { onRegisterClick(it) }
    }

    fun addTextChangedListener(textWatcher: TextWatcher, editText: EditText) {
            editText.addTextChangedListener(textWatcher)
    }
    /**
     * A single digit is left-padded so the yyyy-MM-dd parse gets two-digit parts, for example "7"
     * becomes "07". Empty or two-character text is left unchanged.
     */
    private fun addPrefix(editText: EditText) {
        val value = editText.text.toString()
        editText.setText(
            when (value.length) {
                1 -> "0$value"
                else -> value
            }
        )
        // Dropping focus here lets the caller move focus explicitly afterwards.
        editText.clearFocus()
    }
    private fun buildTnCText(tv: TextView) {
        val context = itemView.context
        val prefixText = context.getString(R.string.accept_tnc_start)
        val linkTermsText = context.getString(R.string.accept_tnc_terms)
        val linkAndText = context.getString(R.string.accept_tnc_and)
        val linkPrivacyText = context.getString(R.string.accept_tnc_privacy_policy)
        val linkTerms = context.getString(R.string.terms_url)
        val linkPrivacy = context.getString(R.string.policy_url)

        val spanTxt =
            SpannableStringBuilder(prefixText).append(' ')
                .append(linkTermsText)
        // The range is computed after the append, so the clickable part covers exactly the terms
        // text. For example, a 10-character prefix, one space and a 5-character link give the
        // range 11 to 16.
        spanTxt.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                context.openUrl(linkTerms)
            }
        }, spanTxt.length - linkTermsText.length, spanTxt.length, 0 /* flags */)
        spanTxt.append(" ")
        spanTxt.append(linkAndText)
        spanTxt.append(" ")
        // This span starts at a fixed offset rather than one computed from the string lengths.
        spanTxt.setSpan(ForegroundColorSpan(Color.BLACK), 32, spanTxt.length, 0 /* flags */)
        spanTxt.append(linkPrivacyText)
        spanTxt.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                context.openUrl(linkPrivacy)
            }
        }, spanTxt.length - linkPrivacyText.length, spanTxt.length, 0 /* flags */)

        // Without LinkMovementMethod the ClickableSpan callbacks never fire.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    private fun isDobAndTermsVerified() {
        // This only checks the year length and the checkbox. The full date validation happens on
        // register or when the checkbox changes.
        if (binding.e.text.toString().length >= 4 && binding.a.isChecked) {
            registerEnable(binding)
        } else {
            registerDisable(binding)
        }
    }
    internal fun onValidError(edit: AppCompatEditText) {
        binding.n.visibility = View.VISIBLE
        binding.n.text = "Example: 24 / 08 / 1999"
        binding.n.setTypeface(binding.n.typeface, Typeface.BOLD)
        binding.n.setTextColor(a.getColor(context, R.color.black))
        binding.g.setTextColor(a.getColor(context,R.color.black))
        edit.setTextColor(a.getColor(context, R.color.black))
        binding.b.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        binding.f.visibility = View.GONE
        resetDOBRedText(R.color.black)
        resetDOOBHint(R.color.gray4)
        isDobAndTermsVerified()
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun resetDOBTermCondition(cl:Int, checkBox: AppCompatCheckBox) {
        // Resources.getColorStateList(int, Theme) exists only on API 23 and above. On older
        // versions the checkbox colour is left unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.microsoft.clarity.l0.b.a.c(checkBox, itemView.resources.getColorStateList(cl, context.theme))
        }
    }
    private fun registerDisable(p:P1) {
        p.i.isEnabled = false
        val textColor = a.getColor(context, R.color.grayDark)
        p.i.setTextColor(textColor)
    }

    private fun registerEnable(p:P1) {
        p.i.isEnabled = true
        val textColor = a.getColor(context, R.color.white)
        p.i.setTextColor(textColor)
    }

    private fun resetDOBRedText(cl:Int) {
        binding.c.setTextColor(a.getColor(context, cl))
        binding.d.setTextColor(a.getColor(context, cl))
        binding.e.setTextColor(a.getColor(context, cl))
        binding.j.setTextColor(a.getColor(context, cl))
        binding.k.setTextColor(a.getColor(context, cl))
    }

    private fun resetDOOBHint(cl:Int) {
        // Only empty fields get the hint colour, because fields that hold text show their text
        // colour instead.
        if (binding.c.text == null || binding.c.text?.length == 0) {
            binding.c.setHintTextColor(a.getColor(context, cl))
        }
        if (binding.d.text == null || binding.d.text?.length == 0) {
            binding.d.setHintTextColor(a.getColor(context, cl))
        }
        if (binding.e.text == null || binding.e.text?.length == 0) {
            binding.e.setHintTextColor(a.getColor(context, cl))
        }
        // The button needs all three fields non-empty, at least four year characters, and a ticked
        // a. No date validity check happens here.
        if(binding.c.text == null || binding.c.text?.length == 0 || binding.d.text == null
            || binding.d.text?.length == 0 || binding.e.text == null || binding.e.text?.length == 0
            || !binding.a.isChecked || binding.e.text.toString().length < 4) {
            registerDisable(binding)
        } else {
            registerEnable(binding)
        }
    }

    private fun saveSignUpModel() {
        // subscribed is true when either opt-in is checked. optIn lists one key per checked box,
        // so it is empty when neither is checked.
        val subscribed = binding.l.isChecked || binding.h.isChecked
        val optIn = mutableListOf<String>()
        if (binding.l.isChecked) optIn.add(OPT_IN_NEWS_KEY)
        if (binding.h.isChecked) optIn.add(OPT_IN_PROMOTION_KEY)
        // The fields are joined as year-month-day to match the pattern. SimpleDateFormat.parse
        // throws ParseException when the text cannot be parsed, for example when a field is empty.
        val theDate = "${binding.e.text}-${binding.d.text}-${binding.c.text}"
        val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
        signUpModel.dayOfBirth = sdf.parse(theDate)
        signUpModel.subscribed = subscribed
        signUpModel.optIn = optIn
        signUpModel.acceptTnc = binding.a.isChecked
    }

    private fun showErrorDOB(message:String) {
        binding.f.visibility = View.VISIBLE
        binding.n.visibility = View.VISIBLE
        binding.b.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
        binding.n.setTextColor(a.getColor(context, R.color.red))
        binding.n.setTypeface(Typeface.DEFAULT)
        binding.n.text = message
        resetDOBRedText(R.color.red)
        resetDOOBHint(R.color.red)
        isDobAndTermsVerified()
    }
    private fun validateDOB(): Boolean {
        val addDay =  binding.c.text.toString().trim()
        val day:Int = if (addDay.isEmpty()) 0 else addDay.toInt()
        val month: Int =
            if (binding.d.text.toString().trim().isEmpty()) 0 else binding.d.text.toString().trim().toInt()
        val year = if(binding.e.text.toString().trim().isEmpty()) 0 else binding.e.text.toString().trim().toInt()
        val cal: Calendar = Calendar.getInstance()
        val year5 = cal.get(Calendar.YEAR)
        val age = year5-year
        if(addDay.isEmpty() && binding.d.text.toString().trim().isEmpty() && binding.e.text.toString().trim().isEmpty()){
            val message = context.getString(R.string.sso_invalid_email_empty_error)
            showErrorDOB(message)
            return false
        } else if (!Pattern.compile("(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)").matcher("$addDay/${binding.d.text.toString().trim()}/${binding.e.text.toString().trim()}").matches()) {
            val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
            showErrorDOB(message)
            return false
        }
        else if (month == 2 && day > 29  && year % 4 == 0) {
            val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
            showErrorDOB(message)
            return false
        } else if (month == 2 && day > 28  && year % 4 != 0) {
            val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
            showErrorDOB(message)
            return false
        } else if  ((month == 4 || month==6 || month==9 || month == 11) && day > 30) {
            val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
            showErrorDOB(message)
            return false
        }
        else if(age in 5..85) {
            val today: Calendar = Calendar.getInstance()
            val currentMonth = today.get(Calendar.DAY_OF_MONTH)
            val currentMonth1 = today.get(Calendar.MONTH)
            val currentYear1 = today.get(Calendar.YEAR)

            //birth date
            val birthdate = Calendar.getInstance()
            // Calendar months are zero-based, so the entered month is shifted down by one.
            // Time-of-day fields keep the current time, the same as the two bounds, so comparing
            // only the dates stays consistent.
            birthdate[year, month - 1] = day


            //older date
            val olderdate = Calendar.getInstance()
            // This is the same day and month five years ago. A birth date on or after it is
            // rejected, so the user must be strictly older than five years to the day.
            olderdate[currentYear1 - 5, currentMonth1] = currentMonth

            //younger date
            val youngerdate = Calendar.getInstance()
            // This is the same day and month 85 years ago. A birth date on or before it is
            // rejected.
            youngerdate[currentYear1 - 85, currentMonth1] = currentMonth
            if (birthdate.equals(Calendar.getInstance()) || birthdate.after(Calendar.getInstance()) || birthdate.getTimeInMillis() >= olderdate.getTimeInMillis() || birthdate.getTimeInMillis() <= youngerdate.getTimeInMillis()) {
                val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
                showErrorDOB(message)
                return false
            }
        } else {
            val message = context.getString(R.string.sso_invalid_date_if_birth_entry_error_year)
            showErrorDOB(message)
            return false
        }
        // Every branch that fails shows its own message and returns early, so the button is
        // enabled only when the date passes all checks.
        registerEnable(binding)
        return true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Entering c resets the field styling to neutral before the user types.
        if (binding.c.hasFocus()) {
            binding.g.setTextColor(a.getColor(context, R.color.black))
            binding.b.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
            onValidError(binding.c)
        }

        // Leaving c for d pads c, and leaving d for e pads d. Focus is requested again because
        // addPrefix clears focus.
        if(binding.d.hasFocus()) {
            addPrefix(binding.c)
            binding.d.requestFocus()
        } else if (binding.e.hasFocus()){
            addPrefix(binding.d)
            binding.e.requestFocus()
        }
    }

    override fun saveData() {
        saveSignUpModel()
    }

    companion object {
        /**
         * This is set by create() before the constructor runs. Building this holder any other way
         * leaves it uninitialized, and the first colour lookup then throws.
         */
        lateinit var context:Context
        private const val OPT_IN_NEWS_KEY = "8WorldNews,8WorldLifestyle"

        private const val OPT_IN_PROMOTION_KEY = "Valnedor_Partners"

        fun create(
            parent: ViewGroup,
            signUpModel: SignUpModel,
            clickListener: SignUpVH.OnSignUpStepClickListener,
            lifecycleOwner: k
        ): SignUpVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(LAYOUT_ID, parent, false)
            // This must be assigned before construction, because init already reads context
            // through the watchers and colour calls.
            context = parent.context
            return SignUpNewsLetterVH(view, signUpModel, clickListener, lifecycleOwner)
        }

        val LAYOUT_ID = R.layout.item_signup_step_3
    }

    private fun onNegativeClick(view: View) {
        clickListener.onNegativeButtonClick()
    }

    private fun onRegisterClick(view: View) {
        // If nothing is filled and a is unchecked, the else branch shows the empty-input error.
        // Otherwise partial input is reported first, then an invalid date, then a missing consent,
        // and only then is the model saved.
        if(binding.c.text.toString().isNotEmpty() || binding.d.text.toString().isNotEmpty() || binding.e.text.toString().isNotEmpty() || binding.a.isChecked) {
            if(binding.c.text.toString().isEmpty() || binding.d.text.toString().isEmpty() || binding.e.text.toString().isEmpty()) {
                binding.n.visibility = View.VISIBLE
                binding.f.visibility = View.VISIBLE
                binding.b.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
                binding.n.setTextColor(a.getColor(context,R.color.red))
                binding.n.setTypeface(Typeface.DEFAULT)
                binding.n.text = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
                resetDOBTermCondition(R.color.red,binding.a)
                resetDOBRedText(R.color.red)
                resetDOOBHint(R.color.red)
            } else if(!validateDOB()) {
                resetDOBRedText(R.color.red)
            } else if (!binding.a.isChecked) {
                binding.m.visibility = View.VISIBLE
                binding.f.visibility = View.INVISIBLE
                resetDOBTermCondition(R.color.red,binding.a)
                binding.n.text = "Example: 24 / 08 / 1999"
                binding.n.setTypeface(Typeface.DEFAULT_BOLD)
                if(binding.c.text.toString().isNotEmpty() || binding.d.text.toString().isNotEmpty() || binding.e.text.toString().isNotEmpty()) {
                    binding.b.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                }
            }
            else {
                binding.m.visibility = View.GONE
                binding.b.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                binding.n.setTextColor(a.getColor(context,R.color.black))
                binding.n.setTypeface(Typeface.DEFAULT)
                val theDate = "${binding.e.text}-${binding.d.text}-${binding.c.text}"
                val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
                dateofbirth = sdf.parse(theDate)
                binding.a.error = null
                // The model is saved before the listener is told to advance, so the next step sees
                // the final values.
                saveSignUpModel()
                clickListener.onPositiveButtonClick()
            }
        } else {
            binding.n.visibility = View.VISIBLE
            binding.f.visibility = View.VISIBLE
            binding.b.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
            binding.n.setTextColor(a.getColor(context,R.color.red))
            binding.n.setTypeface(Typeface.DEFAULT)
            binding.n.text = context.getString(R.string.sso_invalid_email_empty_error)
            binding.m.visibility = View.VISIBLE
            resetDOBRedText(R.color.red)
            resetDOOBHint(R.color.red)
        }
    }
}
