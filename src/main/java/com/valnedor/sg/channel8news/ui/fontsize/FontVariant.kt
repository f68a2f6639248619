/*
 * Two font variants, each pairing a locale-style value with a site language code.
 */
package com.valnedor.sg.channel8news.ui.fontsize

enum class FontVariant(val value: String, val siteLang: String) {
    SIMPLIFIED("zh_SG", "zh-cn"),
    TRADITIONAL("zh_TW", "zh-twhk"),
}
