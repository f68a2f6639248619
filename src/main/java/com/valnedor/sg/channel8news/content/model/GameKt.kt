/*
 * Points a leveled game at the level that matches a chosen difficulty; Java callers reach it
 * through the class GameKt.
 */
@file:JvmName("GameKt")

package com.valnedor.sg.channel8news.content.model

fun LeveledGame.withSelectedArchiveDifficulty(difficulty: GameDifficulty): LeveledGame {
    val selected = when (difficulty) {
        GameDifficulty.EASY -> gameEasy
        GameDifficulty.MEDIUM -> gameMedium
        GameDifficulty.HARD -> gameHard
    }

    // If the chosen level is invalid or has no archive iframe, the receiver is returned unchanged.
    return if (selected.isValid && selected.gameArchiveIframe.isNotEmpty()) {
        copy(
            gameIframe = selected.gameIframe,
            gameArchiveIframe = selected.gameArchiveIframe,
            selectedLevel = selected
        )
    } else {
        this
    }
}
