/*
 * Runs the repository's startup refresh as a fire-and-forget coroutine on the IO dispatcher and
 * logs any failure instead of passing it on.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.utils.MLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class GeoRegionStartupCoordinator @Inject constructor(
    private val geoRegionRepository: GeoRegionRepository
) {
    /**
     * The SupervisorJob stops one failed launch from cancelling the scope, so later refresh calls
     * can still start.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun refresh() {
        scope.launch {
            runCatching { geoRegionRepository.refreshCountryCodeOnStartup() }
                .onFailure { MLog.e("Geo region refresh failed: ${it.message}") }
        }
    }
}
