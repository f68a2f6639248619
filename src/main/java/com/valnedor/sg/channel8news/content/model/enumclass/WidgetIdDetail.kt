/*
 * Holds fixed widget identifier strings as compile-time constants in a runtime-retained
 * annotation's companion. They are grouped by content area: current-affairs, news and
 * entertainment videos, news and entertainment articles, and synopsis.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetIdDetail {
    companion object {
        const val CURRENT_AFFAIR_VIDEOS_RELATED = "J84noaBENU1"
        const val CURRENT_AFFAIR_VIDEOS_LIKE_ALSO = "aZGUfCoXifh"
        const val CURRENT_AFFAIR_VIDEOS_TRENDING = "qAoysbutACC"
        /**
         * NEWS_VIDEOS_MORE and ENTERTAINMENT_VIDEOS_MORE have this same value, so the identifier
         * alone cannot tell the three "more" sections apart.
         */
        const val CURRENT_AFFAIR_VIDEOS_MORE = "BOsF5FMV73G"

        const val NEWS_VIDEOS_RELATED = "BWzZwbF9_o2"
        const val NEWS_VIDEOS_LIKE_ALSO = "3DdU3nsLZMG"
        const val NEWS_VIDEOS_TRENDING = "KIhMPwiUvG9"
        const val NEWS_VIDEOS_MORE = "BOsF5FMV73G"

        const val ENTERTAINMENT_VIDEOS_RELATED = "b9jezE1CygY"
        const val ENTERTAINMENT_VIDEOS_LIKE_ALSO = "GFu9Hmc3hGZ"
        const val ENTERTAINMENT_VIDEOS_TRENDING = "CW9pEHPRXiy"
        const val ENTERTAINMENT_VIDEOS_MORE = "BOsF5FMV73G"

        const val ARTICLE_NEWS__RELATED_STORY = "1iJ2Q4R0XKh"
        const val ARTICLE_NEWS_LIKE_ALSO = "fPY0ootx7bJ"
        const val ARTICLE_NEWS_TRENDING_STORY = "XK7Zb48qw3u"

        const val SYNOPSIS_LIKE_ALSO = "XttgT9g530O"
        const val SYNOPSIS_VIDEO_STORY = "R3hUWOp3b2W"

        const val ARTICLE_ENT_TRENDING_STORY = "2aIM67tFrqs"
        const val ARTICLE_ENT_RELATED_STORY = "GwGdt2Zx4xL"
        const val ARTICLE_ENT_VIDEOS_LIKE_ALSO = "VRYMzOCa7hK"
    }
}
