/*
 * Immutable User whose profile fields, including dob, are plain strings set once at construction.
 */
package com.valnedor.sg.channel8news.domain.model

class FacebookUser(override val fullName: String,
                   override val email: String,
                   override val avatarUrl: String,
                   override val gender: String,
                   override val dob: String
) : User
