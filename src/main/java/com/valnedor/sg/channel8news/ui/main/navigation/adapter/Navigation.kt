/*
 * Navigation holds one navigation tab's content (special reports, menu entries, social links,
 * weather and an ads flag), keyed by tabColor. applyFontVariant returns a copy in which each of
 * the three lists is mapped through its items' own applyFontVariant.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink
import com.valnedor.sg.channel8news.ui.main.navigation.model.WeatherData

/**
 * A model include SpecialReport, Menu, social links and weather data
 * This model is like a container model for various section of navigation
 */
data class Navigation(
    val tabColor: NavigationTabId,
    var specialReports: List<SpecialReport> = emptyList(),
    var navigationMenus: MutableList<NavigationMenu> = mutableListOf(),
    var socialLinks: List<SocialLink> = emptyList(),
    var weatherData: WeatherData? = null,
    var ads: Boolean = false
) : FontVariable<Navigation> {

    /**
     * Builds a new Navigation through copy instead of changing this one. tabColor, weatherData and
     * ads pass through untouched. navigationMenus is turned back into a MutableList to match its
     * declared type.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = copy(
        specialReports = specialReports.map {
            it.applyFontVariant(
                fontVariant
            )
        },
        navigationMenus = navigationMenus.map { it.applyFontVariant(fontVariant) }.toMutableList(),
        socialLinks = socialLinks.map { it.applyFontVariant(fontVariant) }
    )
}
