/*
 * Singleton Function that flags an email as invalid only when it is non-blank and fails the
 * validation utility; null or blank input yields false.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function
import com.valnedor.sg.channel8news.utils.EmailValidation as ValidationUtils

internal class EmailInvalidMapper private constructor() : Function<String, Boolean> {

    override fun apply(email: String?): Boolean {
        return !email.isNullOrBlank() && !ValidationUtils.isEmailValid(email)
    }

    companion object {
        val INSTANCE = EmailInvalidMapper()
    }
}
