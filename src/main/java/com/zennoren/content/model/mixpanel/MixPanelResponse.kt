/*
 * Gson model pairing a list of super property names with nested event string-list maps.
 */
package com.zennoren.content.model.mixpanel

import com.google.gson.annotations.SerializedName

data class MixPanelResponse(
    @SerializedName("super_property") val superProperty: List<String>? = emptyList(),
    @SerializedName("events") val events: Map<String, Map<String, List<String>>>? = null
)
