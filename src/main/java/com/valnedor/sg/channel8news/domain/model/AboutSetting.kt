/*
 * Marks a Setting that points to a page by its url.
 */
package com.valnedor.sg.channel8news.domain.model

interface AboutSetting : Setting {
    val url: String
}
