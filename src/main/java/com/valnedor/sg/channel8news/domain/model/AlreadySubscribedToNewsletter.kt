/*
 * A singleton NewsletterSubscriptionResponse case, so callers can compare it by identity.
 */
package com.valnedor.sg.channel8news.domain.model

object AlreadySubscribedToNewsletter : NewsletterSubscriptionResponse()
