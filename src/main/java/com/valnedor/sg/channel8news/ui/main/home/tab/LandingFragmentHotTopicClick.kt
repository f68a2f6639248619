/*
 * Calls the landing page API with the hot topic's id; topics with a null id are ignored.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.HotTopic

fun LandingFragment.onHotTopicClick(hotTopic: HotTopic) {
    callLandingPageApi(hotTopic.id ?: return, screenMode)
}
