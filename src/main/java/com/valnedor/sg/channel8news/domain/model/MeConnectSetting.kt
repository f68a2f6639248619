/*
 * Setting subtype that additionally exposes a single url string.
 */
package com.valnedor.sg.channel8news.domain.model

interface MeConnectSetting : Setting {
    val url: String
}
