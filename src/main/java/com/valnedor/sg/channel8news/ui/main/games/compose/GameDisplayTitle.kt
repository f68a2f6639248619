package com.valnedor.sg.channel8news.ui.main.games.compose

import com.valnedor.sg.channel8news.content.model.Game

/**
 * Prefer [Game.gameHeading] for UI; fall back to [Game.gameTitle] when the heading is blank.
 */
val Game.gameDisplayTitle: String
    get() = gameHeading.ifBlank { gameTitle }
