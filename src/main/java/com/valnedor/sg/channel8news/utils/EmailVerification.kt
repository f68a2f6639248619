package com.valnedor.sg.channel8news.utils

/**
 * The newsletter forms' check of a typed address: 0 when it is valid, 1 when nothing (or only
 * blanks) was typed, 2 when it is not an email address.
 */
fun String.verifyEmail(): Int = when {
    isBlank() -> 1
    EmailValidation.isEmailValid(trim()) -> 0
    else -> 2
}
