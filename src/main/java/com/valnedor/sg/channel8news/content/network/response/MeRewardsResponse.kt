/*
 * Gson wraps the "user" object of a rewards reply here; if that key is absent, user stays null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class MeRewardsResponse(
    @SerializedName("user")
    val user: MeRewardsUserData?
)
