/*
 * Pairs a Context with a Data value, and equality compares both fields.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

data class PodcastObject(
    val context: Context,
    val data: Data
)
