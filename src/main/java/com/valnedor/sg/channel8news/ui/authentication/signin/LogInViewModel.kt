/*
 * Holds the sign-in screen's state and sends its actions to AuthenticationRepository. The view
 * posts text wrapped in Event objects into the onXTextSet inputs. The init block unwraps each
 * event once and posts the text into a MediatorLiveData field, and switchMap turns each new value
 * into a fresh error flag. Repository event and loading flows reach the view as LiveData. Social
 * sign-in for Apple, Facebook and Google goes ahead only when SdkConfigRepository reports that
 * provider enabled; otherwise an error triple is pushed to validation.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.SSOSocialMediaProvider
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.utils.EmailValidation
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

/**
 * Both repositories are supplied by constructor injection.
 */
public class LogInViewModel @Inject constructor(
    private val authRepository: AuthenticationRepository, private val sdkConfigRepository: SdkConfigRepository
) : ViewModel() {
    /**
     * The filter uses peekContent so it does not mark events as handled. Only statuses listed in
     * SIGN_IN_ERRORS pass, and asLiveData collects the flow only while errorEvent has an active
     * observer.
     */
    public val errorEvent: LiveData<Event<SsoEvent>> =
        authRepository.getEventFlow().filter { SIGN_IN_ERRORS.contains(it.peekContent().status) }.asLiveData()

    public val loading: LiveData<Boolean> = authRepository.getLoadingFlow().asLiveData()

    public var acceptTnc: Boolean = false

    /**
     * Holds a status plus two string resource ids for a title and a message. Inside this class it
     * is set only by the social sign-in methods when a provider is disabled.
     */
    private val _validation = MutableLiveData<Triple<Status, Int, Int>>()

    public val validation: LiveData<Triple<Status, Int, Int>>
        get() = _validation

    public var optIn: List<String> = emptyList()

    public val setDisplayErrors: MutableLiveData<Unit?> = MutableLiveData()

    /**
     * The onXTextSet inputs carry an Event so that each typed value is applied to its field at
     * most once.
     */
    public val onLastNameTextSet: MutableLiveData<Event<String>> = MutableLiveData()

    public val onFirstNameTextSet: MutableLiveData<Event<String>> = MutableLiveData()

    public val onEmailTextSet: MutableLiveData<Event<String>> = MutableLiveData()

    public val onPasswordTextSet: MutableLiveData<Event<String>> = MutableLiveData()

    public val onConfirmPasswordTextSet: MutableLiveData<Unit?> = MutableLiveData()

    public val onVisiblePasswordCheckChanged: MutableLiveData<Event<Boolean>> = MutableLiveData()

    public val setButtonsEnabled: MutableLiveData<Unit?> = MutableLiveData()

    /**
     * Its only source is onLastNameTextSet. Because the value arrives through postValue, it lands
     * later on the main thread, so reading lastName right after setting the event can still return
     * the old text.
     */
    private val _lastName = MediatorLiveData<String>()

    public val lastName: LiveData<String>
        get() = _lastName

    private val _firstName = MediatorLiveData<String>()

    public val firstName: LiveData<String>
        get() = _firstName

    private val _email = MediatorLiveData<String>()

    public val email: LiveData<String>
        get() = _email

    private val _password = MediatorLiveData<String>()

    public val password: LiveData<String>
        get() = _password

    /**
     * This must come after _lastName is declared, because lastName returns that field and
     * switchMap needs it to be non-null at this point. The flag stays null until some text has
     * been posted.
     */
    private val lastNameInError: LiveData<Boolean> =
        lastName.switchMap { createLastNameErrorState(it) }

    public val isLastNameInError: LiveData<Boolean>
        get() = lastNameInError

    private val firstNameInError: LiveData<Boolean> = firstName.switchMap { createFirstNameErrorState(it) }

    public val isFirstNameInError: LiveData<Boolean>
        get() = firstNameInError

    private val emailInError: LiveData<Boolean> = email.switchMap { createEmailErrorState(it) }

    public val isEmailInError: LiveData<Boolean>
        get() = emailInError

    /**
     * this is passed so the companion helper can call the private isPasswordInvalid, which also
     * compares against the current email value.
     */
    private val passwordInError: LiveData<Boolean> = password.switchMap { createPasswordErrorState(this, it) }

    public val isPasswordInError: LiveData<Boolean>
        get() = passwordInError

    /**
     * Whitespace-only text counts as empty. In isPasswordInvalid this check runs first, so
     * password!! is reached only for non-null input.
     */
    private inline fun isPasswordEmpty(password: String?): Boolean = password.isNullOrBlank()

    // A password must be 6 to 16 characters long and must not equal the e-mail address.
    private inline fun isPasswordInvalid(password: String?): Boolean = isPasswordEmpty(password) ||
            password!!.length < 6 || password.length > 16 || password.equals(email.value, ignoreCase = true)

    /**
     * Compares against false rather than negating, so a null flag counts as invalid. For example,
     * a valid e-mail with no password ever typed gives null == false, which is false.
     */
    public fun areAllLoginFieldsValid(): Boolean = emailInError.value == false && passwordInError.value == false

    public fun isEmailValid(email: String): Boolean = EmailValidation.isEmailValid(email)

    /**
     * Providers other than these three return true without any config check.
     */
    public fun isSDKConfigEnabled(ssoSocialMediaProvider: SSOSocialMediaProvider): Boolean =
        when (ssoSocialMediaProvider) {
            SSOSocialMediaProvider.FACEBOOK ->
                sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.FACEBOOK)

            SSOSocialMediaProvider.GOOGLE ->
                sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GOOGLE)

            SSOSocialMediaProvider.APPLE ->
                sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.APPLE)

            else -> true
        }

    /**
     * Passes the credentials straight to the repository without looking at the field error flags.
     */
    public fun signIn(username: String, password: String): Unit {
        authRepository.signIn(username, password)
    }

    /**
     * The local val shadows the type name but holds the APPLE constant. Setting _validation.value
     * is synchronous, so this must run on the main thread. fragment.activity is passed as it is,
     * even if it is null.
     */
    public fun signInApple(fragment: Fragment): Unit {
        val SsoSocialMediaProvider = SSOSocialMediaProvider.APPLE
        if (isSDKConfigEnabled(SsoSocialMediaProvider)) {
            authRepository.socialConnect(fragment.activity, SsoSocialMediaProvider)
        } else {
            _validation.value = Triple(
                    Status.ERROR,
                    R.string.service_unavailable,
                    R.string.please_try_again_later
                )
        }
    }

    /**
     * Follows the same gate-or-error pattern as signInApple, here for FACEBOOK.
     */
    public fun signInFacebook(fragment: Fragment): Unit {
        val SsoSocialMediaProvider = SSOSocialMediaProvider.FACEBOOK
        if (isSDKConfigEnabled(SsoSocialMediaProvider)) {
            authRepository.socialConnect(fragment.activity, SsoSocialMediaProvider)
        } else {
            _validation.value = Triple(
                    Status.ERROR,
                    R.string.service_unavailable,
                    R.string.please_try_again_later
                )
        }
    }

    /**
     * Follows the same gate-or-error pattern as signInApple, here for GOOGLE.
     */
    public fun signInGoogle(fragment: Fragment): Unit {
        val SsoSocialMediaProvider = SSOSocialMediaProvider.GOOGLE
        if (isSDKConfigEnabled(SsoSocialMediaProvider)) {
            authRepository.socialConnect(fragment.activity, SsoSocialMediaProvider)
        } else {
            _validation.value = Triple(
                    Status.ERROR,
                    R.string.service_unavailable,
                    R.string.please_try_again_later
                )
        }
    }

    public fun socialRegistration(opt: String): Unit {
        authRepository.socialConnectRegistration(opt)
    }

    /**
     * Apart from the error statuses, SIGN_IN_ERRORS also lists SuccessAutoSignin,
     * ConnectUserExists, ConnectUserNotExists, Authenticated and FaceBookLoginCancelled, so
     * errorEvent carries these outcomes too.
     */
    public companion object {
        // SSO statuses that are forwarded through errorEvent.
        private val SIGN_IN_ERRORS: List<MCMobileSSOAuthStatus> = listOf(
                MCMobileSSOAuthStatus.ErrorFacebook,
                MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions,
                MCMobileSSOAuthStatus.ErrorFacebookTokenExpired,
                MCMobileSSOAuthStatus.ErrorGoogle,
                MCMobileSSOAuthStatus.ErrorApple,
                MCMobileSSOAuthStatus.ErrorSignin,
                MCMobileSSOAuthStatus.ErrorWebView,
                MCMobileSSOAuthStatus.Error,
                MCMobileSSOAuthStatus.SuccessAutoSignin,
                MCMobileSSOAuthStatus.ConnectUserExists,
                MCMobileSSOAuthStatus.ConnectUserNotExists,
                MCMobileSSOAuthStatus.Authenticated,
                MCMobileSSOAuthStatus.FaceBookLoginCancelled
            )

        /**
         * The let block runs only when contentIfNotHandled yields a non-null value, so an event
         * already consumed elsewhere leaves the field unchanged.
         */
        private fun handleLastNameEvent(model: LogInViewModel, event: Event<String>) {
            event.contentIfNotHandled?.let { model._lastName.postValue(it) }
        }

        private fun handleFirstNameEvent(model: LogInViewModel, event: Event<String>) {
            event.contentIfNotHandled?.let { model._firstName.postValue(it) }
        }

        private fun handleEmailEvent(model: LogInViewModel, event: Event<String>) {
            event.contentIfNotHandled?.let { model._email.postValue(it) }
        }

        private fun handlePasswordEvent(model: LogInViewModel, event: Event<String>) {
            event.contentIfNotHandled?.let { model._password.postValue(it) }
        }

        /**
         * Each call returns a new LiveData that already holds its value, so switchMap emits at
         * once. For example, "  " is blank and gives true.
         */
        private fun createLastNameErrorState(lastName: String): LiveData<Boolean> =
            MutableLiveData<Boolean>().apply { value = lastName.isBlank() }

        private fun createFirstNameErrorState(firstName: String): LiveData<Boolean> =
            MutableLiveData<Boolean>().apply { value = firstName.isBlank() }

        // A blank or malformed e-mail is flagged.
        private fun createEmailErrorState(email: String): LiveData<Boolean> =
            MutableLiveData<Boolean>().apply { value = email.isBlank() || !EmailValidation.isEmailValid(email) }

        /**
         * Examples: "abc" has length 3, which is under 6, so it gives true. "Secret1" when the
         * e-mail is "secret1" matches ignoring case, so it gives true. The result is recomputed
         * only when the password changes, not when the e-mail changes later.
         */
        private fun createPasswordErrorState(model: LogInViewModel, password: String): LiveData<Boolean>
                = MutableLiveData<Boolean>().apply { value = model.isPasswordInvalid(password) }
    }

    /**
     * Sources are forwarded only while the mediator is active. That happens when something
     * observes the field, for example through an observed error flag.
     */
    init {
        _lastName.addSource(onLastNameTextSet) {
            handleLastNameEvent(this, it)
        }

        _firstName.addSource(onFirstNameTextSet) {
            handleFirstNameEvent(this, it)
        }
        
        _email.addSource(onEmailTextSet) {
            handleEmailEvent(this, it)
        }

        _password.addSource(onPasswordTextSet) {
            handlePasswordEvent(this, it)
        }
    }
}
