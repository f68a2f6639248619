/*
 * Holds the change-password form as LiveData and derives whether it may be submitted. Strings
 * posted as events to toastEvent, oldPasswordErrorEvent and newPasswordErrorEvent are unwrapped
 * into the old, new and confirm password values. Those values feed the blank, length and mismatch
 * checks, and a change in any check re-evaluates canSubmit. passwordChangedEvent and loadingEvent
 * are unwrapped the same way into passwordChanged and loading. The mediators listen to their
 * sources only while observed, and every update goes through postValue, so values arrive
 * asynchronously on the main thread.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.core.usecase.user.UserRepository
import com.valnedor.sg.channel8news.content.model.wrapper.Event

class ChangePasswordViewModel(private val userRepository: UserRepository) : ViewModel() {
    val passwordChangedEvent = MutableLiveData<Event<Boolean>>()
    val toastEvent = MediatorLiveData<Event<String>>()
    val oldPasswordErrorEvent = MutableLiveData<Event<String>>()
    val newPasswordErrorEvent = MutableLiveData<Event<String>>()
    val progressEvent = MutableLiveData<Event<Boolean>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()

    private val _oldPassword = MediatorLiveData<String>()
    val oldPassword: LiveData<String> get() = _oldPassword
    private val _newPassword = MediatorLiveData<String>()
    val newPassword: LiveData<String> get() = _newPassword
    private val _confirmPassword = MediatorLiveData<String>()
    val confirmPassword: LiveData<String> get() = _confirmPassword
    // true when the confirmation differs from the new password
    private val _passwordsMatch = MediatorLiveData<Boolean>()
    val passwordsMatch: LiveData<Boolean> get() = _passwordsMatch

    private val _canSubmit = MediatorLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> get() = _canSubmit
    private val _passwordChanged = MediatorLiveData<Boolean>()
    val passwordChanged: LiveData<Boolean> get() = _passwordChanged
    private val _loading = MediatorLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * True when the old password is null or only whitespace; the mapping runs again on each change
     * of oldPassword.
     */
    val oldPasswordBlank: LiveData<Boolean> =
        oldPassword.map { oldPw -> oldPw == null || oldPw.isBlank() }
    val newPasswordInvalid: LiveData<Boolean> =
        newPassword.map { newPw -> isPasswordInvalid(newPw) }

    /**
     * Read once at construction; it is an empty string when there is no current user or the user's
     * email is null.
     */
    val email: String = this.userRepository.getCurrentUser()?.email ?: ""

    init {
        // Only a non-null result of getContentIfNotHandled is posted, so a null result leaves the
        // old password unchanged.
        _oldPassword.addSource(toastEvent) { event ->
            event.getContentIfNotHandled()?.apply {
                _oldPassword.postValue(this)
            }
        }

        _newPassword.addSource(oldPasswordErrorEvent) { event ->
            event.getContentIfNotHandled()?.apply {
                _newPassword.postValue(this)
            }
        }

        _confirmPassword.addSource(newPasswordErrorEvent) { event ->
            event.getContentIfNotHandled()?.apply {
                _confirmPassword.postValue(this)
            }
        }

        // Both sides are sources so the comparison runs again whichever side changes; each reads
        // the other side's current value, which is null until set, so "abc" against an unset field
        // counts as differing.
        _passwordsMatch.addSource(confirmPassword) {
            _passwordsMatch.postValue(it != newPassword.value)
        }
        _passwordsMatch.addSource(newPassword) {
            _passwordsMatch.postValue(confirmPassword.value != it)
        }


        // Each of the three checks re-evaluates the whole form rather than only its own part, so
        // canSubmit reflects the latest values of all three.
        _canSubmit.addSource(oldPasswordBlank) { _canSubmit.postValue(isFormValid()) }
        _canSubmit.addSource(newPasswordInvalid) { _canSubmit.postValue(isFormValid()) }
        _canSubmit.addSource(passwordsMatch) { _canSubmit.postValue(isFormValid()) }

        _passwordChanged.addSource(passwordChangedEvent) { event ->
            event.getContentIfNotHandled()?.apply{
                _passwordChanged.postValue(this)
            }
        }

        _loading.addSource(loadingEvent) { event ->
            event.getContentIfNotHandled()?.apply{
                _loading.postValue(this)
            }
        }


    }

    /**
     * Uses == false so that a check with no value yet (null) keeps the form invalid.
     * passwordsMatch must be false, which means the new and confirm passwords are equal.
     */
    private fun isFormValid():Boolean {

        return oldPasswordBlank.value == false  &&
                newPasswordInvalid.value==false &&
                passwordsMatch.value==false
    }

    /**
     * The accepted length is 6 to 16 characters: "abc12" (5) is invalid, "abcdef" (6) is valid and
     * a 17-character value is invalid.
     */
    private fun isPasswordInvalid(newPw: String?): Boolean {
        return newPw == null ||
                newPw.isBlank() ||
                newPw.length < 6 ||
                newPw.length > 16
    }


}
