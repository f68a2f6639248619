package com.valnedor.sg.channel8news.ui.main.podcast

import androidx.annotation.StringRes
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme

/**
 * Lookups by position or screenMode return the first match, so these values must stay unique
 * across entries.
 */
enum class PodcastTabId(
    val position: Int,
    val uri: String,
    @StringRes val titleResource: Int,
    val theme: ScreenTheme,
    val domain: String,
    val source: String,
    val screenMode: String,
    @StringRes val chineseTitle: Int
) {
    NEWS(0, "/mobile-news", R.string.nav_8world, ScreenTheme.NEWS_THEME, "8world", "news", "light", R.string.news_landing),
    VIBES(1, "/mobile-entertainment", R.string.nav_vibes, ScreenTheme.VIBES_THEME, "vibes", "vibes", "dark", R.string.entertainment_landing),
    /**
     * This uri has no leading slash, unlike the others. Matching only ignores case, so "/young"
     * does not match.
     */
    SO_YOUNG(2, "young", R.string.nav_so_young, ScreenTheme.SO_YOUNG_THEME, "soyoung","soyoung", "green", R.string.so_young_landing),
    ;

    companion object {
        fun containsUri(uri: String): Boolean {
            return entries.any { uri.equals(it.uri, ignoreCase = true) }
        }

        fun getPosition(uri: String): Int {
            // An unknown uri falls back to 0, the NEWS position. Use containsUri to tell an
            // unknown uri apart from NEWS.
            return entries.find { uri.equals(it.uri, ignoreCase = true) }?.position ?: 0
        }

        /**
         * Unlike the uri lookups, this comparison is case-sensitive.
         */
        fun getTabPosition(screenMode: String): Int {
            return entries.find { it.screenMode == screenMode }?.position ?: 0
        }

        fun getTabScreenMode(position: Int): String {
            // Both fallbacks, here and in getTabUri, are NEWS values, so an unknown position
            // resolves as NEWS.
            return entries.find { it.position == position }?.screenMode ?: "light"
        }

        fun getTabUri(position: Int): String {
            return entries.find { it.position == position }?.uri ?: "/mobile-news"
        }
    }
}
