/*
 * Singleton AboutSetting whose url getter returns the same fixed string on every read.
 */
package com.valnedor.sg.channel8news.domain.model

object PrivacySetting : AboutSetting {
    override val url: String
        get() = "https://www.valnedor.sg/en/privacy-policy-5933440"
}
