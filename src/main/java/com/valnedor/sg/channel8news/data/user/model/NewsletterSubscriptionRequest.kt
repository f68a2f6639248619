/*
 * Holds a newsletter sign-up body whose properties Jackson maps to snake_case JSON keys.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsletterSubscriptionRequest(
    @JsonProperty("client_id") val clientId: String?,
    @JsonProperty("secret_key") val secretKey: String?,
    val email: String?,
    @JsonProperty("newsletter_shortcode") val newsletterShortCode: String? = "8WorldNews,8WorldLifestyle",
    @JsonProperty("terms_condition") val hasAcceptedTerms: Boolean = true
)
