package com.valnedor.sg.channel8news.ui.fontsize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import unnamed.BoundsCalculator

/**
 * asLiveData collects each flow only while the LiveData has active observers, so unobserved values
 * are not pushed.
 */
class FontVariantViewModel @Inject constructor(private val fontVariantRepository: FontVariantRepository) : ViewModel() {
    val fontVariantLiveData = fontVariantRepository.fontVariantFlow.asLiveData()
    val localeVariant = BoundsCalculator.wrapLiveData(fontVariantRepository.localeFlow.asLiveData())

    fun setFontVariant(fontVariant: FontVariant) {
        fontVariantRepository.setFontVariant(fontVariant)
    }
}
