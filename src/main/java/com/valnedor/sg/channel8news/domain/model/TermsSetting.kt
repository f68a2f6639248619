/*
 * Singleton about-setting whose url is fixed to the terms-and-conditions page.
 */
package com.valnedor.sg.channel8news.domain.model

object TermsSetting : AboutSetting {
    override val url = "https://www.8world.com/terms-conditions"
}
