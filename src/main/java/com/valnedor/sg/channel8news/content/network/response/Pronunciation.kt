/*
 * Gson model holding two pronunciation forms, phonetic notation and phonetic spelling, each null
 * when absent from the JSON.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class Pronunciation(@SerializedName("phoneticNotation")
                         val phoneticNotation: String?,
                         @SerializedName("phoneticSpelling")
                         val phoneticSpelling: String?)
