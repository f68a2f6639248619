/*
 * Waits delayMillis, skipping the wait when it is zero or negative, then sets the selected
 * category position on the view model.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import kotlinx.coroutines.delay

internal suspend fun updateSelectedCategoryAfterDelay(
    navigationViewModel: NavigationViewModel,
    delayMillis: Long,
    position: Int
) {
    if (delayMillis > 0) delay(delayMillis)
    navigationViewModel.updateSelectedCategory(position)
}
