/*
 * Runs landingRepository.fetchLanding() inside coroutineScope and returns its result. Any failure
 * propagates to the caller.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.ui.main.MainViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun MainViewModel.fetchLandingScope() = coroutineScope {
    landingRepository.fetchLanding()
}
