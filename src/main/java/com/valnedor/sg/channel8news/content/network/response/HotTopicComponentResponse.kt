/*
 * Component settings from JSON: menuOptions is declared non-null, while dataOption may be null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class HotTopicComponentResponse(
    @SerializedName("field_menu_options")
    val menuOptions: String,
    @SerializedName("field_data_option")
    val dataOption: String?,
)
