/*
 * Adapts a container lookup into a zero-argument function, so a caller can put off resolving the
 * rewards service until the function is invoked.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService

// Lazily resolves MeRewardsService through the dependency container
class ProfileDependencyResolver(
    private val callbacks: ComponentCallbacks,
    private val name:String,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
): Function0<Any?> {
    override fun invoke(): Any? {
        // Each invoke performs a fresh lookup with the stored qualifier and parameters.
        return callbacks.getKoin().get(MeRewardsService::class, qualifier, parameters as ParametersDefinition?)
    }
}
