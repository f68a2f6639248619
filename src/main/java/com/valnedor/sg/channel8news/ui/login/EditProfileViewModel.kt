/*
 * Keeps private name and email event streams, each unwrapped into its own message LiveData. A
 * message receives a string whenever its event yields non-null content.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event

class EditProfileViewModel: ViewModel() {
    private val nameEvent = MutableLiveData<Event<String>>()
    private val emailEvent = MutableLiveData<Event<String>>()
    private val nameMessage = MediatorLiveData<String>()
    private val emailMessage = MediatorLiveData<String>()


    init {
        // postValue applies the string later on the main thread, so nameMessage still holds its
        // old value right after the event arrives.
        nameMessage.addSource(nameEvent) { event ->
           event.getContentIfNotHandled()?.apply{
               nameMessage.postValue(this)
           }
        }

        emailMessage.addSource(emailEvent) { event ->
            event.getContentIfNotHandled()?.apply{
                emailMessage.postValue(this)
            }
        }
    }
}
