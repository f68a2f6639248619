package com.valnedor.sg.channel8news.ui.login

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService
import kotlin.jvm.internal.Lambda

class RegisterPhaseEmailViewModelLambda(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier : k.b.c.i.b,
    private val parameters: Function0<*>
) : Lambda<MeRewardsService>(0), Function0<MeRewardsService> {
    /**
     * Runs the lookup again on every call. A null or non-MeRewardsService result fails the cast
     * and throws.
     */
    override fun invoke(): MeRewardsService {
        return k.b.c.e.f_2.a(
            k.b.a.a.a.a.a(callbacks).a(),
            k.b.c.e.g_2(name,
                MeRewardsService::class,
                qualifier,
                parameters
            ), null, 2, null) as MeRewardsService
    }
}
