/*
 * Renders the third and last sign-up step: two opt-in checkboxes, a terms checkbox whose text
 * holds two tappable links, and a birth date split over day, month and year fields. create stores
 * the parent Context in the companion, then the constructor looks up every view, restores the
 * checkboxes from the shared SignUpModel and wires the listeners. Each edit to a date field resets
 * the neutral styling and recomputes whether Register is enabled, and focus steps from day to
 * month to year as fields fill. Register runs validateDOB, and only when both the date and the
 * terms pass does it write the model and call onPositiveButtonClick.
 */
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
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import com.valnedor.sg.channel8news.databinding.ItemSignupStep3Binding
import com.valnedor.sg.channel8news.databinding.StepHeaderBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

/**
 * Holder for the birth date and consent page; it is its own focus listener so that moving between
 * date fields can pad the field just left.
 */
class SignUpNewsLetterVH(
    view: View,
    private val signUpModel: SignUpModel,
    private val clickListener: SignUpVH.OnSignUpStepClickListener,
    private val lifecycleOwner: LifecycleOwner
) : SignUpVH(view), View.OnFocusChangeListener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private val binding: ItemSignupStep3Binding
    /**
     * Filled only on a successful Register, from the same yyyy-MM-dd string that saveSignUpModel
     * parses.
     */
    var dateofbirth: Date? = null
    var YEAR_RANGE = 85

    init {
        // Every child view is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val agreeToTermsCheckBox = ViewBindings.findChildViewById<View>(view, R.id.agreeToTermsCheckBox) as AppCompatCheckBox?
            ?: missingView(R.id.agreeToTermsCheckBox)
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as AppCompatButton?
            ?: missingView(R.id.backButton)
        val clDob = ViewBindings.findChildViewById<View>(view, R.id.clDob) as ConstraintLayout?
            ?: missingView(R.id.clDob)
        // This lookup and the two like it keep no reference; they only make construction fail if
        // the layout lacks the view.
        ViewBindings.findChildViewById<View>(view, R.id.constraintLayout) as LinearLayoutCompat?
            ?: missingView(R.id.constraintLayout)
        val dobDDView = ViewBindings.findChildViewById<View>(view, R.id.dobDDView) as AppCompatEditText?
            ?: missingView(R.id.dobDDView)
        val dobMMView = ViewBindings.findChildViewById<View>(view, R.id.dobMMView) as AppCompatEditText?
            ?: missingView(R.id.dobMMView)
        val dobYYView = ViewBindings.findChildViewById<View>(view, R.id.dobYYView) as AppCompatEditText?
            ?: missingView(R.id.dobYYView)
        ViewBindings.findChildViewById<View>(view, R.id.email_login_form) as ConstraintLayout?
            ?: missingView(R.id.email_login_form)
        val errorIcon = ViewBindings.findChildViewById<View>(view, R.id.errorIcon) as AppCompatImageView?
            ?: missingView(R.id.errorIcon)
        val etDOBTitle = ViewBindings.findChildViewById<View>(view, R.id.etDOBTitle) as AppCompatTextView?
            ?: missingView(R.id.etDOBTitle)
        ViewBindings.findChildViewById<View>(view, R.id.fragment_dob_tv_astric) as AppCompatTextView?
            ?: missingView(R.id.fragment_dob_tv_astric)
        val promotionCheckbox = ViewBindings.findChildViewById<View>(view, R.id.promotionCheckbox) as AppCompatCheckBox?
            ?: missingView(R.id.promotionCheckbox)
        val registerButton = ViewBindings.findChildViewById<View>(view, R.id.registerButton) as AppCompatButton?
            ?: missingView(R.id.registerButton)
        val slashDate = ViewBindings.findChildViewById<View>(view, R.id.slashDate) as AppCompatTextView?
            ?: missingView(R.id.slashDate)
        val slashMonth = ViewBindings.findChildViewById<View>(view, R.id.slashMonth) as AppCompatTextView?
            ?: missingView(R.id.slashMonth)
        val subscribeCheckbox = ViewBindings.findChildViewById<View>(view, R.id.subscribeCheckbox) as AppCompatCheckBox?
            ?: missingView(R.id.subscribeCheckbox)
        val tcRequiered = ViewBindings.findChildViewById<View>(view, R.id.tcRequiered) as AppCompatTextView?
            ?: missingView(R.id.tcRequiered)
        val tvErrorDOB = ViewBindings.findChildViewById<View>(view, R.id.tvErrorDOB) as TextView?
            ?: missingView(R.id.tvErrorDOB)

        // The item root must be a LinearLayout, because the cast fails on any other type.
        val root = view as LinearLayout
        binding = ItemSignupStep3Binding(
            root, agreeToTermsCheckBox, backButton, clDob, dobDDView, dobMMView, dobYYView, errorIcon,
            etDOBTitle, promotionCheckbox, registerButton, slashDate, slashMonth, subscribeCheckbox,
            tcRequiered, tvErrorDOB
        )

        // The header shared by the sign-up steps reads from the step_counter format with 3 and 3,
        // which marks this page as step 3 of 3.
        StepHeaderBinding.bind(root).stepCounter
            .text = itemView.resources.getString(R.string.step_counter, 3, 3)

        buildTnCText(agreeToTermsCheckBox)

        // Both checkboxes are restored from the one optIn list by membership, so it must hold the
        // exact keys that saveSignUpModel writes.
        subscribeCheckbox.isChecked = signUpModel.optIn.contains(OPT_IN_NEWS_KEY)
        promotionCheckbox.isChecked = signUpModel.optIn.contains(OPT_IN_PROMOTION_KEY)
        agreeToTermsCheckBox.isChecked = signUpModel.acceptTnc
        // Register starts disabled and is enabled only by the date and terms checks below.
        registerDisable(binding)
        // The listener is attached after acceptTnc is restored, so restoring it fires no
        // validation. Each toggle clears the red tint and the required note, then runs
        // validateDOB, which can show date errors even when only the checkbox changed.
        agreeToTermsCheckBox.setOnCheckedChangeListener { _, _ ->
            resetDOBTermCondition(R.color.black, binding.agreeToTermsCheckBox)
            binding.tcRequiered.visibility = View.GONE
            if (binding.agreeToTermsCheckBox.isChecked && validateDOB()) {
                registerEnable(binding)
            } else {
                registerDisable(binding)
            }
        }
        // Only day and month take this listener; onFocusChange pads a field when focus has moved
        // on to the next one.
        dobDDView.onFocusChangeListener = this
        dobMMView.onFocusChangeListener = this
        resetDOBTermCondition(R.color.black, subscribeCheckbox)
        resetDOBTermCondition(R.color.black, promotionCheckbox)
        resetDOBTermCondition(R.color.black, agreeToTermsCheckBox)

        var dobDDViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke, including the padding written by addPrefix, restores the neutral
                // style and rechecks the button.
                onValidError(binding.dobDDView)
            }

            override fun afterTextChanged(s: Editable?) {
                // Two digits in the day field send focus to month, so typing "24" goes straight on
                // to the month.
                if (binding.dobDDView.text.toString().length == 2) {
                    binding.dobMMView.requestFocus()
                }
            }
        }
        addTextChangedListener(dobDDViewTextWatcher, dobDDView)

        var dobMMViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onValidError(binding.dobMMView)
            }

            override fun afterTextChanged(s: Editable?) {
                // Two digits in the month field send focus to year.
                if (binding.dobMMView.text.toString().length == 2) {
                    binding.dobYYView.requestFocus()
                }
            }
        }
        addTextChangedListener(dobMMViewTextWatcher, dobMMView)


        var dobYYViewTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onValidError(binding.dobYYView)
            }

            override fun afterTextChanged(s: Editable?) {
                // The year field is the last one, so four digits close the keyboard instead of
                // moving focus.
                if (binding.dobYYView.text.toString().length == 4) {
                    context.hideKeyboard(binding.dobYYView)
                }
            }
        }
        addTextChangedListener(dobYYViewTextWatcher, dobYYView)

        backButton.setOnClickListener { onNegativeClick(it) }
        registerButton.setOnClickListener { onRegisterClick(it) }
    }

    /**
     * Adds the watcher without removing any earlier one, so each call adds another listener to the
     * field.
     */
    fun addTextChangedListener(textWatcher: TextWatcher, editText: EditText) {
            editText.addTextChangedListener(textWatcher)
    }
    /**
     * A single digit gets a leading zero, for example "7" becomes "07"; empty and two-digit values
     * are written back unchanged. The setText triggers the field's TextWatcher, and the field then
     * gives up focus.
     */
    private fun addPrefix(editText: EditText) {
        val value = editText.text.toString()
        editText.setText(
            when (value.length) {
                1 -> "0$value"
                else -> value
            }
        )
        editText.clearFocus()
    }
    /**
     * Builds the terms label as prefix, terms link, the joining word and privacy link, each
     * separated by one space.
     */
    private fun buildTnCText(tv: TextView) {
        val context = itemView.context
        val prefixText = context.getString(R.string.accept_tnc_start)
        val linkTermsText = context.getString(R.string.accept_tnc_terms)
        val linkAndText = context.getString(R.string.accept_tnc_and)
        val linkPrivacyText = context.getString(R.string.accept_tnc_privacy_policy)
        val linkTerms = context.getString(R.string.terms_url)
        val linkPrivacy = context.getString(R.string.policy_url)

        // Each link span covers the text just appended, from length minus the link length to
        // length. For example, a 10-character prefix plus a space and a 5-character link gives
        // length 16 and a span over 11 to 16.
        val spanTxt =
            SpannableStringBuilder(prefixText).append(' ')
                .append(linkTermsText)
        spanTxt.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                context.openUrl(linkTerms)
            }
        }, spanTxt.length - linkTermsText.length, spanTxt.length, 0 /* flags */)
        spanTxt.append(" ")
        spanTxt.append(linkAndText)
        spanTxt.append(" ")
        // This span starts where the privacy text is appended next, at the length of the parts
        // joined so far (32 for the English strings).
        spanTxt.setSpan(ForegroundColorSpan(Color.BLACK), spanTxt.length, spanTxt.length, 0 /* flags */)
        spanTxt.append(linkPrivacyText)
        spanTxt.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                context.openUrl(linkPrivacy)
            }
        }, spanTxt.length - linkPrivacyText.length, spanTxt.length, 0 /* flags */)

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * Checks only that the year field has at least four characters and that terms are ticked; the
     * day, month and full date are not checked here.
     */
    private fun isDobAndTermsVerified() {
        if (binding.dobYYView.text.toString().length >= 4 && binding.agreeToTermsCheckBox.isChecked) {
            registerEnable(binding)
        } else {
            registerDisable(binding)
        }
    }
    /**
     * Returns the date area to its neutral state: black outline and text, the bold example line in
     * place of an error, no error icon, and grey hints in empty fields. The button state is then
     * recomputed twice, first by resetDOOBHint and then by isDobAndTermsVerified.
     */
    internal fun onValidError(edit: AppCompatEditText) {
        binding.tvErrorDOB.visibility = View.VISIBLE
        binding.tvErrorDOB.text = "Example: 24 / 08 / 1999"
        binding.tvErrorDOB.setTypeface(binding.tvErrorDOB.typeface, Typeface.BOLD)
        binding.tvErrorDOB.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.etDOBTitle.setTextColor(ContextCompat.getColor(context,R.color.black))
        edit.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.clDob.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
        binding.errorIcon.visibility = View.GONE
        resetDOBRedText(R.color.black)
        resetDOOBHint(R.color.gray4)
        isDobAndTermsVerified()
    }

    /**
     * Tints the checkbox box with the given color resource, and only on API 23 and up, because
     * Resources.getColorStateList with a theme exists only from that level.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun resetDOBTermCondition(cl:Int, checkBox: AppCompatCheckBox) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CompoundButtonCompat.setButtonTintList(checkBox, itemView.resources.getColorStateList(cl, context.theme))
        }
    }
    /**
     * The enabled flag and the text color change together, so the grey text always matches a
     * disabled button.
     */
    private fun registerDisable(p:ItemSignupStep3Binding) {
        p.registerButton.isEnabled = false
        val textColor = ContextCompat.getColor(context, R.color.grayDark)
        p.registerButton.setTextColor(textColor)
    }

    private fun registerEnable(p:ItemSignupStep3Binding) {
        p.registerButton.isEnabled = true
        val textColor = ContextCompat.getColor(context, R.color.white)
        p.registerButton.setTextColor(textColor)
    }

    /**
     * Recolors the three date fields and both slash separators as one group.
     */
    private fun resetDOBRedText(cl:Int) {
        binding.dobDDView.setTextColor(ContextCompat.getColor(context, cl))
        binding.dobMMView.setTextColor(ContextCompat.getColor(context, cl))
        binding.dobYYView.setTextColor(ContextCompat.getColor(context, cl))
        binding.slashDate.setTextColor(ContextCompat.getColor(context, cl))
        binding.slashMonth.setTextColor(ContextCompat.getColor(context, cl))
    }

    /**
     * Hint colors change only for empty fields, since a hint is only visible then.
     */
    private fun resetDOOBHint(cl:Int) {
        if (binding.dobDDView.text == null || binding.dobDDView.text?.length == 0) {
            binding.dobDDView.setHintTextColor(ContextCompat.getColor(context, cl))
        }
        if (binding.dobMMView.text == null || binding.dobMMView.text?.length == 0) {
            binding.dobMMView.setHintTextColor(ContextCompat.getColor(context, cl))
        }
        if (binding.dobYYView.text == null || binding.dobYYView.text?.length == 0) {
            binding.dobYYView.setHintTextColor(ContextCompat.getColor(context, cl))
        }
        // Register is enabled only when all three fields are non-empty, the year has at least four
        // characters and terms are ticked. The date itself is not checked here.
        if(binding.dobDDView.text == null || binding.dobDDView.text?.length == 0 || binding.dobMMView.text == null
            || binding.dobMMView.text?.length == 0 || binding.dobYYView.text == null || binding.dobYYView.text?.length == 0
            || !binding.agreeToTermsCheckBox.isChecked || binding.dobYYView.text.toString().length < 4) {
            registerDisable(binding)
        } else {
            registerEnable(binding)
        }
    }

    /**
     * Copies the current form into signUpModel; unlike the success path of onRegisterClick, it
     * runs no validation first.
     */
    private fun saveSignUpModel() {
        // subscribed is true when either box is ticked, and optIn lists the key for each box that
        // is ticked, in a fixed order.
        val subscribed = binding.subscribeCheckbox.isChecked || binding.promotionCheckbox.isChecked
        val optIn = mutableListOf<String>()
        if (binding.subscribeCheckbox.isChecked) optIn.add(OPT_IN_NEWS_KEY)
        if (binding.promotionCheckbox.isChecked) optIn.add(OPT_IN_PROMOTION_KEY)
        // The fields are joined as typed, so 1999, 08 and 24 give "1999-08-24" for the yyyy-MM-dd
        // pattern.
        val theDate = "${binding.dobYYView.text}-${binding.dobMMView.text}-${binding.dobDDView.text}"
        val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
        signUpModel.dayOfBirth = sdf.parse(theDate)
        signUpModel.subscribed = subscribed
        signUpModel.optIn = optIn
        signUpModel.acceptTnc = binding.agreeToTermsCheckBox.isChecked
    }

    /**
     * Shows the given message in red, with the error icon, a red outline and red field text and
     * hints. isDobAndTermsVerified then sets the button from the year length and terms alone, not
     * from the error.
     */
    private fun showErrorDOB(message:String) {
        binding.errorIcon.visibility = View.VISIBLE
        binding.tvErrorDOB.visibility = View.VISIBLE
        binding.clDob.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
        binding.tvErrorDOB.setTextColor(ContextCompat.getColor(context, R.color.red))
        binding.tvErrorDOB.setTypeface(Typeface.DEFAULT)
        binding.tvErrorDOB.text = message
        resetDOBRedText(R.color.red)
        resetDOOBHint(R.color.red)
        isDobAndTermsVerified()
    }
    /**
     * Runs its checks in order and stops at the first failure, which shows its message through
     * showErrorDOB and returns false. On success it enables Register, even if terms are not
     * ticked.
     */
    private fun validateDOB(): Boolean {
        val addDay =  binding.dobDDView.text.toString().trim()
        // Empty fields count as 0 so that the numeric checks below can still run. Non-empty text
        // is parsed with toInt.
        val day:Int = if (addDay.isEmpty()) 0 else addDay.toInt()
        val month: Int =
            if (binding.dobMMView.text.toString().trim().isEmpty()) 0 else binding.dobMMView.text.toString().trim().toInt()
        val year = if(binding.dobYYView.text.toString().trim().isEmpty()) 0 else binding.dobYYView.text.toString().trim().toInt()
        val cal: Calendar = Calendar.getInstance()
        // A rough age from years alone: in 2024, a year of 1999 gives 25, a year of 1939 gives 85,
        // and an empty year gives the full current year.
        val age = cal.get(Calendar.YEAR)-year
        // All three fields empty gives the empty-field message instead of the invalid-date one.
        if(addDay.isEmpty() && binding.dobMMView.text.toString().trim().isEmpty() && binding.dobYYView.text.toString().trim().isEmpty()){
            val message = context.getString(R.string.sso_invalid_email_empty_error)
            showErrorDOB(message)
            return false
        } else if (!Pattern.compile("(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)").matcher("$addDay/${binding.dobMMView.text.toString().trim()}/${binding.dobYYView.text.toString().trim()}").matches()) {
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
            val currentDay = today.get(Calendar.DAY_OF_MONTH)
            val currentMonth = today.get(Calendar.MONTH)
            val currentYear = today.get(Calendar.YEAR)

            //birth date
            val birthdate = Calendar.getInstance()
            // Calendar months are zero-based, hence month - 1. The calendars keep the current time
            // of day, so the dates below compare on the same clock time.
            birthdate[year, month - 1] = day


            //older date
            val olderdate = Calendar.getInstance()
            // olderdate is today's date five years back; a birth date on or after it is too
            // recent.
            olderdate[currentYear - 5, currentMonth] = currentDay

            //younger date
            val youngerdate = Calendar.getInstance()
            // youngerdate is today's date 85 years back; a birth date on or before it is too old,
            // so a birth date exactly 85 years ago today fails.
            youngerdate[currentYear - 85, currentMonth] = currentDay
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
        registerEnable(binding)
        return true
    }

    /**
     * Reacts to focus changes on the day and month fields by testing which date field holds focus
     * now. Day gaining focus restores the neutral style, and reaching month or year pads the field
     * before it through addPrefix.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (binding.dobDDView.hasFocus()) {
            binding.etDOBTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.clDob.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
            onValidError(binding.dobDDView)
        }

        if(binding.dobMMView.hasFocus()) {
            addPrefix(binding.dobDDView)
            // Focus is requested again because addPrefix clears the previous field's focus.
            binding.dobMMView.requestFocus()
        } else if (binding.dobYYView.hasFocus()){
            addPrefix(binding.dobMMView)
            binding.dobYYView.requestFocus()
        }
    }

    /**
     * The hook on SignUpVH, which writes the form into signUpModel through saveSignUpModel.
     */
    override fun saveData() {
        saveSignUpModel()
    }

    companion object {
        /**
         * Assigned in create before the constructor runs. The constructor reads it through
         * registerDisable, so a holder built without create finds it unset, and every holder
         * shares the last assigned Context.
         */
        lateinit var context:Context
        /**
         * One opt-in key holding a comma inside it; it is stored and matched as a single list
         * entry.
         */
        private const val OPT_IN_NEWS_KEY = "8WorldNews,8WorldLifestyle"

        private const val OPT_IN_PROMOTION_KEY = "Valnedor_Partners"

        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the item view
         * itself.
         */
        fun create(
            parent: ViewGroup,
            signUpModel: SignUpModel,
            clickListener: SignUpVH.OnSignUpStepClickListener,
            lifecycleOwner: LifecycleOwner
        ): SignUpVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(LAYOUT_ID, parent, false)
            context = parent.context
            return SignUpNewsLetterVH(view, signUpModel, clickListener, lifecycleOwner)
        }

        val LAYOUT_ID = R.layout.item_signup_step_3
    }

    /**
     * The view argument is unused; back is passed straight to the listener without saving.
     */
    private fun onNegativeClick(view: View) {
        clickListener.onNegativeButtonClick()
    }

    /**
     * Chooses between four outcomes: all empty, some field empty, invalid date or unticked terms,
     * or success.
     */
    private fun onRegisterClick(view: View) {
        // Entered when any date field has text or terms are ticked; only a fully empty form with
        // terms unticked falls to the final else.
        if(binding.dobDDView.text.toString().isNotEmpty() || binding.dobMMView.text.toString().isNotEmpty() || binding.dobYYView.text.toString().isNotEmpty() || binding.agreeToTermsCheckBox.isChecked) {
            // A partly filled date is reported as invalid and the terms box turns red, before
            // validateDOB is reached.
            if(binding.dobDDView.text.toString().isEmpty() || binding.dobMMView.text.toString().isEmpty() || binding.dobYYView.text.toString().isEmpty()) {
                binding.tvErrorDOB.visibility = View.VISIBLE
                binding.errorIcon.visibility = View.VISIBLE
                binding.clDob.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
                binding.tvErrorDOB.setTextColor(ContextCompat.getColor(context,R.color.red))
                binding.tvErrorDOB.setTypeface(Typeface.DEFAULT)
                binding.tvErrorDOB.text = context.getString(R.string.sso_invalid_date_if_birth_entry_error)
                resetDOBTermCondition(R.color.red,binding.agreeToTermsCheckBox)
                resetDOBRedText(R.color.red)
                resetDOOBHint(R.color.red)
            } else if(!validateDOB()) {
                resetDOBRedText(R.color.red)
            } else if (!binding.agreeToTermsCheckBox.isChecked) {
                binding.tcRequiered.visibility = View.VISIBLE
                binding.errorIcon.visibility = View.INVISIBLE
                resetDOBTermCondition(R.color.red,binding.agreeToTermsCheckBox)
                binding.tvErrorDOB.text = "Example: 24 / 08 / 1999"
                binding.tvErrorDOB.setTypeface(Typeface.DEFAULT_BOLD)
                if(binding.dobDDView.text.toString().isNotEmpty() || binding.dobMMView.text.toString().isNotEmpty() || binding.dobYYView.text.toString().isNotEmpty()) {
                    binding.clDob.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                }
            }
            else {
                binding.tcRequiered.visibility = View.GONE
                binding.clDob.setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                binding.tvErrorDOB.setTextColor(ContextCompat.getColor(context,R.color.black))
                binding.tvErrorDOB.setTypeface(Typeface.DEFAULT)
                // The same yyyy-MM-dd parse as saveSignUpModel, also kept in dateofbirth; the
                // model is saved before the listener is told to move on.
                val theDate = "${binding.dobYYView.text}-${binding.dobMMView.text}-${binding.dobDDView.text}"
                val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
                dateofbirth = sdf.parse(theDate)
                binding.agreeToTermsCheckBox.error = null
                saveSignUpModel()
                clickListener.onPositiveButtonClick()
            }
        } else {
            binding.tvErrorDOB.visibility = View.VISIBLE
            binding.errorIcon.visibility = View.VISIBLE
            binding.clDob.setBackgroundResource(R.drawable.rounded_edges_red_rectangle_outline)
            binding.tvErrorDOB.setTextColor(ContextCompat.getColor(context,R.color.red))
            binding.tvErrorDOB.setTypeface(Typeface.DEFAULT)
            binding.tvErrorDOB.text = context.getString(R.string.sso_invalid_email_empty_error)
            binding.tcRequiered.visibility = View.VISIBLE
            resetDOBRedText(R.color.red)
            resetDOOBHint(R.color.red)
        }
    }
}
