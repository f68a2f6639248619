/*
 * Gson model pairing an id with display text, either possibly absent.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class DerivativeOf(@SerializedName("id") val id:String?, @SerializedName("text") val text:String?)
