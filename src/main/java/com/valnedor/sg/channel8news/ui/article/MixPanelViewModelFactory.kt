/*
 * Builds MixPanelViewModel for ViewModelProvider and passes it the repository and analytics
 * manager that were given to this factory; any other requested class throws
 * IllegalArgumentException.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.ui.MixPanelViewModel

class MixPanelViewModelFactory(
    private val mixPanelRepository: MixPanelRepository,
    private val analyticsManager: AnalyticsManager
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts MixPanelViewModel or any supertype of it, so the unchecked cast
        // to T holds.
        if (modelClass.isAssignableFrom(MixPanelViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MixPanelViewModel(mixPanelRepository, analyticsManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
