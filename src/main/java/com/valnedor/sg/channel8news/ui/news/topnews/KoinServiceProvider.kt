/*
 * Wraps a Koin lookup of MeRewardsService as a function, so the service is resolved from the
 * container reachable through the given ComponentCallbacks on each call.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService

// Resolves MeRewardsService from the dependency container on demand
class KoinServiceProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: Qualifier, private val parameters: () -> Any?) : () -> MeRewardsService? {
    override fun invoke(): MeRewardsService? {
        // The scope qualifier picks which MeRewardsService binding is returned.
        return callbacks.getKoin().get(MeRewardsService::class, scope, parameters as ParametersDefinition)
    }
}
