/*
 * Holds analytics action names as compile-time constants, so every caller uses one shared spelling
 * of each label.
 */
package com.valnedor.sg.channel8news.analytics.adobe

object ActionName {

    // action name
    const val INBOX_ICON_CLICK = "8world_Inbox"
    const val INBOX_NOTIFICATION_ENABLE_CLICK = "enable-notifications_click-8world"
    const val INBOX_NOTIFICATION_ENABLED_SUCCESS = "enable-notifications_success-8world"
    const val NOTIFICATION_DISABLED = "notifications_disabled-8world"
    const val PHOTO_CLICKS = "Photo Clicks"
    const val DICTIONARY_CLICK = "dictionary_click"
    const val FAST_ARTICLE_SHARE = "fast article_share|"
    const val FLOATING_WIDGET_ENTLIFE_CLICK = "FloatingWidget_Click_Vibes"
    const val FLOATING_WIDGET_NEWS_CLICK = "FloatingWidget_Click_News"
    /**
     * A format pattern, like the next entry: both %s slots must be filled in order, for example
     * with String.format, before the text is a finished action name.
     */
    const val ARTICLE_SUMMARY_TAB_CLICK = "article summary_%s tab_click-%s"
    const val ARTICLE_SUMMARY_READ_MORE = "article summary_read more|%s_click-%s"
}
