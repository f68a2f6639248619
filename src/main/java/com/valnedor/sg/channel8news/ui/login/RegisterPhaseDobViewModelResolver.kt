/*
 * Acts as a Function0 whose invoke fetches an AccountRepository from the Koin container of the
 * given ComponentCallbacks.
 */
package com.valnedor.sg.channel8news.ui.login

import android.content.ComponentCallbacks
import com.valnedor.sg.channel8news.data.repository.user.AccountRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterPhaseDobViewModelResolver(
    private val callback: ComponentCallbacks,
    private val key: String,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) :Function0<Any?> by {
    /**
     * The lookup runs each time invoke is called; the parameters are cast to ParametersDefinition
     * and passed on with the qualifier.
     */
    callback.getKoin().get(AccountRepository::class, qualifier, parameters as ParametersDefinition?)
}
