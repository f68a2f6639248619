package com.valnedor.sg.channel8news.ui.videoplayer

import android.content.ComponentCallbacks

import com.valnedor.sg.channel8news.data.usecase.analytics.PlayerConfig

import k.b.c.e.f_2
import k.b.c.e.g_2

/** Lazily resolves the [PlayerConfig] instance from the dependency container. */
class PlayerConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: k.b.c.i.b?,
    private val parameters: Function0<*>
) : Function0<PlayerConfig> {
    /**
     * Resolves on every call, with no caching. The result is cast to PlayerConfig, so a binding of
     * any other type throws ClassCastException.
     */
    override fun invoke(): PlayerConfig {
        return f_2.a(
            k.b.a.a.a.a.a(callbacks).a(),
            g_2(name, PlayerConfig::class, scope, parameters),
            null,
            2,
            null
        ) as PlayerConfig
    }
}
