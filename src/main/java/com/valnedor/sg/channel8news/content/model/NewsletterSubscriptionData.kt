/*
 * Pairs an email address with the subscription type requested for it.
 */
package com.valnedor.sg.channel8news.content.model

data class NewsletterSubscriptionData(
        val email: String,
        val subscriptionType: String
)
