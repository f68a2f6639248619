/*
 * Lists the ad slot kinds; getString in AdTypeKt turns each into its slot name.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class AdType{
    IMU_AD,LEADERBOARD_AD,IMU_AD_1,IMU_AD_2,OUTSTREAM_AD_1,OUTSTREAM_AD_2,LEADERBOARD_AD_1,FLUID,GAMES_BANNER_AD
}
