/*
 * Maps each fast-article button to the fixed action-name string stored in actionName, so callers
 * report a button by enum constant instead of by literal text.
 */
package com.valnedor.sg.channel8news.analytics.adobe

enum class FastButtonAction(val actionName: String) {
    FULL_STORY("fast article_full story button_click"),
    EXPAND("fast article_expand button_click"),
    VIEW_LIVE_BLOG("fast article_view liveblog button_click"),
    PLAY_VIDEO_YT("fast article_play video button_click_youtube"),
    PLAY_VIDEO_BC("fast article_play video button_click_brightcove"),
    CATEGORY("fast article_categories button_click"),
    PROGRESS_BACK("fast article_progress card back button_click"),
    /**
     * Unlike the others, this label ends in |category and has no _click suffix.
     */
    PROGRESS_CATEGORY("fast article_progress card|category"),
    NEWS_SWITCH("fast article_switch to news edition button_click"),
    VIBES_SWITCH("fast article_switch to vibes edition button_click")
}
