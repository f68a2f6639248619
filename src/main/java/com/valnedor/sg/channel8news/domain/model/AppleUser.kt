/*
 * Implements User with five non-null strings fixed at construction.
 */
package com.valnedor.sg.channel8news.domain.model

class AppleUser(
    override val fullName: String,
    override val email: String,
    override val avatarUrl: String,
    override val gender: String,
    override val dob: String
) : User
