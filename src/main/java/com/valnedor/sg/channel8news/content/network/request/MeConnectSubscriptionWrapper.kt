/*
 * Puts a MeConnectSubscriptionResponse under the "eightworldrevamp" key; data defaults to null, so
 * the wrapper can be built without one.
 */
package com.valnedor.sg.channel8news.content.network.request

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse

data class MeConnectSubscriptionWrapper(@SerializedName("eightworldrevamp")
                                        val data: MeConnectSubscriptionResponse? = null)
