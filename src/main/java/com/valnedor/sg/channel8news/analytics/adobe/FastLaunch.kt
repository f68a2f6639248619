/*
 * Pairs each way a fast article can be opened with the fixed string stored in internalId, with
 * NONE as the no-launch entry.
 */
package com.valnedor.sg.channel8news.analytics.adobe

enum class FastLaunch(val internalId: String) {
    NONE(""),
    LANDING_LAUNCH("fast article_widget click"),
    SWIPE_UP("fast article_swipe up"),
    SWIPE_UP_TRACKER("fast article_progress card_swipe up"),
    SWIPE_DOWN("fast article_swipe down"),
    SWIPE_DOWN_TRACKER("fast article_progress card_swipe down")
}
