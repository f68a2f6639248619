/*
 * Builds a MeRewardsService on demand by asking the Koin container, reached through the given
 * component callbacks, for that type with the stored qualifier and parameters. Each call to invoke
 * does a fresh lookup, so what comes back follows the Koin definition: it may be a shared or a new
 * instance.
 */
package com.valnedor.sg.channel8news.ui.login

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterPhaseEmailViewModelLambda(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val qualifier: Qualifier,
    private val parameters: Function0<*>
) : Lambda<MeRewardsService>(0), Function0<MeRewardsService> {
    override fun invoke(): MeRewardsService {
        // The parameters function is handed to Koin as its parameters definition, so Koin decides
        // when it is called.
        return callbacks.getKoin().get(MeRewardsService::class, qualifier, parameters as ParametersDefinition)
    }
}
