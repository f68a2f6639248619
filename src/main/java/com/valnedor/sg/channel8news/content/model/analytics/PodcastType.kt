/*
 * Holds two podcast type codes as uppercase string constants.
 */
package com.valnedor.sg.channel8news.content.model.analytics

object PodcastType {
    const val CP = "CP"
    const val LN = "LN"
}
