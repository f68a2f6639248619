package com.valnedor.sg.channel8news.ui.section.category.subsection.photogallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event

/** The photo galleries' section state, written from its observer: the position to scroll to. */
class NewsPhotoGalleryViewModel : ViewModel() {
    val selectedIndexEvent = MutableLiveData<Event<Int>>()
}
