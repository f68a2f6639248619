/*
 * Singleton about-setting whose contact-page url is fixed once at initialisation.
 */
package com.valnedor.sg.channel8news.domain.model

object ContactUsSetting : AboutSetting {

    override val url: String = "https://www.app.example/contact-us?isApp=1"
}
