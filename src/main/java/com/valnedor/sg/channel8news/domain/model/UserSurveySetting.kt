/*
 * Singleton survey setting whose url is a fixed constant.
 */
package com.valnedor.sg.channel8news.domain.model

object UserSurveySetting : SurveySetting {
    override val url = ""
}
