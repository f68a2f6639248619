/*
 * Runs a dark-themed email-and-password sign-in screen: it checks both fields locally and hands
 * valid input to LogInViewModel.signIn. Text watchers copy each field's text into the fragment's
 * email and password properties and into the view model's text events. After each change they
 * restyle both fields from the view model's error flags. Sign-in results come back through the
 * errorEvent, loading and visibility LiveData that initView observes with the view lifecycle, and
 * onSsoEventChanged turns them into field states or dialogs. A counter of accepted submits decides
 * when a password-reset dialog replaces the next sign-in attempt.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.databinding.FmLogInBySsoBinding
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.utils.ImprovedBulletSpan
import com.valnedor.sg.channel8news.utils.LiTagHandler
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.createDialog
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.showAccountDeletedDialog
import com.valnedor.sg.channel8news.utils.showKeyboard

// for SSO login
class LogInBySSOFragment : BaseFragment<FmLogInBySsoBinding>(R.layout.fm_log_in_by_sso) {
    /**
     * Created lazily on first access with viewModelFactory and scoped to this fragment, so it
     * keeps its state across recreations of the fragment's view.
     */
    private val logInViewModel: LogInViewModel by viewModels { viewModelFactory }
    /**
     * Holds the last text seen by the email watcher; initView and status 18 use it to put that
     * text back into the field, since platform state saving is turned off for it.
     */
    var email = ""
    var password = ""
    /**
     * Counts submits that passed local validation; only the two buttons of the reset dialog set it
     * back to 0.
     */
    var clickcount = 0
    /**
     * Acts only when the nav controller has a current destination: it tells the main view model,
     * then pops that entry inclusively without saving its state, which removes this screen.
     */
    override fun handlePodcastOpen(screenMode: String) {
        findNavController().apply {
                if (currentDestination != null) {
                        mainViewModel.triggerHandlePodcastOpen(screenMode)
                        currentBackStackEntry?.destination?.id?.let {
                                popBackStack(
                                        it,
                                        inclusive = true,
                                        saveState = false
                                )
                        }
                }
        }
    }
    override fun isSecuredScreen(): Boolean {
        return true
    }
    /**
     * Sets up the fields, listeners and observers, then builds the bulleted password advisory; it
     * relies on binding being non-null for the field setup.
     */
    override fun initView() {
        analyticsManager.trackPage("/signin-meConnect", "dark")
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
        binding?.apply {
            root.setBackgroundColor(
                    requireContext().getMainBackgroundColor("dark")
            )
            // Blanks the toolbar title, so the shared toolbar shows no heading on this screen.
            toolbar.toolbarTitle.text = ""
            emailStyledEditText.setHint(getString(R.string.sso_email_input_label))
            passwordStyledEditText.setHint(getString(R.string.sso_password_input_label))
            emailStyledEditText.getEditText().requestFocus()
            // With saving disabled the platform does not restore these fields, so the
            // updateEditBehaviour calls below put back the text held in email and password
            // instead.
            emailStyledEditText.getEditText().isSaveEnabled = false
            passwordStyledEditText.getEditText().isSaveEnabled = false
            emailStyledEditText.updateEditBehaviour(
                    text = email,
                    updatedHint = getString(R.string.sso_email_input_label)
            )
            passwordStyledEditText.updateEditBehaviour(
                    text = password,
                    updatedHint = getString(R.string.sso_password_input_label)
            )
            backLoginButton.setOnClickListener {
                onBackClicked()
            }

            loginButton.setOnClickListener {
                onSignInClicked()
            }
            // Opens the keyboard after focus has been requested on the email field, so typing goes
            // there.
            showKeyboard()
            emailStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            emailStyledEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                // postValue hands the event to the main thread later, so observers see it only
                // after this callback returns. The password field is restyled with its stored text
                // because only the email text changed here.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    logInViewModel.onEmailTextSet.postValue(Event(s.toString()))
                    passwordStyledEditText.updateFocus(
                            text = password,
                            hint = getString(R.string.sso_password_input_label),
                            nullOrEmpty = logInViewModel.isPasswordInError.value == true
                    )
                    // Updated before the email field is restyled, so the focus listeners later
                    // read the same text that is on screen.
                    email = s.toString()
                    emailStyledEditText.updateFocus(
                            text = s.toString(),
                            hint = getString(R.string.sso_email_input_label),
                            nullOrEmpty = logInViewModel.isEmailInError.value == true
                    )
                }
                // Repeats the restyle of both fields once the editable has settled, with the same
                // inputs onTextChanged used.
                override fun afterTextChanged(s: Editable?) {
                    emailStyledEditText.updateFocus(
                            text = s.toString(),
                            hint = getString(R.string.sso_email_input_label),
                            nullOrEmpty = logInViewModel.isEmailInError.value == true
                    )
                            passwordStyledEditText.updateFocus(
                                text = password,
                                hint = getString(R.string.sso_password_input_label),
                                nullOrEmpty = logInViewModel.isPasswordInError.value == true
                            )
                }
            })
            passwordStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            passwordStyledEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                // Mirrors the email watcher; password is assigned last here, which is fine because
                // the password restyle already uses s directly.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    logInViewModel.onPasswordTextSet.postValue(Event(s.toString()))
                    emailStyledEditText.updateFocus(
                            text = email,
                            hint = getString(R.string.sso_email_input_label),
                            nullOrEmpty = logInViewModel.isEmailInError.value == true
                    )
                    passwordStyledEditText.updateFocus(
                            text = s.toString(),
                            hint = getString(R.string.sso_password_input_label),
                            nullOrEmpty = logInViewModel.isPasswordInError.value == true
                    )
                    password = s.toString()
                }
                override fun afterTextChanged(s: Editable?) {
                    passwordStyledEditText.updateFocus(
                            text = s.toString(),
                            hint = getString(R.string.sso_password_input_label),
                            nullOrEmpty = logInViewModel.isPasswordInError.value == true
                    )
                            emailStyledEditText.updateFocus(
                                text = email,
                                hint = getString(R.string.sso_email_input_label),
                                nullOrEmpty = logInViewModel.isEmailInError.value == true
                            )
                }
            })

            // Acts only when the field gains focus, restyling both fields so the one that lost
            // focus is updated as well; losing focus is left to the other field's listener.
            emailStyledEditText.setOnEditFocusChangeListener {
                if (emailStyledEditText.getEditText().hasFocus()) {
                    emailStyledEditText.updateFocus(
                            text = email,
                            hint = getString(R.string.sso_email_input_label),
                            nullOrEmpty = logInViewModel.isEmailInError.value == true
                    )
                            passwordStyledEditText.updateFocus(
                                text = password,
                                hint = getString(R.string.sso_password_input_label),
                                nullOrEmpty = logInViewModel.isPasswordInError.value == true
                            )
                }
            }
            passwordStyledEditText.setOnEditFocusChangeListener {
                if (passwordStyledEditText.getEditText().hasFocus()) {
                    emailStyledEditText.updateFocus(
                            text = email,
                            hint = getString(R.string.sso_email_input_label),
                            nullOrEmpty = logInViewModel.isEmailInError.value == true
                    )
                            passwordStyledEditText.updateFocus(
                                text = password,
                                hint = getString(R.string.sso_password_input_label),
                                nullOrEmpty = logInViewModel.isPasswordInError.value == true
                            )
                }
            }
            // Ignored while the password is empty. The current visibility is read with
            // peekContent, so the event's content is not consumed, and it counts as false when
            // nothing has been posted. Example: first tap reads null, treats it as false and posts
            // true, and the observer below then shows the password.
            passwordStyledEditText.setOnEditTextHintIconClickListener {
                if (passwordStyledEditText.getText().isNotEmpty()) {
                    val visibility = logInViewModel.onVisiblePasswordCheckChanged.value?.peekContent() ?: false

                    logInViewModel.onVisiblePasswordCheckChanged.postValue(Event(!visibility))
                }
            }
            forgotPasswordLink.setOnClickListener {
                onForgotPasswordClicked()
            }
            // viewLifecycleOwner cannot be read without a view, so observers are registered only
            // once the view exists.
            if (view != null) {
                logInViewModel.onVisiblePasswordCheckChanged.observe(viewLifecycleOwner, EventObserver {
                    setPasswordVisible(it)
                })
            }
        }
        if (view != null) {
                // Sign-in status events go to onSsoEventChanged, while the plain Boolean loading
                // state drives the progress display.
                logInViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
                        onSsoEventChanged(it)
                })
                logInViewModel.loading.observe(viewLifecycleOwner) {
                        onLoadingChanged(it)
                }
        }
        // A fixed advisory shown under the forgot-password link; its list items are rendered as
        // bullets through LiTagHandler and the span rewrite below.
        val originalHtml = "   \n" +
                "<div >\n" +
                "\n" +
                "    <div class=\"nospaces\">\n" +
                "        With the increasing frequency and more sophisticated forms of cyberattacks, here are a few tips from us to help secure your Digital experience with Brightwave:\n" +
                "\n" +
                "    </div>\n" +
                "    <ul>\n" +
                "        <li>Use a mix of uppercase &amp; lowercase letters, numbers and symbols.</li>\n" +
                "        <li>Change your password frequently.</li>\n" +
                "        <li>Avoid using the same password across different platforms to prevent misuse of stolen credentials.</li>\n" +
                "    </ul>\n" +
                "    \n" +
                "</div>"
        binding?.let {
            // API 24 and later need an explicit mode, and legacy mode is chosen; older releases
            // use the overload without flags. Both pass no image getter and the same tag handler.
            val htmlAsSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(originalHtml, Html.FROM_HTML_MODE_LEGACY, null, LiTagHandler())
            } else {
                Html.fromHtml(
                        originalHtml, null, LiTagHandler()
                )
            }
            val trimmed = htmlAsSpanned.trim() // Trim non-breaking spaces
            val descriptionText = SpannableStringBuilder(trimmed)
            // getSpans returns an array, so removing spans inside the loop does not affect the
            // iteration. Each default bullet is replaced over the same range by an
            // ImprovedBulletSpan with a 3 dp gap and an 8 dp radius. SPAN_INCLUSIVE_EXCLUSIVE
            // makes text inserted at a span's start join the bullet, while text inserted at its
            // end does not.
            val bulletSpans = descriptionText.getSpans(0, descriptionText.length, BulletSpan::class.java)
            for (bulletSpan in bulletSpans) {
                val bulletGapWidthPx = dip(3)
                val bulletRadiusPx = dip(8)
                val spanStart = descriptionText.getSpanStart(bulletSpan)
                val spanEnd = descriptionText.getSpanEnd(bulletSpan)
                descriptionText.removeSpan(bulletSpan)
                descriptionText.setSpan(
                        ImprovedBulletSpan(gapWidth = bulletGapWidthPx, bulletRadius = bulletRadiusPx),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // A second trim removes whitespace left at the ends after the spans were rebuilt.
            it.forgotPasswordAdvisoryLink.text = descriptionText.trim()
        }
    }
    /**
     * Sets the dark status bar again every time the fragment resumes, not only when initView first
     * sets up the view.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
    }
    private fun onLoadingChanged(loading: Boolean) {
            displayLoading(loading)
    }
    private fun onSsoEventChanged(content: SsoEvent) {
        // branches on the ordinal of the SSO auth status
        when (content.status.ordinal) {
            // The numbers are positions in the status enum, so adding or reordering constants
            // there changes which branch runs. For these statuses, a deleted account gets its own
            // dialog and a logout request. Any other case marks both fields as failed, clears the
            // logged-in flag that onSignInClicked set and shows the invalid-credentials dialog.
            8, 11, 13, 17 -> {
                if (content.isAccountDeleted)
                {
                    requireContext().showAccountDeletedDialog()
                    requestWebAuthLogout()
                }else {
                    binding?.apply {
                        emailStyledEditText.onValidationFail()
                        passwordStyledEditText.onValidationFail()
                    }
                    SharedPreferenceUtils.saveBoolean("isloggedIn", false)
                    showConfirmationDialog()
                }
            }
            // Puts both fields back to their normal look, showing the text last typed in each.
            18 -> run {
                binding?.apply {
                    emailStyledEditText.updateEditBehaviour(
                        text = email,
                        updatedHint = getString(R.string.sso_email_input_label)
                    )
                    passwordStyledEditText.updateEditBehaviour(
                        text = password,
                        updatedHint = getString(R.string.sso_password_input_label)
                    )
                }
            }
            else -> {
                // Any other status only logs its message and leaves the screen as it is.
                Log.d("LogInBySSOFragment", "Status, Message: ${content.message}")
            }
        }
    }
    /**
     * Converts dp to pixels with the display density and truncates toward zero. Example: at
     * density 2.75, 3 dp becomes 8.25 and then 8.
     */
    private fun dip(dp: Int): Int {
        val value = dp.toFloat()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }
    /**
     * Shown on the submit that finds clickcount at 5. Touching outside does not close it, so only
     * its buttons can, and both reset the counter to 0.
     */
    private fun showAlertDialogButtonClicked() {
        // Create an alert builder
        val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null)
        val builder = AlertDialog.Builder(requireContext())
            .setView(view)
        val dialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
        dialogTitle.text = getString(R.string.registered_invalid_email_address_header)
        // set message of alert dialog
        val dialogMessage = view.findViewById<TextView>(R.id.dialogMessage)
        dialogMessage.text = getString(R.string.registered_invalid_email_address_message)
        // set text of the positive button
        val positiveButton = view.findViewById<TextView>(R.id.positive)
        positiveButton.text = getString(R.string.reset_password_now)
        // set text of the negative button
        val negativeButton = view.findViewById<TextView>(R.id.negative)
        negativeButton.text = getString(R.string.try_again)
        // show alert dialog
        val m = builder.show()
        m.setCanceledOnTouchOutside(false)
        negativeButton.setOnClickListener {
            clickcount = 0
            m.dismiss()
        }
        positiveButton.setOnClickListener {
            m.dismiss()
            clickcount = 0
            // Clearing the fields fires their watchers, which also set email and password to empty
            // strings before navigating to the forgot-password screen.
            binding?.emailStyledEditText?.getEditText()?.setText("")
            binding?.passwordStyledEditText?.getEditText()?.setText("")
            mainNavController.navigate(LogInBySSOFragmentDirections.navigateForgotFragment())
        }
    }
    /**
     * A single-button dialog whose button only dismisses it, leaving the typed credentials in
     * place for another try.
     */
    private fun showConfirmationDialog() {
        requireContext().createDialog(
                getString(R.string.invalid_email_password_header),
                getString(R.string.invalid_email_password),
                R.string.ok_text,
                onPositiveClick = { dialog, _ ->
                    dialog.dismiss()
                }
        )
    }
    /**
     * Switches the input type between the visible and hidden password variations. When hiding, it
     * also moves the cursor to the end of the text, then tells the field which state to show.
     */
    private fun setPasswordVisible(isVisible: Boolean) {
        binding?.apply {
            if (isVisible) {
                passwordStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                passwordStyledEditText.onPasswordVisibleSetText(true)
            } else {
                passwordStyledEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                passwordStyledEditText.getEditText().setSelection(passwordStyledEditText.getEditText().length())
                passwordStyledEditText.onPasswordVisibleSetText(false)
            }
        }
    }
    /**
     * Resets both hints to their normal labels after a validation message has been set.
     */
    private fun emailPasswordError(binding: FmLogInBySsoBinding) {
        binding.emailStyledEditText.updateHintText(getString(R.string.sso_email_input_label))
        binding.passwordStyledEditText.updateHintText(getString(R.string.sso_password_input_label))
    }
    /**
     * Closes the keyboard before leaving for the forgot-password screen.
     */
    private fun onForgotPasswordClicked() {
        hideKeyboard()
        mainNavController.navigate(LogInBySSOFragmentDirections.navigateForgotFragment())
    }
    /**
     * Leaves the screen by popping the main nav controller's back stack.
     */
    private fun onBackClicked() {
        mainNavController.popBackStack()
    }
    override fun createViewBinding(view: View): FmLogInBySsoBinding {
        return FmLogInBySsoBinding.bind(view)
    }
    /**
     * Checks run in a fixed order and the first match wins: both fields empty, then email empty,
     * then bad email format, then password empty, then the attempt limit. Only input that passes
     * all of them reaches signIn.
     */
    private fun onSignInClicked() {
        binding?.apply {
            val emailView = emailStyledEditText
            // These locals hide the fragment's email and password properties, so the properties
            // are reached below with this@LogInBySSOFragment.
            val email = emailView.getText()
            val passwordView = passwordStyledEditText
            val password = passwordView.getText()

            if (email.isEmpty() && password.isEmpty()) {
                emailView.setError(getString(R.string.sso_invalid_email_empty_error))
                passwordView.setError(getString(R.string.sso_invalid_email_empty_error))
                emailPasswordError(this)

                // The keyboard is hidden only when both fields are empty; the single-field errors
                // leave it open.
                hideKeyboard()
            } else if (email.isEmpty()) {
                emailView.setError(getString(R.string.sso_invalid_email_empty_error))
                emailPasswordError(this)
            } else if (!logInViewModel.isEmailValid(email)) {
                emailView.setError(getString(R.string.sso_invalid_email_error))
                emailPasswordError(this)
            } else if (password.isEmpty()) {
                passwordView.setError(getString(R.string.sso_invalid_email_empty_error))
                emailPasswordError(this)
            } else if (clickcount == 5) {
                showAlertDialogButtonClicked()
            } else {
                emailView.setError(null)
                passwordView.setError(null)
                emailView.updateEditBehaviour(
                    text = this@LogInBySSOFragment.email,
                    updatedHint = getString(R.string.sso_email_input_label)
                )
                passwordView.updateEditBehaviour(
                    text = this@LogInBySSOFragment.password,
                    updatedHint = getString(R.string.sso_password_input_label)
                )
                // The count goes up before the request is sent, whatever the server answers.
                clickcount++
                SharedPreferenceUtils.saveBoolean("isloggedIn", true)
                logInViewModel.signIn(email, password)
            }
        }
    }
}
