/*
 * Setting that exposes a url string for the cash-back entry.
 */
package com.valnedor.sg.channel8news.domain.model

interface CashBackSetting : Setting {
    val url: String
}
