/*
 * User attributes attached to events; age, gender and ssoId may each be null.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class UserData(
    val age: Int?,
    val gender: Gender?,
    val ssoId: String?
)
