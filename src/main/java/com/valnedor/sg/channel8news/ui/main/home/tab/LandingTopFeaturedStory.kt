package com.valnedor.sg.channel8news.ui.main.home.tab

import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.event.TopModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.getVibesFeatureActionName
import com.valnedor.sg.channel8news.analytics.event.getVibesFeaturedContent

/**
 * Reports the top featured (vibes top module) story as viewed on [site], only while [fragment]
 * shows it, as the keyword list's view is reported.
 */
fun AnalyticsManager.topFeaturedStoryDisplay(fragment: Fragment, site: String) {
    if (fragment.isVisible && fragment.isResumed) {
        trackAction(getVibesFeatureActionName(site), TopModuleViewEvent(getVibesFeaturedContent(site)))
    }
}
