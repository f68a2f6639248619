/*
 * Builds the ordered main tab list from two feature flags and picks which tab stays selected when
 * that list changes.
 */
package com.valnedor.sg.channel8news.ui.main

private const val ROUTE_TO_HOME_TIMEOUT_MS = 3000L

internal fun buildVisibleMainTabs(
    isFastEnabled: Boolean,
    isGamesEnabled: Boolean,
): List<MainTabId> = buildList {
    add(MainTabId.HOME)
    if (isFastEnabled) {
        add(MainTabId.FAST)
    }
    add(MainTabId.VIDEO)
    add(MainTabId.PODCAST)
    if (isGamesEnabled) {
        add(MainTabId.GAMES)
    }
}

/**
 * Example: if GAMES was selected and games are now disabled, HOME is returned.
 */
internal fun resolveSelectedMainTab(
    previouslySelectedTab: MainTabId,
    newTabs: List<MainTabId>,
): MainTabId = if (previouslySelectedTab in newTabs) previouslySelectedTab else MainTabId.HOME
