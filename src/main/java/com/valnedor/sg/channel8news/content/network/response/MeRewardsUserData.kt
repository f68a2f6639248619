/*
 * Gson fills in a rewards user's cashback total, coupon and survey counts, and three Android
 * string fields from their snake_case keys. Each field defaults to null, so any missing key stays
 * null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class MeRewardsUserData(
    @SerializedName("cashback_earned")
    val cashbackEarned: Double? = null,
    @SerializedName("coupon_count")
    val couponCount: Int? = null,
    @SerializedName("survey_count")
    val surveyCount: Int? = null,
    @SerializedName("android_profile_cashback")
    val androidProfileCashback: String? = null,
    @SerializedName("android_survey")
    val androidSurvey: String? = null,
    @SerializedName("android_coupons")
    val androidCoupons: String? = null
)
