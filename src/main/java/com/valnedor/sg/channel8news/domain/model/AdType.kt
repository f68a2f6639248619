/*
 * Lists the two ad formats an AdRequest can name.
 */
package com.valnedor.sg.channel8news.domain.model

enum class AdType {
    LEADERBOARD,IMU
}
