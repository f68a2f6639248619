/*
 * Drives the second sign-up step, where the user enters a first and last name and picks a gender
 * from a bottom sheet. Holders are built through create, which stores the parent's context in the
 * shared companion field before the constructor runs, because the init block reads it throughout.
 * The init block binds the views, prefills both names from signUpModel, and wires text watchers
 * and focus listeners that refresh both name fields from the cached firstName and lastname values.
 * A gender choice in the sheet posts an event to signUpModel, saves the choice to shared
 * preferences and records a numeric code. Next checks that all three fields are filled, then
 * copies the values into signUpModel and calls the listener's positive callback, while Back calls
 * the negative one.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnedor.mobilesso.MCMobileSSOUserGender
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.network.request.SignUpModel
import com.valnedor.sg.channel8news.ui.custom.StyledEditText
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.hideKeyboard
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.databinding.ItemSignupStep2Binding
import com.valnedor.sg.channel8news.databinding.LayoutGenderSelectedSheetBinding
import com.valnedor.sg.channel8news.databinding.StepHeaderBinding
import javax.inject.Inject

class SignUpInfoVH(
    itemView: View,
    private val signUpModel: SignUpModel,
    private val clickListener: SignUpVH.OnSignUpStepClickListener,
    private val lifecycleOwner: LifecycleOwner
) : SignUpVH(itemView) {

    // Looks up the step views by id and fails when one of them is missing
    private val binding: ItemSignupStep2Binding = run {
        // missingId is moved forward just before each lookup, so when a lookup returns null the
        // exception names exactly the view that was absent. cstbtnlayout and email_login_form are
        // only checked for presence and are not passed into the binding.
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<View>(itemView, R.id.backButton) as AppCompatButton?
        if (backButton != null) {
            missingId = R.id.cstbtnlayout
            if ((ViewBindings.findChildViewById<View>(itemView, R.id.cstbtnlayout) as LinearLayoutCompat?) != null) {
                missingId = R.id.email_login_form
                if ((ViewBindings.findChildViewById<View>(itemView, R.id.email_login_form) as LinearLayout?) != null) {
                    missingId = R.id.firstNameStyledEditText
                    val firstNameStyledEditText = ViewBindings.findChildViewById<View>(itemView, R.id.firstNameStyledEditText) as StyledEditText?
                    if (firstNameStyledEditText != null) {
                        missingId = R.id.genderStyledEditText
                        val genderStyledEditText = ViewBindings.findChildViewById<View>(itemView, R.id.genderStyledEditText) as StyledEditText?
                        if (genderStyledEditText != null) {
                            missingId = R.id.lastNameStyledEditText
                            val lastNameStyledEditText = ViewBindings.findChildViewById<View>(itemView, R.id.lastNameStyledEditText) as StyledEditText?
                            if (lastNameStyledEditText != null) {
                                missingId = R.id.nextButton
                                val nextButton = ViewBindings.findChildViewById<View>(itemView, R.id.nextButton) as AppCompatButton?
                                if (nextButton != null) {
                                    // The root is cast to LinearLayout, so an item layout whose
                                    // root is another type throws ClassCastException here.
                                    return@run ItemSignupStep2Binding(
                                        itemView as LinearLayout,
                                        backButton,
                                        nextButton,
                                        firstNameStyledEditText,
                                        genderStyledEditText,
                                        lastNameStyledEditText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager


    /**
     * Cached name texts. The other field's watcher and both focus listeners pass these to
     * updateFocus, so a field is refreshed from its last seen text rather than read again.
     */
    private var firstName = ""
    private var lastname = ""
    /**
     * Numeric gender code written to signUpModel.genderData. The sheet buttons set it to 0 for
     * Male, 1 for Female and 2 for PreferNotToSay.
     */
    private var mcMobileSSOUser = 0
    /**
     * Gender name used to mark the current choice in the sheet. Init sets it to the gender_hint
     * text, the sheet buttons set "Male", "Female" or "PreferNotToSay", and a successful Next
     * replaces it with the stored GENDERCODE preference.
     */
    private var mcMobileSSOUserGender = ""

    init {

        // The step header views sit inside the same item layout, so a second binding is made on
        // itemView. Passing 2 and 3 to step_counter fills the counter for this step.
        val holderBinding = StepHeaderBinding.bind(itemView)
        holderBinding.stepCounter.text = itemView.resources.getString(R.string.step_counter, 2, 3)

        // Picks the arrow colour from the field's content at construction: gray when empty, black
        // when it already holds text.
        if (binding.genderStyledEditText.getText().isEmpty()) {
            binding.genderStyledEditText.setRightDrawable(R.drawable.ic_arrow_down_gray)
        } else {
            binding.genderStyledEditText.setRightDrawable(R.drawable.ic_arrow_down_black)
        }


        mcMobileSSOUserGender = context.getString(R.string.gender_hint)
        // Each name field is handed its stored value from signUpModel together with its label
        // before the text itself is set below.
        binding.firstNameStyledEditText.updateEditBehaviour(
            signUpModel.firstNameData,
            context.getString(R.string.sso_first_name_input_label)
        )
        binding.lastNameStyledEditText.updateEditBehaviour(
            signUpModel.lastNameData,
            context.getString(R.string.sso_last_name_input_label)
        )
        if (mcMobileSSOUserGender.equals(context.getString(R.string.gender_hint), ignoreCase = true)) {
            binding.genderStyledEditText.setHint(context.getString(R.string.gender_hint))
        }
        // Prefilling from signUpModel means names saved earlier through saveSignUpModel into the
        // same model reappear when a holder is created again. The caches are then read back from
        // the fields rather than from the model.
        binding.firstNameStyledEditText.setText(signUpModel.firstNameData)
        binding.lastNameStyledEditText.setText(signUpModel.lastNameData)
        firstName = binding.firstNameStyledEditText.getText()
        lastname = binding.lastNameStyledEditText.getText()
        binding.firstNameStyledEditText.setHint(context.getString(R.string.sso_first_name_input_label))
        binding.lastNameStyledEditText.setHint(context.getString(R.string.sso_last_name_input_label))
        binding.genderStyledEditText.setHint(context.getString(R.string.gender_hint))

        binding.firstNameStyledEditText.editableTrue()
        binding.genderStyledEditText.editableClickable()

        // A new dialog and sheet view are built on every tap, so button states from an earlier
        // opening do not carry over. The current choice is marked again from mcMobileSSOUserGender
        // each time.
        binding.genderStyledEditText.getEditText().setOnClickListener {
            val dialog = BottomSheetDialog(context)
            // Touching outside the sheet does not close it. Tapping one of the three options
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false)
            val sheetView = View.inflate(
                context,
                R.layout.layout_gender_selected_sheet,
                null
            )
            // Looks up the sheet views by id and fails when one of them is missing
            var missingId = R.id.btnFemale
            val btnFemale = ViewBindings.findChildViewById<View>(sheetView, R.id.btnFemale) as AppCompatTextView?
            if (btnFemale != null) {
                missingId = R.id.btnMale
                val btnMale = ViewBindings.findChildViewById<View>(sheetView, R.id.btnMale) as AppCompatTextView?
                if (btnMale != null) {
                    missingId = R.id.btnNotPreferToSay
                    val btnNotPreferToSay = ViewBindings.findChildViewById<View>(sheetView, R.id.btnNotPreferToSay) as AppCompatTextView?
                    if (btnNotPreferToSay != null) {
                        missingId = R.id.layout_gender_selected_sheet_cl_medi_picke
                        // This container is only checked for presence. The binding's root is the
                        // inflated view itself, cast to ConstraintLayout.
                        if ((ViewBindings.findChildViewById<View>(sheetView, R.id.layout_gender_selected_sheet_cl_medi_picke) as ConstraintLayout?) != null) {
                            val root = sheetView as ConstraintLayout
                            val bindingBottomSheet = LayoutGenderSelectedSheetBinding(root, btnFemale, btnMale, btnNotPreferToSay)
                            // Before the sheet appears, the gender field shows its hint label,
                            // hides its arrow and clears any error message and icon left by a
                            // failed Next.
                            binding.genderStyledEditText.getHintText().visibility = View.VISIBLE
                            binding.genderStyledEditText.getHintText().text = context.getString(R.string.gender_hint)
                            binding.genderStyledEditText.withArrowDrawable(false)
                            binding.genderStyledEditText.getEditError().visibility = View.GONE
                            binding.genderStyledEditText.getErrorIcon().visibility = View.GONE
                            binding.genderStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                            // Marks the option that matches the current mcMobileSSOUserGender. A
                            // value that matches none of the three names marks nothing.
                            selectedView(mcMobileSSOUserGender, bindingBottomSheet)
                            bindingBottomSheet.btnMale.setOnClickListener {
                                // postValue hands the event to observers on the main thread later,
                                // not during this click.
                                signUpModel.onGenderSet.postValue(Event(MCMobileSSOUserGender.Male))
                                // The name drives selectedView on the next opening, the code goes
                                // to genderData, and the preference copy is what Next reads back.
                                // For example, tapping Male leaves the name "Male", the code 0 and
                                // GENDERCODE set to "Male".
                                mcMobileSSOUserGender = "Male"
                                mcMobileSSOUser = 0
                                SharedPreferenceUtils.saveString(
                                    SharedPreferenceUtils.GENDERCODE,
                                    mcMobileSSOUserGender
                                )
                                dialog.dismiss()
                                // setText fills the gender field, and that text is what Next's
                                // emptiness check looks at.
                                binding.genderStyledEditText.withArrowDrawable(true)
                                binding.genderStyledEditText.setText(mcMobileSSOUserGender)
                                binding.genderStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                            }
                            bindingBottomSheet.btnFemale.setOnClickListener {
                                signUpModel.onGenderSet.postValue(Event(MCMobileSSOUserGender.Female))
                                // Same steps as Male, with the name "Female" and the code 1.
                                mcMobileSSOUserGender = "Female"
                                mcMobileSSOUser = 1
                                SharedPreferenceUtils.saveString(
                                    SharedPreferenceUtils.GENDERCODE,
                                    mcMobileSSOUserGender
                                )
                                dialog.dismiss()
                                binding.genderStyledEditText.withArrowDrawable(true)
                                binding.genderStyledEditText.setText(mcMobileSSOUserGender)
                                binding.genderStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                            }
                            bindingBottomSheet.btnNotPreferToSay.setOnClickListener {
                                signUpModel.onGenderSet.postValue(Event(MCMobileSSOUserGender.PreferNotToSay))
                                // Stores the name "PreferNotToSay" and the code 2, but the field
                                // shows the localized prefer_not_to_say text instead of the stored
                                // name.
                                mcMobileSSOUserGender = "PreferNotToSay"
                                mcMobileSSOUser = 2
                                SharedPreferenceUtils.saveString(
                                    SharedPreferenceUtils.GENDERCODE,
                                    mcMobileSSOUserGender
                                )
                                dialog.dismiss()
                                binding.genderStyledEditText.withArrowDrawable(true)
                                binding.genderStyledEditText.setText(context.getString(R.string.prefer_not_to_say))
                                binding.genderStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                            }
                            // The sheet is shown and the handler returns here. The throw below is
                            // reached only when one of the lookups above returned null.
                            dialog.setContentView(root)
                            dialog.show()
                            return@setOnClickListener
                        }
                    }
                }
            }
            // Names the first sheet view found missing, as tracked by missingId.
            throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(missingId))
        }
        // Combining NO_SUGGESTIONS with the visible-password variation is a common way to stop
        // keyboards from offering suggestions on a plain text field.
        binding.firstNameStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        // The watchers are added after the prefill above, so the prefill fires none of them.
        // firstName and lastname start from the prefilled text and then follow the user's typing.
        binding.firstNameStyledEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each change refreshes both fields. The last name uses its cache and the first name
            // uses the new text s, with the error flag read from signUpModel, where a null value
            // counts as no error. The cache is updated only after the refresh.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                binding.lastNameStyledEditText.updateFocus(
                    lastname,
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    s.toString(),
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
                firstName = s.toString()
            }

            // Repeats the same refresh once the change has been applied, still using s for the
            // first name.
            override fun afterTextChanged(s: Editable?) {
                binding.lastNameStyledEditText.updateFocus(
                    lastname,
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    s.toString(),
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
            }
        })
        binding.lastNameStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        binding.lastNameStyledEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Mirrors the first-name watcher. The last name is refreshed from s and the first name
            // from its cache, and then lastname is updated.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.lastNameStyledEditText.updateFocus(
                    s.toString(),
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    firstName,
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
                lastname = s.toString()
            }

            // Same refresh again after the change has been applied.
            override fun afterTextChanged(s: Editable?) {
                binding.lastNameStyledEditText.updateFocus(
                    s.toString(),
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    firstName,
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
            }
        })

        // Only gaining focus triggers a refresh; losing focus leaves both fields as they are. Both
        // fields are refreshed from the caches, so the other field's look also updates when focus
        // moves.
        binding.firstNameStyledEditText.setOnEditFocusChangeListener{
            if (binding.firstNameStyledEditText.getEditText().hasFocus()){
                binding.lastNameStyledEditText.updateFocus(
                    lastname,
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    firstName,
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
            }}

        // Same as the first-name focus listener, but triggered when the last-name field gains
        // focus.
        binding.lastNameStyledEditText.setOnEditFocusChangeListener{
            if (binding.lastNameStyledEditText.getEditText().hasFocus()){
                binding.lastNameStyledEditText.updateFocus(
                    lastname,
                    context.getString(R.string.sso_last_name_input_label),
                    signUpModel.isLastNameInError.value == true
                )
                binding.firstNameStyledEditText.updateFocus(
                    firstName,
                    context.getString(R.string.sso_first_name_input_label),
                    signUpModel.isFirstNameInError.value == true
                )
            }}

        // Back runs no validation and does not save the typed values.
        binding.backButton.setOnClickListener { clickListener.onNegativeButtonClick() }

        binding.nextButton.setOnClickListener {
            // When all three fields are empty, every field gets an error at once. Otherwise only
            // the first empty field, in the order first name, last name, gender, is flagged. For
            // example, a filled first name with an empty last name and gender flags just the last
            // name. Every case uses the sso_invalid_email_empty_error string.
            if (binding.firstNameStyledEditText.getText().isEmpty() && binding.lastNameStyledEditText.getText().isEmpty() && binding.genderStyledEditText.getText().isEmpty()) {
                binding.firstNameStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                binding.lastNameStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                binding.genderStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                editTextErrorCheck()
                return@setOnClickListener
            }
            if (binding.firstNameStyledEditText.getText().isEmpty()) {
            binding.firstNameStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                editTextErrorCheck()
        }else if (binding.lastNameStyledEditText.getText().isEmpty()) {
            binding.lastNameStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                editTextErrorCheck()
        }else if (binding.genderStyledEditText.getText().isEmpty()) {
            binding.genderStyledEditText.setError(context.getString(R.string.sso_invalid_email_empty_error))
                editTextErrorCheck()
        }else {
                // All three fields are filled, so errors are cleared before the values are saved
                // and the step is left.
                binding.lastNameStyledEditText.setError(null)
                binding.firstNameStyledEditText.setError(null)
                binding.genderStyledEditText.setError(null)

                // Reads back the gender name the sheet saved under GENDERCODE, so a later opening
                // of the sheet in this holder marks it.
                mcMobileSSOUserGender =
                    SharedPreferenceUtils.getString(SharedPreferenceUtils.GENDERCODE)
                context.hideKeyboard(binding.lastNameStyledEditText)
                binding.firstNameStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                binding.lastNameStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                binding.genderStyledEditText.getEditText().setBackgroundResource(R.drawable.rounded_edges_black_rectangle_outline)
                // Saving before onPositiveButtonClick means the model already holds this step's
                // values when the listener acts.
                saveSignUpModel()
                clickListener.onPositiveButtonClick()
            }
        }
    }

    /**
     * Called after every failed Next check to reset all three hint labels to their normal texts.
     */
    private fun editTextErrorCheck(){
        binding.firstNameStyledEditText.updateHintText(context.getString(R.string.sso_first_name_input_label))
        binding.lastNameStyledEditText.updateHintText(context.getString(R.string.sso_last_name_input_label))
        binding.genderStyledEditText.updateHintText(context.getString(R.string.gender_hint))

    }

    /**
     * Copies the fields' current text and the numeric gender code into signUpModel. The gender
     * name string is not stored here.
     */
    private fun saveSignUpModel() {
        signUpModel.firstNameData = binding.firstNameStyledEditText.getText()
        signUpModel.lastNameData = binding.lastNameStyledEditText.getText()
        signUpModel.genderData = mcMobileSSOUser
    }

    /**
     * Matching ignores case, so "Male" from the sheet and "male" both select btnMale. The check
     * mark goes in the third (right) drawable slot, and the zeros leave the other slots empty.
     */
    private fun selectedView(gender: String, bindingBottomSheet: LayoutGenderSelectedSheetBinding) {
        when {
            gender.equals("male", ignoreCase = true) -> {
                bindingBottomSheet.btnMale.isActivated = true
                bindingBottomSheet.btnMale.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
            gender.equals("female", ignoreCase = true) -> {
                bindingBottomSheet.btnFemale.isActivated = true
                bindingBottomSheet.btnFemale.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
            gender.equals("PreferNotToSay", ignoreCase = true) -> {
                bindingBottomSheet.btnNotPreferToSay.isActivated = true
                bindingBottomSheet.btnNotPreferToSay.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_done,
                    0
                )
            }
        }
    }

    /**
     * Lets code holding a SignUpVH copy this step's current values into signUpModel without
     * passing Next's checks.
     */
    override fun saveData() {
        saveSignUpModel()
    }

    companion object {

        /**
         * Shared by every instance and overwritten by each create call. It must be set before a
         * holder is constructed, because init reads it, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        val LAYOUT_ID = R.layout.item_signup_step_2

        fun create(
            parent: ViewGroup,
            signUpModel: SignUpModel,
            clickListener: SignUpVH.OnSignUpStepClickListener,
            lifecycleOwner: LifecycleOwner
        ): SignUpVH {
            // Inflated with attachToRoot false, so parent only supplies layout parameters and the
            // view is not added to it here.
            val view = LayoutInflater.from(parent.context).inflate(LAYOUT_ID,
                parent, false)
            // Assigned before the constructor call because the init block uses context straight
            // away.
            context = parent.context
            return SignUpInfoVH(view, signUpModel, clickListener, lifecycleOwner)
        }
    }
}
