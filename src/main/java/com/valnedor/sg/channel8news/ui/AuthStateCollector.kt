/*
 * Collects auth state values for a fragment: any value that is not an AuthenticatedState, null
 * included, calls loginExecuting(false) on the main view model, while authenticated values change
 * nothing.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.FlowCollector

internal class AuthStateCollector<T : ViewBinding>(private val fragment: BaseFragment<T>) : FlowCollector<AuthState?>
{
    override suspend fun emit(value: AuthState?)
    {
        when (value)
        {
            !is AuthenticatedState -> run {
                fragment.mainViewModel.loginExecuting(false)
            }
            else -> Unit
        }

    }
}
