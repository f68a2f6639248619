/*
 * Maps each AdType to its ad slot name. Some kinds share a name, such as both outstream kinds and
 * both leaderboard kinds.
 */
@file:JvmName("AdTypeKt")

package com.valnedor.sg.channel8news.content.model.enumclass

fun AdType.getString(index: Int? = null): String? {
    return when (this) {
        AdType.IMU_AD -> {
            // Integer division by 10 picks the number: index 25 gives "imu2", index 5 gives
            // "imu0", and a null index gives plain "imu".
            index?.div(10)?.let { "imu$it" } ?: "imu"
        }
        AdType.LEADERBOARD_AD -> "lb1"
        AdType.IMU_AD_1 -> "imu1"
        AdType.IMU_AD_2 -> "imu2"
        AdType.OUTSTREAM_AD_1 -> "outstream"
        AdType.OUTSTREAM_AD_2 -> "outstream"
        AdType.LEADERBOARD_AD_1 -> "lb1"
        AdType.FLUID -> "fluid"
        AdType.GAMES_BANNER_AD -> "games_banner"
    }
}
