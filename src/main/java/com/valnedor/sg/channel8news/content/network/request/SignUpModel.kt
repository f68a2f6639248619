/*
 * Holds a sign-up and login form's input as LiveData, and derives per-field error flags and
 * overall form validity from it. The screen pushes each input as a one-shot Event into a
 * MutableLiveData. Init forwards each unhandled payload into a private MediatorLiveData, and
 * switchMap chains turn those values into error flags. The flags in turn feed two mediators that
 * recompute registration and login validity from the flags' current values. Authentication errors
 * and loading state come from AuthenticationRepository flows, and IsUserExist hands an email
 * lookup to the same repository.
 */
package com.valnedor.sg.channel8news.content.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.MCMobileSSOUserGender
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.utils.EmailValidation
import com.valnedor.sg.channel8news.utils.isPasswordValidCriteria
import kotlinx.coroutines.flow.filter
import java.util.Date
import javax.inject.Inject

const val GENDER_MALE = 0
const val GENDER_FEMALE = 1
const val GENDER_NONE = 2
/**
 * Subscription lists are kept as single comma-separated strings.
 */
const val SUBSCRIBE_PARTNERS = "Valnedor_Partners"
const val SUBSCRIBE_8WORLD = "8WorldNews,8WorldLifestyle"
const val SUBSCRIBE_8WORLD_PARTNERS = "8WorldNews,8WorldLifestyle,Valnedor_Partner"

class SignUpModel @Inject constructor(private val authRepository: AuthenticationRepository) :
    ViewModel() {

    /**
     * These plain vars have no observers, so writing them does not update any of the LiveData
     * below.
     */
    var acceptTnc: Boolean = false
    var dayOfBirth: Date? = null
    var genderData: Int? = null
    var subscribed: Boolean = false
    var emailData: String = ""
    var passwordData: String = ""
    var passwordConfirm: String = ""
    var firstNameData: String = ""
    var lastNameData: String = ""
    var optIn: List<String> = listOf()

    /**
     * peekContent reads the status without marking the Event handled, so the filter leaves it
     * unhandled for whoever observes errorEvent. Statuses outside SIGN_IN_ERRORS are dropped.
     */
    val errorEvent = authRepository.getEventFlow()
        .filter { SIGN_IN_ERRORS.contains(it.peekContent().status) }.asLiveData()
    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val loading = authRepository.getLoadingFlow().asLiveData()

    // User Events
    val setDisplayErrors = MutableLiveData<Event<Boolean>>()
    /**
     * Each input travels as an Event so that init can take its payload once through
     * getContentIfNotHandled. If the same Event is delivered again, the payload comes back null
     * and is ignored.
     */
    val onLastNameTextSet = MutableLiveData<Event<String>>()
    val onGenderSet = MutableLiveData<Event<MCMobileSSOUserGender>>()
    val onFirstNameTextSet = MutableLiveData<Event<String>>()
    val onEmailTextSet = MutableLiveData<Event<String>>()
    val onPasswordTextSet = MutableLiveData<Event<String>>()
    val onConfirmPasswordTextSet = MutableLiveData<Event<String>>()
    val ondateOfBirthTextSet = MutableLiveData<Event<Date>>()
    val onAgreeToTermsCheckChanged = MutableLiveData<Event<Boolean>>()
    val onVisiblePasswordCheckChanged = MutableLiveData<Event<Boolean>>()
    val onVisibleConfirmPasswordCheckChanged = MutableLiveData<Event<Boolean>>()
    val onOptInForNewsletterCheckChanged = MutableLiveData<Event<Boolean>>()
    val onOptInForMediaPartnerCheckChanged = MutableLiveData<Event<Boolean>>()
    val setButtonsEnabled = MutableLiveData<Event<Boolean>>()

    // Data
    private val _lastName = MediatorLiveData<String>()
    /**
     * These are read-only views, and only the mediators inside this class write the values.
     */
    val lastName: LiveData<String> = _lastName
    private val _firstName = MediatorLiveData<String>()
    val firstName: LiveData<String> = _firstName
    private val _email = MediatorLiveData<String>()
    val email: LiveData<String> = _email
    private val _password = MediatorLiveData<String>()
    val password: LiveData<String> = _password
    /**
     * This is the same object as password, so both expose identical values.
     */
    val passwordEmpty: LiveData<String> = _password

    private val _confirmPassword = MediatorLiveData<String>()
    val confirmPassword: LiveData<String> = _confirmPassword
    private val _gender = MediatorLiveData<MCMobileSSOUserGender>()
    val gender: LiveData<MCMobileSSOUserGender> = _gender
    /**
     * Only the two sources added in init write this flag, and both compare the password with its
     * confirmation.
     */
    private val _isConfirmPasswordInError = MediatorLiveData<Boolean>()
    private val _dateOfBirth = MediatorLiveData<Date>()
    val dateOfBirth: LiveData<Date> = _dateOfBirth
    private val _hasAgreedToTerms = MediatorLiveData<Boolean>()
    val hasAgreedToTerms: LiveData<Boolean> = _hasAgreedToTerms
    private val _hasOptInForNewsletter = MediatorLiveData<Boolean>()
    private val _hasOptInForMediaPartners = MediatorLiveData<Boolean>()
    /**
     * Each validity mediator is recomputed whenever any of its source flags emits.
     */
    private val _isAllRegistrationFieldsValid = MediatorLiveData<Boolean>()
    private val _isAllLoginFieldsValid = MediatorLiveData<Boolean>()

    /**
     * switchMap builds a fresh MutableLiveData holding the flag each time the last name changes.
     * Null, empty or whitespace-only text such as "  " gives true.
     */
    val isLastNameInError: LiveData<Boolean> = _lastName.switchMap { lastName ->
        MutableLiveData<Boolean>().apply {
            value = lastName.isNullOrBlank()
        }
    }

    val isFirstNameInError: LiveData<Boolean> = _firstName.switchMap { firstName ->
        MutableLiveData<Boolean>().apply {
            value = firstName.isNullOrBlank()
        }
    }

    val isEmailInError: LiveData<Boolean> = _email.switchMap { email ->
        MutableLiveData<Boolean>().apply {
            // A blank email, or text that fails EmailValidation, counts as an error.
            value = email.isNullOrBlank() || !isEmailValid(email)
        }
    }

    /**
     * Applies the length, email-match and isPasswordValidCriteria rules of isPasswordInvalid.
     */
    val isPasswordInError: LiveData<Boolean> = _password.switchMap { password ->
        MutableLiveData<Boolean>().apply {
            value = isPasswordInvalid(password)
        }
    }
    /**
     * Checks blankness only, so "a" gives false here while isPasswordInError is still true.
     */
    val isPasswordInEmptyError: LiveData<Boolean> = _password.switchMap { password ->
        MutableLiveData<Boolean>().apply {
            value = isPasswordEmpty(password)

        }
    }
    /**
     * Checks blankness only, like isPasswordInEmptyError; this flag is a source of the login
     * validity mediator.
     */
    val isPasswordInErrorForLogin: LiveData<Boolean> = _password.switchMap { password ->
        MutableLiveData<Boolean>().apply {
            value = password?.isBlank()
        }
    }
    /**
     * Emits true each time a gender is set, whatever the gender.
     */
    val isGenderInError: LiveData<Boolean> = _gender.switchMap {
        MutableLiveData<Boolean>().apply {
            value = true
        }
    }

    val isDateOfBirthInError: LiveData<Boolean> = _dateOfBirth.switchMap { dob ->
        MutableLiveData<Boolean>().apply {
            value = dob.toString().isBlank()
        }
    }

    /**
     * The flag is true while the terms checkbox is unticked.
     */
    val isAgreeToTermsCheckboxInError: LiveData<Boolean> = _hasAgreedToTerms.switchMap {
        MutableLiveData<Boolean>().apply {
            value = !it
        }
    }

    /**
     * This stays null until a confirmation has been entered, because the password source only
     * posts once confirmPassword has a value.
     */
    val isConfirmPasswordInError: LiveData<Boolean> = _isConfirmPasswordInError

    /**
     * Only the setDisplayErrors and setButtonsEnabled events feed these two mediators.
     */
    private val _displayErrors = MediatorLiveData<Boolean>()
    private val _isButtonsEnabled = MediatorLiveData<Boolean>()

    /**
     * MediatorLiveData passes source changes on only while it has active observers, so each chain
     * runs only while something observes its end.
     */
    init {

        // postValue sets the value later on the main thread, so a read straight after an event
        // still returns the old value.
        _lastName.addSource(onLastNameTextSet) {
            it.getContentIfNotHandled()?.let { _lastName.postValue(it) }
        }
        _firstName.addSource(onFirstNameTextSet) {
            it.getContentIfNotHandled()?.let { _firstName.postValue(it) }
        }

        _email.addSource(onEmailTextSet) {
            it.getContentIfNotHandled()?.let { _email.postValue(it) }
        }

        _password.addSource(onPasswordTextSet) {
            it.getContentIfNotHandled()?.let { _password.postValue(it) }
        }

        _confirmPassword.addSource(onConfirmPasswordTextSet) {
            it.getContentIfNotHandled()?.let { _confirmPassword.postValue(it) }
        }

        // This is recomputed when confirmPassword changes, and when the password changes once a
        // confirmation has been entered.
        _isConfirmPasswordInError.addSource(confirmPassword) {
            // Compares against the password as currently set. For example, password "Secret12"
            // with confirmation "Secret13" gives true, and an equal pair gives false.
            _isConfirmPasswordInError.postValue(it != password.value)
        }
        _isConfirmPasswordInError.addSource(password) {
            if (confirmPassword.value != null) {
                _isConfirmPasswordInError.postValue(confirmPassword.value != it)
            }
        }
        _dateOfBirth.addSource(ondateOfBirthTextSet) {
            it.getContentIfNotHandled()?.let { _dateOfBirth.postValue(it) }
        }

        _gender.addSource(onGenderSet) {
            it.getContentIfNotHandled()?.let { _gender.postValue(it) }
        }

        _hasAgreedToTerms.addSource(onAgreeToTermsCheckChanged) {
            it.getContentIfNotHandled()?.let { _hasAgreedToTerms.postValue(it) }
        }
        _hasOptInForNewsletter.addSource(onOptInForNewsletterCheckChanged) {
            it.getContentIfNotHandled()?.let { _hasOptInForNewsletter.postValue(it) }
        }
        _hasOptInForMediaPartners.addSource(onOptInForMediaPartnerCheckChanged) {
            it.getContentIfNotHandled()?.let { _hasOptInForMediaPartners.postValue(it) }
        }
        // Each error flag is a source. Every callback ignores the emitted value and recomputes the
        // whole form from the current values of all the flags.
        _isAllRegistrationFieldsValid.addSource(isLastNameInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }

        _isAllRegistrationFieldsValid.addSource(isFirstNameInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isEmailInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isPasswordInEmptyError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isPasswordInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isConfirmPasswordInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isDateOfBirthInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isGenderInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        _isAllRegistrationFieldsValid.addSource(isAgreeToTermsCheckboxInError) {
            _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        }
        // Seeds the result before any input. At that point every flag is still null, and null ==
        // false fails, so this posts false.
        _isAllRegistrationFieldsValid.postValue(areAllRegistrationFieldsValid())
        // Recomputes with areAllLoginFieldsValid, which reads isEmailInError and
        // isPasswordInError. A change in isPasswordInErrorForLogin only triggers that
        // recomputation.
        _isAllLoginFieldsValid.addSource(isEmailInError) {
            _isAllLoginFieldsValid.postValue(areAllLoginFieldsValid())
        }
        _isAllLoginFieldsValid.addSource(isPasswordInErrorForLogin) {
            _isAllLoginFieldsValid.postValue(areAllLoginFieldsValid())
        }

        _displayErrors.addSource(setDisplayErrors) {
            it.getContentIfNotHandled()?.let { _displayErrors.postValue(it) }
        }
        _isButtonsEnabled.addSource(setButtonsEnabled) {
            it.getContentIfNotHandled()?.let { _isButtonsEnabled.postValue(it) }
        }
    }

    /**
     * A flag counts as valid only when it is exactly false, so a null flag from a field never
     * entered makes the form invalid. Gender, date of birth and the empty-password flag are
     * sources in init, but this method does not read them.
     */
    private fun areAllRegistrationFieldsValid(): Boolean {
        return isLastNameInError.value == false && isFirstNameInError.value == false &&
                isEmailInError.value == false && isPasswordInError.value == false &&
                isConfirmPasswordInError.value == false && isAgreeToTermsCheckboxInError.value == false
    }

    /**
     * Null, empty and whitespace-only input all count as empty.
     */
    private fun isPasswordEmpty(password: String?): Boolean {
        return password.isNullOrBlank()
    }

    /**
     * Blank input, fewer than 8 or more than 16 characters, or a match with the current email
     * ignoring case gives true. For example, "abc12345" (8 chars) passes these bounds but 7 chars
     * does not. Inside the bounds a password that fails isPasswordValidCriteria is in error.
     */
    private fun isPasswordInvalid(password: String?): Boolean {
        return if (!password.isNullOrBlank() && password.length >= 8 && password.length <= 16 && !password.equals(
                email.value,
                ignoreCase = true
            )
        ) {
            !password.isPasswordValidCriteria()
        } else {
            true
        }


    }

    /**
     * Starts the lookup in the repository and returns nothing. Any UserExists or UserDoesNotExists
     * status the repository emits passes the errorEvent filter.
     */
    fun IsUserExist(email: String) {
        authRepository.IsUserExists(email)
    }

    /**
     * Reads the flags' current values, so it returns false until both email and password have
     * produced a flag. The password check here uses isPasswordInError, the registration length and
     * criteria rule.
     */
    fun areAllLoginFieldsValid(): Boolean {
        return isEmailInError.value == false && isPasswordInError.value == false
    }


    companion object {
        /**
         * These are the statuses that errorEvent passes on; no other repository status reaches its
         * observers.
         */
        private val SIGN_IN_ERRORS = listOf(
            MCMobileSSOAuthStatus.UserExists,
            MCMobileSSOAuthStatus.ErrorFacebook,
            MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions,
            MCMobileSSOAuthStatus.ErrorFacebookTokenExpired,
            MCMobileSSOAuthStatus.ErrorGoogle,
            MCMobileSSOAuthStatus.ErrorApple,
            MCMobileSSOAuthStatus.ErrorSignin,
            MCMobileSSOAuthStatus.ErrorWebView,
            MCMobileSSOAuthStatus.Error,
            MCMobileSSOAuthStatus.UserDoesNotExists,
            MCMobileSSOAuthStatus.Unknown,
        )
    }

    /**
     * isEmailInError calls this only after its blank check, so EmailValidation receives non-blank
     * text from that path.
     */
    fun isEmailValid(email: String): Boolean {
        return EmailValidation.isEmailValid(email)
    }
}
