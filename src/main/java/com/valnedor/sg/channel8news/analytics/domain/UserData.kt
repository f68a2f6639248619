/*
 * Holds user details for events; only ssoId is required, while age and gender may be null.
 */
package com.valnedor.sg.channel8news.analytics.domain

class UserData(
  val age: Int?,
  val gender: Gender?,
  val ssoId: String
)
