/*
 * Chooses which navigation tabs to show from the auth state: every NavigationTabId entry in
 * declaration order when authenticated, otherwise every entry after the first.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState

internal fun navigationTabsLiveDataLambda(authenticatedState: AuthState): Array<NavigationTabId> {
    val navigationTabs = NavigationTabId.entries.toTypedArray()
    // Without authentication the first tab is left out.
    return if (authenticatedState is AuthenticatedState) navigationTabs else navigationTabs.copyOfRange(
        1,
        navigationTabs.size
    )
}
