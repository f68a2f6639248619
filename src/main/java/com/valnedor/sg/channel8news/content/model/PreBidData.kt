/*
 * Gson model whose fields map to the listed JSON keys. The JSON key "8world" is not a valid Kotlin
 * identifier, so it is bound to _8World.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PreBidData(
@Expose
@SerializedName("8world")
val _8World: World?,
@Expose
@SerializedName("lastUpdatedDate")
val lastUpdatedDate: String?,
@Expose
@SerializedName("prebidaccountid")
val prebidAccountid: String?,
@Expose
@SerializedName("prebidhosturl")
val prebidHostURL: String?
)
