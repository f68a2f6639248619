/*
 * Sealed root for newsletter subscription responses; it declares no members itself.
 */
package com.valnedor.sg.channel8news.domain.model

sealed class NewsletterSubscriptionResponse
