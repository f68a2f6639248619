/*
 * Function object that, on each invoke, asks the Koin container reached through the given
 * ComponentCallbacks for a PlayerConfig, using the stored qualifier and parameters. The provider
 * keeps no result of its own, so every call repeats the lookup.
 */
package com.valnedor.sg.channel8news.ui.videoplayer

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import com.valnedor.sg.channel8news.data.usecase.analytics.PlayerConfig


/** Lazily resolves the [PlayerConfig] instance from the dependency container. */
class PlayerConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Qualifier?,
    private val parameters: Function0<*>
) : Function0<PlayerConfig> {
    override fun invoke(): PlayerConfig {
        return callbacks.getKoin().get(PlayerConfig::class, scope, parameters as ParametersDefinition?)
    }
}
