package com.valnedor.sg.channel8news.ui.userprofile

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.core.usecase.user.MeRewardsService

// Lazily resolves MeRewardsService through the dependency container
class ProfileDependencyResolver(
    private val callbacks: ComponentCallbacks,
    private val name:String,
    private val qualifier: k.b.c.i.b?,
    private val parameters: Function0<*>?
): Function0<Any?> {
    /**
     * A new resolution runs on every call, requesting MeRewardsService with the given name,
     * qualifier and parameters.
     */
    override fun invoke(): Any? {
        return k.b.c.e.f_2.a(k.b.a.a.a.a.a(callbacks).a(),
            k.b.c.e.g_2(name, MeRewardsService::class, qualifier, parameters), null, 2, null)
    }
}
