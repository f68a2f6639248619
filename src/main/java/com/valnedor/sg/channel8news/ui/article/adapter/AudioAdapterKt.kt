/*
 * Returns a copy of an audio item whose URL carries a tracking query parameter.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import com.valnedor.sg.channel8news.content.model.AudioContent

fun AudioContent.toAddedSuffix(): AudioContent {
        // For example, "a.mp3" becomes "a.mp3?utm_source=CustomPlayer10" and "a.mp3?x=1" gets
        // "&utm_source=CustomPlayer10"; a null URL stays null.
        return AudioContent(
            audioId = this.audioId,
            description = this.description,
            duration = this.duration,
            image = this.image,
            name = this.name,
            audioUrl = this.audioUrl?.let { it + (if (it.contains('?')) "&" else "?") + "utm_source=CustomPlayer10" }
        )
    }
