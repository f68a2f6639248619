/*
 * AuthState variant carrying a Profile, readable after a when smart cast.
 */
package com.valnedor.sg.channel8news.content.model

data class AuthenticatedState(
    val profile: Profile
) : AuthState()
