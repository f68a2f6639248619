/*
 * Holds an optional redirect location and final URL, both null by default.
 */
package com.valnedor.sg.channel8news.utils

data class RedirectOutcome(
  val redirectLocation: String? = null,
  val finalUrl: String? = null
)
