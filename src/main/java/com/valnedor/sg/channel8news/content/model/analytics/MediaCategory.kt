/*
 * Three compile-time string constants naming media categories, for String fields such as
 * mediaCategory.
 */
package com.valnedor.sg.channel8news.content.model.analytics

object MediaCategory {
    const val VIDEO = "Video"
    const val PHOTO = "Photo"
    const val PODCAST = "Podcast"
}
