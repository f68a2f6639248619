/*
 * Serializable pair of Chinese and English topic names, both defaulting to empty.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import java.io.Serializable

data class VideoTopic(
    val chineseName: String = "",
    val englishName: String = ""
) : Serializable
