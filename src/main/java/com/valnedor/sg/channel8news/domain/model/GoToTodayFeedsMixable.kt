/*
 * Singleton Mixable marker keyed by its own simple class name.
 */
package com.valnedor.sg.channel8news.domain.model

object GoToTodayFeedsMixable : Mixable(GoToTodayFeedsMixable::class.java.simpleName)
