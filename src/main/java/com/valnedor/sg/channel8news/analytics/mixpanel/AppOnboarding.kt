/*
 * Onboarding event whose name is chosen by the caller, carrying the page under onboarding_screen.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

public data class AppOnboarding(
  override val eventName: String,
  private val pageName: String,
) : DefaultMixpanelEvent {
  override fun eventProperties(): Map<String, Any?> =
      mapOf("onboarding_screen" to pageName)
}
