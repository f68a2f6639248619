/*
 * Holds a user's sign-in state, identity, contact fields and tokens; every field has a default, so
 * Profile() starts logged out.
 */
package com.valnedor.sg.channel8news.content.model

data class Profile(
	var isLoggedIn: Boolean = false,
	val id: String = "",
	var avatar: String = "",
	var email: String = "",
	var name: String = "",
	val accessToken: String = "",
	val refreshToken: String = "",
	val mcNewUser: Boolean? = false,
	val identityProvider: String = "",
	val subToken: String = "",
)
