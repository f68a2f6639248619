/*
 * Gson model reading the JSON key android into a nullable string map.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class World(
    @field:[Expose SerializedName("android")]
    val eightWorldAndroidList: Map<String, String>?
)
