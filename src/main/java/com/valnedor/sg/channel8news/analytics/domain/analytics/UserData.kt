/*
 * User details attached to events; age and gender may be null, but ssoId may not.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

class UserData(
    val age: Int?,
    val gender: Gender?,
    val ssoId: String
)
