/*
 * Pairs a given list of social links, unchanged, with this action's tab id.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink

class GetSocialLinksAction(private val tabId: NavigationTabId) {
    operator fun invoke(socialLinks: List<SocialLink>): Pair<NavigationTabId, List<SocialLink>> {
        return Pair(tabId, socialLinks)
    }
}
