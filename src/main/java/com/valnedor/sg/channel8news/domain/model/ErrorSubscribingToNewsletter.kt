/*
 * Stateless singleton NewsletterSubscriptionResponse, so all references share one instance.
 */
package com.valnedor.sg.channel8news.domain.model

object ErrorSubscribingToNewsletter : NewsletterSubscriptionResponse()
