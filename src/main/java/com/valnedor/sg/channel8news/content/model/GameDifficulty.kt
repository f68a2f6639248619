/*
 * Game difficulty levels, each carrying its display name string.
 */
package com.valnedor.sg.channel8news.content.model

enum class GameDifficulty(val displayName: String) {
    EASY("Easy"),
    MEDIUM("Medium"),
    HARD("Hard")
}
