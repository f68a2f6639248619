package com.valnedor.sg.channel8news.ui.fontsize

import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.filterNotNull

@Singleton
class TextSizeRepository @Inject constructor(private val appManager: AppManager) {

    /**
     * A StateFlow already drops repeats; the null before a size is stored is skipped.
     */
    val textSizeFlow = appManager.textSizeFlow.filterNotNull()

    fun getAllTextSizes(): Array<TextSize> = TextSize.entries.toTypedArray()

    fun getCurrentTextSize(): TextSize = appManager.textSize

    /** The same size for callers that read it as a property. */
    @get:JvmName("currentTextSize") val currentTextSize: TextSize get() = getCurrentTextSize()

    /**
     * Stores the ordinal, so the id depends on TextSize declaration order.
     */
    fun setTextSize(textSize: TextSize) { appManager.textSizeId = textSize.ordinal }
}
