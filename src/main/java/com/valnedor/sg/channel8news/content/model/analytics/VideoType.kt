/*
 * Holds the video type codes as compile-time string constants.
 */
package com.valnedor.sg.channel8news.content.model.analytics

object VideoType {
    const val LN = "LN"
    const val CP = "CP"
}
