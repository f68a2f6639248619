/*
 * Contract for a user profile: email, full name, gender, date of birth and avatar URL.
 */
package com.valnedor.sg.channel8news.domain.model

interface User {
    val email: String
    val fullName: String
    val gender: String
    val dob: String
    val avatarUrl: String
}
