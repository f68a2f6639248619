/*
 * Turns one-shot Event inputs from the login and signup screens into held state and derived
 * validation flags. Each input Event LiveData is a source of a private MediatorLiveData, which
 * unwraps the event and posts its content. Those mediators are exposed read-only and mapped into
 * Boolean flags. The flags in turn feed two aggregate mediators, formValid and submitEnabled,
 * which recompute by reading the current flag values. Updates go through postValue, so they land
 * on the main thread later. A MediatorLiveData or mapped LiveData observes its sources only while
 * it is itself observed.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.valnedor.mobilesso.Gender
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.utils.EmailValidation as ValidationUtils
import java.util.Date

/**
 * SsoViewModel
 *
 * Responsible for:
 * - Managing UI state and events
 * - Validation (email, password, etc.)
 */
class SsoViewModel : ViewModel() {
    // Events
    val loginResult = MutableLiveData<Event<Boolean>>()
    val errorCodeEvent = MutableLiveData<Event<Int>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    /**
     * Private input whose event content is unwrapped into errorMessageMediator, which backs
     * errorMessageValue and errorMessageBlank.
     */
    private val errorMessage = MutableLiveData<Event<String>>()
    /**
     * An event whose content is a null Gender is skipped by the ?.let in init, so userMediator
     * never receives null from this source.
     */
    val ssoUserEvent = MutableLiveData<Event<Gender?>>()
    private val nameEvent = MutableLiveData<Event<String>>()
    /**
     * Each new event's content becomes emailMediator's value, which drives emailInvalid and the
     * password-equals-email check in isPasswordInvalid.
     */
    val emailEvent = MutableLiveData<Event<String>>()
    /**
     * Feeds passwordMediator, from which passwordInvalid, passwordEmpty and passwordBlank are all
     * derived.
     */
    val passwordEvent = MutableLiveData<Event<String>>()
    private val phoneEvent = MutableLiveData<Event<String>>()
    private val birthDateEvent = MutableLiveData<Event<Date>>()
    /**
     * Feeds _termsAgreed, which is negated into termsNotAgreed, one of the flags isFormEmpty
     * requires to be false.
     */
    val termsAgreedEvent = MutableLiveData<Event<Boolean>>()
    val genderEvent = MutableLiveData<Event<Boolean>>()

    val validEvent = MutableLiveData<Event<Boolean>>()

    val cancelEvent = MutableLiveData<Event<Unit>>()
    val dialogEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val resetEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val skipEvent = MutableLiveData<Event<Unit>>()

    /**
     * Feeds _genderValid; neither genderValid nor ageValid is read by isFormEmpty or
     * isEmailAndPasswordValid.
     */
    val genderCheckEvent = MutableLiveData<Event<Boolean>>()
    val ageCheckEvent = MutableLiveData<Event<Boolean>>()

    val helpEvent = MutableLiveData<Event<Unit>>()
    val doneEvent = MutableLiveData<Event<Unit>>()
    private val skipSignupEvent = MutableLiveData<Event<Unit>>()
    val startEvent = MutableLiveData<Event<Unit>>()
    val clearEvent = MutableLiveData<Event<Unit>>()
    /**
     * Feeds _termsRequired through the same unwrap-once pattern used for the other inputs.
     */
    val termsRequestEvent = MutableLiveData<Event<Boolean>>()

    // STATE
    private val errorMessageMediator = MediatorLiveData<String>()
    private val _nameMediator = MediatorLiveData<String>()
    private val _emailMediator = MediatorLiveData<String>()
    private val _passwordMediator = MediatorLiveData<String>()
    private val _phoneMediator = MediatorLiveData<String>()
    private val ssoUserMediator = MediatorLiveData<Gender?>()
    private val _passwordChanged = MediatorLiveData<Boolean>()
    private val _birthDateMediator = MediatorLiveData<Date>()
    /**
     * Read and written directly; unlike the state fields below, no mediator or mapping is attached
     * to it.
     */
    val loadingState = MutableLiveData<Boolean>()
    private val termsAgreedEventWithoutBackingValue =
        MutableLiveData<Event<Boolean>>()
    private val _termsAgreed = MediatorLiveData<Boolean>()
    private val _genderValid = MediatorLiveData<Boolean>()
    private val _ageValid = MediatorLiveData<Boolean>()
    /**
     * Recomputed through isFormEmpty whenever any of its nine sources changes; see init.
     */
    private val _formValid = MediatorLiveData<Boolean>()
    /**
     * Triggered by emailInvalid and passwordBlank changes, but its value comes from emailInvalid
     * and passwordInvalid via isEmailAndPasswordValid.
     */
    private val _submitEnabled = MediatorLiveData<Boolean>()
    private val _loginStarted = MediatorLiveData<Boolean>()
    private val _termsRequired = MediatorLiveData<Boolean>()

    // exposed immutable LiveData
    val errorMessageValue: LiveData<String> get() = errorMessageMediator
    val nameMediator: LiveData<String> get() = _nameMediator
    val emailMediator: LiveData<String> get() = _emailMediator
    val passwordMediator: LiveData<String> get() = _passwordMediator
    val phoneMediator: LiveData<String> get() = _phoneMediator
    val userMediator: LiveData<Gender?> get() = ssoUserMediator
    val passwordChanged: LiveData<Boolean> get() = _passwordChanged
    val birthDateMediator: LiveData<Date> get() = _birthDateMediator
    val termsAgreed: LiveData<Boolean> get() = _termsAgreed
    val genderValid: LiveData<Boolean> get() = _genderValid
    val ageValid: LiveData<Boolean> get() = _ageValid
    val formValid: LiveData<Boolean> get() = _formValid
    val submitEnabled: LiveData<Boolean> get() = _submitEnabled
    val loginStarted: LiveData<Boolean> get() = _loginStarted
    val termsRequired: LiveData<Boolean> get() = _termsRequired

    // A new mapping is created on every access
    val userReady: LiveData<Boolean>
        get() = userMediator.map(AlwaysTrueMapper.INSTANCE::apply)

    // VALIDATION
    val errorMessageBlank: LiveData<Boolean> =
        errorMessageMediator.map(ErrorMessageBlankMapper.INSTANCE::apply)
    /**
     * Mapped values are computed only while the result has an active observer, such as _formValid
     * while it is observed; until then value is null.
     */
    val nameBlank: LiveData<Boolean> =
        nameMediator.map(NameBlankMapper.INSTANCE::apply)
    /**
     * Blank or null emails map to false, so an empty email field on its own does not count as
     * invalid.
     */
    val emailInvalid: LiveData<Boolean> =
        emailMediator.map(EmailInvalidMapper.INSTANCE::apply)
    val passwordInvalid: LiveData<Boolean> =
        passwordMediator.map { password -> isPasswordInvalid(password) }
    /**
     * passwordEmpty and passwordBlank run the same null-or-blank test; passwordEmpty triggers
     * _formValid and passwordBlank triggers _submitEnabled.
     */
    val passwordEmpty: LiveData<Boolean> = passwordMediator.map { password -> isBlankInput(password) }
    private val passwordBlank: LiveData<Boolean> = passwordMediator.map(PasswordBlankMapper.INSTANCE::apply)

    private val birthDateBlank: LiveData<Boolean> =
        birthDateMediator.map(DateBlankMapper.INSTANCE::apply)
    /**
     * Inverts termsAgreed, so isFormEmpty can require termsNotAgreed == false, which means terms
     * were agreed.
     */
    val termsNotAgreed: LiveData<Boolean> =
        termsAgreed.map(NegateMapper.INSTANCE::apply)

    /**
     * The mapped flags used here are declared above init, so property initialisers have already
     * run and every source is non-null when added.
     */
    init {
        // Every input below follows this pattern: the mediator observes the Event holder and posts
        // only non-null content returned by getContentIfNotHandled.
        errorMessageMediator.addSource(errorMessage) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                errorMessageMediator.postValue(value)
            }
        }

        _nameMediator.addSource(nameEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _nameMediator.postValue(value)
            }
        }

        _emailMediator.addSource(emailEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _emailMediator.postValue(value)
            }
        }

        _passwordMediator.addSource(passwordEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _passwordMediator.postValue(value)
            }
        }
        _phoneMediator.addSource(phoneEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _phoneMediator.postValue(value)
            }
        }

        // Posts whether the phone value differs from passwordMediator's current value, e.g. phone
        // "123" and password "abc" posts true; it re-evaluates only when phoneMediator changes.
        _passwordChanged.addSource(phoneMediator) { value ->
            _passwordChanged.postValue(value != passwordMediator.value)
        }

        _birthDateMediator.addSource(birthDateEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _birthDateMediator.postValue(value)
            }
        }

        ssoUserMediator.addSource(ssoUserEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                ssoUserMediator.postValue(value)
            }
        }

        _termsAgreed.addSource(termsAgreedEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let { value ->
                _termsAgreed.postValue(value)
            }
        }

        _genderValid.addSource(genderCheckEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let {
                _genderValid.postValue(it)
            }
        }

        _ageValid.addSource(ageCheckEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let {
                _ageValid.postValue(it)
            }
        }

        // Dynamic validation for whole form
        _formValid.addSource(errorMessageBlank) {
            // Each callback ignores the emitted flag and re-reads all flags. With == false, a flag
            // still null counts like true, so the result stays false until all six flags are
            // computed.
            _formValid.postValue(isFormEmpty())
        }
        _formValid.addSource(nameBlank) {
            _formValid.postValue(isFormEmpty())
        }
        _formValid.addSource(emailInvalid) {
            _formValid.postValue(isFormEmpty())}
        // passwordEmpty is not read by isFormEmpty; as a source it only triggers recomputation, as
        // do birthDateBlank and userReady below.
        _formValid.addSource(passwordEmpty) {
            _formValid.postValue(isFormEmpty())}
        _formValid.addSource(passwordInvalid) {
            _formValid.postValue(isFormEmpty())
        }
        _formValid.addSource(passwordChanged) {
            _formValid.postValue(isFormEmpty())}
        _formValid.addSource(birthDateBlank) {
            _formValid.postValue(isFormEmpty())
        }
        // userReady is read once here, so this source is the single mapping created for it; any
        // later read of userReady builds a separate mapping.
        _formValid.addSource(userReady) {
            _formValid.postValue(isFormEmpty())
        }
        _formValid.addSource(termsNotAgreed) {
            _formValid.postValue(isFormEmpty())
        }
        // At construction no mediator holds a value yet, so every flag is null and this initial
        // post is false.
        _formValid.postValue(isFormEmpty())

        // Dynamic validation for LoGIN form
        _submitEnabled.addSource(emailInvalid) {
            // The emitted value is ignored; both current flags are re-read each time either source
            // fires.
            _submitEnabled.postValue(isEmailAndPasswordValid())
        }
        _submitEnabled.addSource(passwordBlank) {
            _submitEnabled.postValue(isEmailAndPasswordValid())
        }

        // Dynamic login started or not
        _loginStarted.addSource(loginResult) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let {
                // The Boolean carried by a loginResult event becomes loginStarted's value, e.g. an
                // Event(true) posts true.
                _loginStarted.postValue(it)
            }
        }

        // Dynamic TC required or not
        _termsRequired.addSource(termsRequestEvent) { event ->
            // Consume only if event not handled before
            event.getContentIfNotHandled()?.let {
                // The Boolean carried by a termsRequestEvent becomes termsRequired's value.
                _termsRequired.postValue(it)
            }
        }

    }

    // LOGIN/SIGNUP
    private fun isFormEmpty(): Boolean {
        // True only when none of the tracked fields is blank, invalid or mismatched
        return errorMessageBlank.value == false &&
                nameBlank.value == false &&
                emailInvalid.value == false &&
                passwordInvalid.value == false &&
                passwordChanged.value == false &&
                termsNotAgreed.value == false
    }

    /**
     * True only when both flags have been computed and are false; if either is still null, for
     * example before any observer is attached, it returns false.
     */
    fun isEmailAndPasswordValid(): Boolean {
        return emailInvalid.value == false && passwordInvalid.value == false
    }

    // VALIDATION
    private fun isBlankInput(input: String?): Boolean {
        // Same null-or-blank test as PasswordBlankMapper, and it backs passwordEmpty.
        return input.isNullOrBlank()
    }

    /**
     * A null email returns false without calling the validation utility; unlike
     * EmailInvalidMapper, a blank non-null email is passed on to the utility.
     */
    fun isEmailValid(email: String?): Boolean {
        return email != null && ValidationUtils.isEmailValid(email)
    }

    /**
     * Accepted lengths are 6 to 16 inclusive: "abc" (3) is invalid, "abcdef" (6) passes, and 17
     * characters fail. After the blank check, the smart cast lets password.length be read as
     * non-null.
     */
    private fun isPasswordInvalid(password: String?): Boolean {
        return password.isNullOrBlank()
                || password.length < 6
                || password.length > 16
                || password.equals(emailMediator.value, ignoreCase = true)
    }
}
