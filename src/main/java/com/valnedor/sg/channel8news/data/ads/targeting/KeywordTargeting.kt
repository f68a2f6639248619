package com.valnedor.sg.channel8news.data.ads.targeting

import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

/** The CMS keywords of the page on screen, as stored, that ad requests carry. */
class KeywordTargeting {
    companion object {
        fun getCmsKeywords() = SharedPreferenceUtils.getString("cmskeyword")
    }
}
