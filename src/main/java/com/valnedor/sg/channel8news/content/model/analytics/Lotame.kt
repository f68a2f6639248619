package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Lotame analytics
 */
data class Lotame(
        @SerializedName("ClientID")
        var clientID:String,
        @SerializedName("AudienceClientID")
        var audienceClientID:String,
        var seg:List<String>
) {
}
