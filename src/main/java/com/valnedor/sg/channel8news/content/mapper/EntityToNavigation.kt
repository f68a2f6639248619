package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CATEGORY_ENT
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CATEGORY_FEED
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CATEGORY_NEWS
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CATEGORY_SO_YOUNG
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SPECIAL_REPORT_ENT
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SPECIAL_REPORT_NEWS
import com.valnedor.sg.channel8news.ui.main.navigation.model.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink
import com.valnedor.sg.channel8news.ui.main.navigation.model.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData

// Navigation menu, social link and special report rows as the navigation drawer shows them.

/** The stored category ("News", "Entertainment", "so-young") gives the menu's type. */
fun NavigationMenuEntity.toNavigationMenu(textSize: TextSize = TextSize.MEDIUM) = NavigationMenu(
    id = id,
    uuid = uuid,
    type = when (category) {
        "Entertainment" -> CATEGORY_ENT
        "so-young" -> CATEGORY_SO_YOUNG
        else -> CATEGORY_NEWS
    },
    image = image,
    chineseName = name,
    englishLabel = englishName,
    contentId = contentId,
    icon = icon,
    screenMode = screenMode,
    textSize = textSize,
    isWebView = isWebView,
    url = url,
)

fun SocialLinkEntity.toSocialLink() = SocialLink(
    title = title,
    category = category,
    link = link,
    icon = icon,
)

fun SpecialReportEntity.toSpecialReport() = SpecialReport(
    type = if (category == "Entertainment") SPECIAL_REPORT_ENT else SPECIAL_REPORT_NEWS,
    icon = icon,
    label = title,
    apiType = apiType,
    uuid = uuid,
    specialReportId = specialReportId,
    screenTheme = dataTheme,
)

/** My Feed's menu: the followed categories, only for a signed-in user. */
fun SubscriptionData?.toNavigationMenuList(isAuthenticated: Boolean): List<NavigationMenu> {
    if (this == null || !isAuthenticated) return emptyList()
    return categories.orEmpty().map { uuid ->
        NavigationMenu(uuid = uuid, type = CATEGORY_FEED, isWebView = false)
    }
}

/** My Feed's reports: the followed topics, as "term" reports. */
fun SubscriptionData?.toSpecialReportList(): List<SpecialReport> =
    this?.topics.orEmpty().map { uuid -> SpecialReport(uuid = uuid, apiType = "term") }
