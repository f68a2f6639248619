package com.valnedor.sg.channel8news.ui.news.topnews

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.repository.remote.service.MeRewardsService
import k.b.a.a.a.a
import k.b.c.e.g_2

// Resolves MeRewardsService from the dependency container on demand
class KoinServiceProvider(private val callbacks: ComponentCallbacks, private val name: String, private val scope: k.b.c.i.b, private val parameters: () -> Any?) : () -> MeRewardsService? {
    override fun invoke(): MeRewardsService? {
        // The service is looked up on every call and never cached here. Name, scope and parameters
        // pass through unchanged.
        return callbacks.a().a().a(g_2(name, MeRewardsService::class, scope, parameters))
    }
}
