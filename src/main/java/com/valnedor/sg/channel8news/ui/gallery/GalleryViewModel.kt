package com.valnedor.sg.channel8news.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.valnedor.sg.channel8news.ui.BaseViewModel
import javax.inject.Inject
import unnamed.ObservableLiveData

class GalleryViewModel @Inject constructor() : BaseViewModel() {

    val galleryLiveData = ObservableLiveData<List<Gallery>>()
    var images: List<Gallery> = emptyList()
        set(value) {
            field = value
            galleryLiveData.value = value
        }

    /**
     * -1 means no page has been selected yet, so isFirst stays false.
     */
    private val currentPosLiveData = ObservableLiveData(-1)

    val currentPos get() = currentPosLiveData.value ?: -1

    val isFirst = currentPosLiveData.switchMap(::mapToIsFirst)
    val isLast = currentPosLiveData.switchMap { mapToIsLast(it) }

    fun currentItemChange(pos: Int) {
        currentPosLiveData.value = pos
    }

    private fun mapToIsFirst(integer: Int?): LiveData<Boolean> =
        liveData { emit(integer?.let { it == 0 } ?: false) }


    /**
     * lastIndex is read only when the position changes. Replacing images later does not re-emit.
     * With an empty list, lastIndex is -1 and matches the initial position.
     */
    private fun mapToIsLast(integer: Int?): LiveData<Boolean> = liveData {
        val lastIndex = images.size - 1
        emit(integer?.let { it == lastIndex } ?: false)
    }
}
