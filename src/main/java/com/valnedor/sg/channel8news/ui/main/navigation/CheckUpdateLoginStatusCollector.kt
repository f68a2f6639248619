/*
 * Sets the view model's logged-in flag for each emitted auth state: true only for
 * AuthenticatedState, false for any other state.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import kotlinx.coroutines.flow.FlowCollector

class CheckUpdateLoginStatusCollector(private val viewModel: NavigationViewModel) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        viewModel._isLoggedIn.value = value is AuthenticatedState
    }
}
