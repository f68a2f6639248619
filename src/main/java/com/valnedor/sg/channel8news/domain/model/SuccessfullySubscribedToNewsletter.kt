/*
 * Singleton response that marks a successful newsletter subscription, so callers can match it by
 * identity.
 */
package com.valnedor.sg.channel8news.domain.model

object SuccessfullySubscribedToNewsletter : NewsletterSubscriptionResponse()
