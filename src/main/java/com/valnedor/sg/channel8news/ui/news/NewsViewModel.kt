/*
 * Holds two LiveData streams of Event-wrapped integers, one for scroll positions and one for
 * selections, which observers of this ViewModel share.
 */
package com.valnedor.sg.channel8news.ui.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event

class NewsViewModel : ViewModel() {
    val scrollPositionEvents = MutableLiveData<Event<Int>>()
    val selectionEvents = MutableLiveData<Event<Int>>()
}
