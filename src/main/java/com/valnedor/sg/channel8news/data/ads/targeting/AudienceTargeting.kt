package com.valnedor.sg.channel8news.data.ads.targeting

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/** The audience values that ad requests carry: the Lotame id and the user's segments, as stored. */
object AudienceTargeting {
    fun getLotameId() = SharedPreferenceUtils.getString("LOTAME_ABBR")

    fun getSegments() = SharedPreferenceUtils.getString("MEID_SEG")
}
