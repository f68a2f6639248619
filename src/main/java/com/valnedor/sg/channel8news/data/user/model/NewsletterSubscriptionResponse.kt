/*
 * Wraps a response's message text, and Jackson skips any other JSON keys.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsletterSubscriptionResponse(val message: String?)
