/*
 * Records a tap on a TtsModule header, carrying only the screen mode and source.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

data class TtsModuleHeaderClickAction(
    val screenMode: String,
    val source: String
)
