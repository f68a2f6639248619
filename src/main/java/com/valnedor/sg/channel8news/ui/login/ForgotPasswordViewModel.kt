/*
 * Turns forgot-password events into observable form state. A string from messageEvent becomes
 * message, message is mapped to emailValid, and emailValid drives submitEnabled. Boolean content
 * from errorEvent is posted to loadingState. Every update uses postValue, so each new value lands
 * asynchronously on the main thread.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.utils.EmailValidation as ValidationUtils

class ForgotPasswordViewModel: ViewModel() {
    val completeEvent = MutableLiveData<Event<Unit>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val errorEvent = MutableLiveData<Event<Boolean>>()
    private val _message = MediatorLiveData<String>()
    val message: LiveData<String> get() = _message
    private val _submitEnabled = MediatorLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> get() = _submitEnabled
    val loadingState = MediatorLiveData<Boolean>()
    // true when a non-blank email fails validation
    val emailValid: LiveData<Boolean> = message.map {
        (it == null || it.isBlank()) == false && !ValidationUtils.isEmailValid(it)
    }

    init {
        // Only non-null content is posted; once message changes, emailValid is computed again from
        // it.
        _message.addSource(messageEvent) { event ->
            event.getContentIfNotHandled()?.apply{
                _message.postValue(this)
            }
        }

        // Enabled exactly when emailValid is false, that is, when the message is blank or passes
        // isEmailValid; a non-blank address that fails validation gives false.
        _submitEnabled.addSource(emailValid) { _submitEnabled.postValue(emailValid.value == false) }

        loadingState.addSource(errorEvent) { event ->
            event.getContentIfNotHandled()?.apply{
                loadingState.postValue(this)
            }
        }
    }
}
