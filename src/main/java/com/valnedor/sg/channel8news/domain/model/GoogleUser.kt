/*
 * User implementation holding name, email, avatar, gender and birth-date strings as given.
 */
package com.valnedor.sg.channel8news.domain.model

class GoogleUser(
    override val fullName: String,
    override val email: String,
    override val avatarUrl: String,
    override val gender: String,
    override val dob: String
) : User
