/*
 * Collects an email, checks it and asks the view model to send a reset request. The reply comes
 * back on the error event stream: the sent status opens the success screen with the same email,
 * and any other status shows its message as a toast. Each keystroke posts the current text to the
 * view model, which keeps the validity flag that the button reads. The loading stream drives the
 * loading display.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.databinding.FmForgotPasswordBinding
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.showToastMessage

/** Asks the SSO service to email a password reset link; once it is sent, the success screen shows. */
class ForgotPasswordFragment : BaseFragment<FmForgotPasswordBinding>(R.layout.fm_forgot_password) {
    /**
     * The view model is scoped to this fragment and built by the base class's factory.
     */
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }

    override fun isSecuredScreen(): Boolean = true

    override fun initView() {
        analyticsManager.trackPage("/forgot-password", "dark")
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
        binding?.apply {
            root.setBackgroundColor(requireContext().getMainBackgroundColor("dark"))
            toolbarTitle.text = getString(R.string.sso_forgot_password)
            emailStyledEditText.updateEditBehaviour("", getString(R.string.sso_email_input_label))
            emailStyledEditText.editableTrue()
            emailStyledEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            emailStyledEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // postValue hands the text over on the main thread later, so the validity flag
                    // can briefly trail the last keystroke.
                    forgotPasswordViewModel.onEmailTextSet.postValue(Event(s.toString()))
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            resetPasswordButton.setOnClickListener {
                val email = emailStyledEditText.getText()
                // The blank check comes first so that an empty field gets its own message. A null
                // validity flag counts as invalid, just as false does.
                when {
                    email.isBlank() -> emailStyledEditText.setError(getString(R.string.sso_invalid_email_empty_error))
                    forgotPasswordViewModel.isAllFieldsValid.value != true ->
                        emailStyledEditText.setError(getString(R.string.sso_invalid_email_error))
                    else -> {
                        // A valid email clears any earlier error before the request goes out.
                        emailStyledEditText.setError(null)
                        // No page of the app is given to return to from the reset link.
                        forgotPasswordViewModel.forgetPassword(email, "")
                    }
                }
            }
            backButton.setOnClickListener { mainNavController.popBackStack() }
        }
    }

    override fun registerObserver() {
        // This empty observer keeps the validity flag observed for the view's lifetime, while the
        // click handler reads its value directly.
        forgotPasswordViewModel.isAllFieldsValid.observe(viewLifecycleOwner) {}
        forgotPasswordViewModel.loading.observe(viewLifecycleOwner, ::displayLoading)
        forgotPasswordViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { event ->
            if (event.status == MCMobileSSOAuthStatus.ForgetPasswordEmailSent) {
                // If the binding is already gone, the event is dropped and nothing navigates.
                val email = binding?.emailStyledEditText?.getText() ?: return@EventObserver
                mainNavController.navigate(ForgotPasswordFragmentDirections.navigateForgotSuccessFragment(email))
            } else {
                requireContext().showToastMessage(event.message)
            }
        })
    }

    override fun createViewBinding(view: View): FmForgotPasswordBinding = FmForgotPasswordBinding.bind(view)
}
