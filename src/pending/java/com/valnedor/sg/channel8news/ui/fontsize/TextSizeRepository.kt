package com.valnedor.sg.channel8news.ui.fontsize

import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class TextSizeRepository @Inject constructor(private val appManager: AppManager) {

    /**
     * Repeated emissions of the same size are dropped, so observers react only to real changes.
     */
    val textSizeFlow = appManager.textSizeFlow.distinctUntilChanged()

    fun getAllTextSizes(): Array<TextSize> = TextSize.entries.toTypedArray()

    fun getCurrentTextSize(): TextSize = appManager.textSize

    /**
     * Stores the ordinal, so the id depends on TextSize declaration order.
     */
    fun setTextSize(textSize: TextSize) = appManager.setTextSizeId(textSize.ordinal)
}
