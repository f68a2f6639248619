/*
 * Gives the screen the selectable text sizes and the stored current size as LiveData, and writes a
 * chosen size back through TextSizeRepository.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import javax.inject.Inject
import androidx.lifecycle.ViewModel

class TextSizeViewModel @Inject constructor(
    private val textSizeRepository: TextSizeRepository
) : ViewModel() {

    val textSizeListLiveData = liveData { emit(textSizeRepository.getAllTextSizes()) }

    val textSizeLiveData = textSizeRepository.textSizeFlow.asLiveData()

    fun setTextSize(textSize: TextSize) {
        textSizeRepository.setTextSize(textSize)
    }
}
