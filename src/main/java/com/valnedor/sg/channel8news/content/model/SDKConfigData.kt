/*
 * Wraps the config object that Gson reads from the JSON key 8world_android, and that object may be
 * null.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SDKConfigData(@SerializedName("8world_android")
@Expose
val _8World: SDKConfigWorld?)
