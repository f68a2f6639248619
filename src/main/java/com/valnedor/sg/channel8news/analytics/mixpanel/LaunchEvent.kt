/*
 * Launch event with one event property, which defaults to the home page type, plus values it
 * supplies for union into user properties.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class LaunchEvent(
    override val eventName: String = "8world_launch",
    val eightWorldLaunch: String = MixPanelKeys.PageType.HOME_PAGE.type,
) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any?> = mapOf(
        "8world_launch" to eightWorldLaunch,
    )

    /**
     * The platforms value is a one-element list holding only Android.
     */
    override fun unionUserProperties(): Map<String, Any?> = mapOf(
        "valnedor_products_touchpoint" to MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT,
        "8world_platforms_touchpoint" to listOf("Android"),
    )
}
