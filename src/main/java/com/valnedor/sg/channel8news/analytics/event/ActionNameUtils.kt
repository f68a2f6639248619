package com.valnedor.sg.channel8news.analytics.event

const val VIBES_TOP_FEATURED_CONTENT = "vibes top module - 8worldvibes"

//value
fun getVerticalVideoContent(site: String) = "vertical video module-$site"

//action name
fun getVerticalVideoViewActionName(site: String) = "vertical video module_view-$site"

//action name
fun getVerticalVideoViewMoreActionName(site: String) = "vertical video_view all_click-$site"

//value
fun getVibesFeaturedContent(site: String) = "vibes top module -$site"


//action name
fun getVibesFeatureActionName(site: String) = "vibes top module_view-$site"

//action name
fun getVibesFeaturedClickActionName(site: String) = "vibes top module_article content_click-$site"

//action name
fun getHotTopicActionName(site: String) = "keywords module_view-$site"


//value
fun getHotTopicFeaturedContent(site: String) = "keywords module-$site"

//action
fun getHotTopicClickActionName(site: String) = "keywords module_article content_click-$site"

fun getCategoryInternalId(category: String, site: String): String {
    // Only category is lowercased; site is kept as given, e.g. ("News", "8world") gives "top
    // category navigation bar_news-8world".
    return "top category navigation bar_${category.lowercase()}-${site}"
}

//home top navigation
//"feed" edition is reported as "my preference", "entertainment" as "vibes"
fun getHomeTopNavigation(edition: String, currentSelectedSite: String): String {
    // Editions match ignoring case; any other edition passes through unchanged, original case
    // included.
    val target = when {
        edition.equals("feed", true) -> {
            "my preference"
        }
        edition.equals("news", true) -> {
            "news"
        }

        edition.equals("entertainment", true) -> {
            "vibes"
        }
        else -> {
            edition
        }
    }
    // An empty site falls back to "8world", e.g. ("feed", "") gives "top navigation bar_dropdown
    // my preference_click-8world"; a blank but non-empty site is kept.
    val site = if (currentSelectedSite.isEmpty()) "8world" else currentSelectedSite
    return "top navigation bar_dropdown ${target}_click-$site"
}

//home top navigation
fun getHomeTopNavigationViewMore(site: String): String {
    return "top category navigation bar_view more button click-$site"
}

//app theme action, combine with theme variable
fun getAppThemeActionName(theme: String) = "enable $theme mode-8world"

//app theme mode, combine with theme variable
fun getAppThemeMode(theme: String) = "$theme mode"
