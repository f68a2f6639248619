/*
 * Newsletter subscription reply; lacking @SerializedName, each property name must match its JSON
 * key exactly.
 */
package com.valnedor.sg.channel8news.content.network.response

data class NewsletterSubscriptionResponse(
    val subscriptions: List<Subscription>?,
    val message: String?,
    val manageSubscription: String?,
    val ssoID: String?,
    val status: Int?

)
