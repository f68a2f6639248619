/*
 * Supplies one fixed about-page address as the single AboutSetting instance.
 */
package com.valnedor.sg.channel8news.domain.model

object About8WorldSetting : AboutSetting {
    override val url: String = "https://www.8world.com/about-us?isApp=1"
}
