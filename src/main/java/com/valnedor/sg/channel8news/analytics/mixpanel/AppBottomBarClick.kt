/*
 * Analytics event for a bottom bar tap, sending the clicked tab under the bottom_bar_click
 * property.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

public data class AppBottomBarClick(
  override val eventName: String = "app_bottombar_click",
  private val clickedTab: String,
) : DefaultMixpanelEvent {
  override fun eventProperties(): Map<String, Any?> =
      mapOf("bottom_bar_click" to clickedTab)
}
