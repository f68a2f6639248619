/*
 * Names the preferences file and the three keys that TooltipStateManager reads and writes for
 * dismissed tooltips.
 */
@file:JvmName("TooltipStateManagerKt")

package com.valnedor.sg.channel8news.ui.main.compose

const val TOOLTIP_PREFS: String = "tooltip_prefs"

const val PREF_NAV_TOOLTIP: String = "pref_nav_tooltip"

const val PREF_EXPAND_TOOLTIP: String = "pref_expand_tooltip"

const val PREF_VIEWMORE_TOOLTIP: String = "pref_viewmore_tooltip"
