/*
 * Lists the two game recency choices, each paired with its lowercase string.
 */
package com.valnedor.sg.channel8news.content.model

enum class GameRecency(val recency: String) {
    TODAY("today"),
    ARCHIVE("archive")
}
