/*
 * Turns the repository's flows into LiveData for the UI and passes variant choices to the
 * repository.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import javax.inject.Inject

class FontVariantViewModel @Inject constructor(private val fontVariantRepository: FontVariantRepository) : ViewModel() {
    val fontVariantLiveData = fontVariantRepository.fontVariantFlow.asLiveData()
    /**
     * Equal locales in a row are dropped, so observers react only to a real change.
     */
    val localeVariant = fontVariantRepository.localeFlow.asLiveData().distinctUntilChanged()

    fun setFontVariant(fontVariant: FontVariant) {
        fontVariantRepository.setFontVariant(fontVariant)
    }
}
