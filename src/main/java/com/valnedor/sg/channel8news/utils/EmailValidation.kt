package com.valnedor.sg.channel8news.utils

import android.util.Patterns

/** Checks the form of an email address typed by the user. */
object EmailValidation {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
