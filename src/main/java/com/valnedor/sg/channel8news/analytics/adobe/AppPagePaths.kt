/*
 * Collects the page path strings reported for app screens, mostly slash-led routes, with a few
 * action-name prefixes mixed in.
 */
package com.valnedor.sg.channel8news.analytics.adobe

object AppPagePaths {

    const val HOME = "/"
    const val SEARCH_PAGE = "/search"
    const val SEARCH_RESULTS = "/search"
    const val CA_LISTING = "/stories"
    const val TOPIC_VIDEO_LISTING = "/videos/"
    const val VIDEOS = "/videos"
    const val GAMES = "/games"
    const val BOOKMARKS_PAGE = "/bookmarks"

    // Astrology
    const val ASTROLOGY_HOROSCOPE = "/horoscope"
    const val ASTROLOGY_ZODIAC = "/zodiac"

    const val PROFILE = "/profile"
    const val INBOX = "/inbox-screen"
    const val INBOX_ENTLIFE = "/inbox-screen/vibes"
    const val INBOX_NEWS = "/inbox-screen/news"
    const val INBOX_DISABLED_NOTIFICATIONS = "/disabled-notification"
    /**
     * These two are not paths: they have no leading slash, and the trailing hyphen lets a suffix
     * be appended directly.
     */
    const val ACTION_SIGNUP_SUCCESS = "signup_success-"
    const val ACTION_LOGIN_SUCCESS = "login_success-"
    const val APP_FONT = "/font-resize"
    const val THEME_SETTINGS = "/theme-settings"
    /**
     * Declared val rather than const, so it is read at runtime instead of being inlined into
     * callers.
     */
    val LIVESTREAM_DETAIL = "/livestreams"
    const val PODCASTS = "/podcasts"
    const val SYNOPSIS_LISTING = "/synopsis"
    const val DRAMA_LANDING = "/synopsis/"
    const val UGC = "/ugc"
}
