/*
 * Turns forgot-password screen input into validation and button state, and exposes the
 * authentication repository's loading flag and forgot-password result events. Email text arrives
 * wrapped in Event objects, is unwrapped into email, checked by isEmailInError, and folded into
 * isAllFieldsValid. The submit button's enabled state is driven separately by events posted to
 * setForgotPasswordSubmitButtonEnabled. forgetPassword only forwards the request to the
 * repository; its outcome comes back through errorEvent and loading.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.utils.EmailValidation
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * Keeps only events whose status is in FORGOT_ERRORS, so the email-sent confirmation arrives
     * here as well as failures.
     */
    val errorEvent: LiveData<Event<SsoEvent>> =
        authRepository
            .getEventFlow()
            .filter { it.peekContent().status in FORGOT_ERRORS }
            .asLiveData()

    val loading: LiveData<Boolean> = authRepository.getLoadingFlow().asLiveData()

    // Input

    val onForgotPasswordSubmitClicked = MutableLiveData<Unit?>()

    val onEmailTextSet = MutableLiveData<Event<String>>()

    val setForgotPasswordSubmitButtonEnabled = MutableLiveData<Event<Boolean>>()

    // Output

    private val _email = MediatorLiveData<String>().apply {
        addSource(onEmailTextSet) {
            // Nothing is posted when contentIfNotHandled yields null, so an event that returns no
            // content leaves email unchanged.
            it.contentIfNotHandled?.let(::postValue)
        }
    }
    val email: LiveData<String>
        get() = _email

    private fun validateEmail(email: String): LiveData<Boolean> =
        MutableLiveData<Boolean>().apply {
            // A blank email is not flagged: "" gives false, while a nonblank string that
            // EmailValidation rejects gives true.
            value = email.isNotBlank() && !EmailValidation.isEmailValid(email)
        }

    val isEmailInError: LiveData<Boolean> = email.switchMap {
        validateEmail(it)
    }

    /**
     * if true, allows submit, etc.
     */
    private val _isAllFieldsValid = MediatorLiveData<Boolean>().apply {
            // Since a blank email is not in error, an empty field also makes all fields valid.
            addSource(isEmailInError) {
                // valid only when the email is not in error
                postValue(isEmailInError.value == false)
            }
        }

    val isAllFieldsValid: LiveData<Boolean>
        get() = _isAllFieldsValid

    private val _isForgetPasswordSubmitButtonEnabled =
        MediatorLiveData<Boolean>().apply {
            addSource(setForgotPasswordSubmitButtonEnabled) {
                it.contentIfNotHandled?.let(::postValue)
            }
        }
    val isForgetPasswordSubmitButtonEnabled: MediatorLiveData<Boolean>
        get() = _isForgetPasswordSubmitButtonEnabled

    /**
     * No result is returned here; the repository's response reaches the screen through errorEvent
     * and loading.
     */
    fun forgetPassword(email: String, returnUrl: String) {
        authRepository.forgetPassword(email, returnUrl)
    }

    companion object {
        @JvmField
        internal val FORGOT_ERRORS = listOf(
            MCMobileSSOAuthStatus.ForgetPasswordEmailSent,
            MCMobileSSOAuthStatus.ForgetPasswordError,
        )
    }
}
