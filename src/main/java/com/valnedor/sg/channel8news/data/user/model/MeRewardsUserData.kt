/*
 * Holds one user's rewards totals: cashback is a Double and the coupon and survey counts are Ints,
 * while the web_ and android_ fields are plain strings. Property names match the JSON keys
 * exactly, so renaming one stops it from being filled.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class MeRewardsUserData(
    val cashback_earned: Double?,
    val coupon_count: Int?,
    val survey_count: Int?,
    val web_profile_points: String?,
    val web_profile_cashback: String?,
    val web_profile_transactions: String?,
    val web_coupons: String?,
    val web_survey: String?,
    val android_profile_points: String?,
    val android_profile_cashback: String?,
    val android_profile_transactions: String?,
    val android_survey: String?,
    val android_coupons: String?
)
