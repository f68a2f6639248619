/*
 * A list holder for the first sign-up step. It fills its fields from the shared sign-up model,
 * checks them on Next, copies them back into the model and asks the model whether the email is
 * known. The answer arrives on the model's error event stream, observed here for the given
 * lifecycle owner. An unknown email moves on through the click listener; a known one opens a
 * dialog whose buttons report log in or reset; any other status shows a toast.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.content.network.request.SignUpModel
import com.valnedor.sg.channel8news.databinding.StepHeaderBinding
import com.valnedor.sg.channel8news.ui.custom.StyledEditText
import com.valnedor.sg.channel8news.utils.isPasswordValidCriteria
import com.valnedor.sg.channel8news.utils.showToastMessage
import javax.inject.Inject

/**
 * Step 1 of sign-up, where the email and the password (twice) are entered. The SSO service is asked
 * whether the email has an account: a new one goes on to step 2, a known one is offered log in or a
 * password reset.
 */
class SignUpCredentialsVH(
    itemView: View,
    private val signUpModel: SignUpModel,
    private val clickListener: SignUpVH.OnSignUpStepClickListener,
    lifecycleOwner: LifecycleOwner
) : SignUpVH(itemView) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val email: StyledEditText = itemView.findViewById(R.id.emailStyledEditText)
    private val password: StyledEditText = itemView.findViewById(R.id.passwordStyledEditText)
    private val confirmPassword: StyledEditText = itemView.findViewById(R.id.confirmPasswordStyledEditText)

    init {
        val context = itemView.context
        // Fills the header's counter with step 1 of 3 through the string's format arguments.
        StepHeaderBinding.bind(itemView).stepCounter.text = context.getString(R.string.step_counter, 1, 3)
        // Values kept in the model are shown again, so returning to this step keeps what was
        // typed.
        email.updateEditBehaviour(signUpModel.emailData, context.getString(R.string.sso_email_input_label))
        password.updateEditBehaviour(signUpModel.passwordData, context.getString(R.string.sso_password_input_label))
        confirmPassword.updateEditBehaviour(
            signUpModel.passwordConfirm, context.getString(R.string.sso_confirm_password_input_label)
        )
        listOf(email, password, confirmPassword).forEach { it.editableTrue() }
        // Both password fields mask their input.
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        password.setInputType(hidden)
        confirmPassword.setInputType(hidden)

        itemView.findViewById<View>(R.id.backButton).setOnClickListener { clickListener.onNegativeButtonClick() }
        itemView.findViewById<View>(R.id.nextButton).setOnClickListener {
            // Only the first failing rule is reported. For example, a blank email with mismatched
            // passwords shows just the empty-email error.
            val error = when {
                email.getText().isBlank() -> email to R.string.sso_invalid_email_empty_error
                !signUpModel.isEmailValid(email.getText()) -> email to R.string.sso_invalid_email_error
                !password.getText().isPasswordValidCriteria() -> password to R.string.password_format
                confirmPassword.getText() != password.getText() -> confirmPassword to R.string.sso_password_mismatch
                else -> null
            }
            // All errors are cleared before the new one is set, so a field fixed since the last
            // tap loses its old message.
            listOf(email, password, confirmPassword).forEach { it.setError(null) }
            if (error != null) {
                error.first.setError(context.getString(error.second))
                return@setOnClickListener
            }
            // The entered values are saved before the check, so the model holds them whichever
            // step follows.
            saveData()
            signUpModel.IsUserExist(email.getText())
        }
        // The observer is registered in init, so it lasts as long as the given lifecycle owner,
        // not as long as the bound item.
        signUpModel.errorEvent.observe(lifecycleOwner, EventObserver { event ->
            when (event.status) {
                MCMobileSSOAuthStatus.UserDoesNotExists -> clickListener.onPositiveButtonClick()
                MCMobileSSOAuthStatus.UserExists -> showEmailExistsDialog()
                else -> itemView.context.showToastMessage(event.message)
            }
        })
    }

    /** Offers log in (the email has an account) or a password reset, in the app's alert_dialog. */
    private fun showEmailExistsDialog() {
        val context = itemView.context
        // Inflated with no parent, since the dialog supplies its own container.
        val layout = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null)
        layout.findViewById<TextView>(R.id.dialogTitle).text = context.getString(R.string.sso_email_exists_header)
        layout.findViewById<TextView>(R.id.dialogMessage).text = context.getString(R.string.sso_email_exists)
        layout.findViewById<TextView>(R.id.positive).text = context.getString(R.string.login_title)
        layout.findViewById<TextView>(R.id.negative).text = context.getString(R.string.reset_password_now)
        // show() builds and displays the dialog and returns it, so the button listeners below can
        // dismiss it.
        val dialog = AlertDialog.Builder(context).setView(layout).show()
        layout.findViewById<View>(R.id.positive).setOnClickListener {
            dialog.dismiss()
            // true asks for log in; false, at the negative button, asks for a password reset.
            clickListener.onEmailAlreadyExist(true)
        }
        layout.findViewById<View>(R.id.negative).setOnClickListener {
            dialog.dismiss()
            clickListener.onEmailAlreadyExist(false)
        }
    }

    /**
     * Overwrites the model's three fields with the current text, whether or not the text passed
     * the checks.
     */
    override fun saveData() {
        signUpModel.emailData = email.getText()
        signUpModel.passwordData = password.getText()
        signUpModel.passwordConfirm = confirmPassword.getText()
    }

    companion object {
        val LAYOUT_ID = R.layout.item_signup_step_1

        /**
         * Inflates against the parent for its layout params without attaching; the list attaches
         * the view itself.
         */
        fun create(
            parent: ViewGroup,
            signUpModel: SignUpModel,
            clickListener: SignUpVH.OnSignUpStepClickListener,
            lifecycleOwner: LifecycleOwner
        ): SignUpVH = SignUpCredentialsVH(
            LayoutInflater.from(parent.context).inflate(LAYOUT_ID, parent, false),
            signUpModel, clickListener, lifecycleOwner
        )
    }
}
