/*
 * Builds the banner ad config for a games page, placing a slug made from the game title inside the
 * ad unit path.
 */
package com.valnedor.sg.channel8news.ui.main.games.ads

import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import java.util.Locale

object GamesAdDefaults {

    fun defaultConfig(gameTitle: String): AdBannerConfig {
        val slugLower = gameTitle.lowercase(Locale.ROOT)
        // Each character outside a-z and 0-9 becomes one underscore, so "Word Hunt 2!" becomes
        // "word_hunt_2_".
        val slug      = slugLower.replace("[^a-z0-9]".toRegex(), "_")

        return AdBannerConfig(
            adUnitId = "/4654/8worldnew_android/lb1/games/$slug/na",
            adType = AdType.GAMES_BANNER_AD
        )
    }
}
