/*
 * Gson model pairing a desktop and a mobile widget id, each null when its key is absent.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class BlockListObject(
  @SerializedName("field_desktop_widget_id") val desktopWidgetId: String? = null,
  @SerializedName("field_mobile_widget_id") val mobileWidgetId: String? = null
)
