/*
 * Singleton Function that returns true for a null, empty or whitespace-only password; the private
 * constructor makes INSTANCE its only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function

internal class PasswordBlankMapper private constructor() : Function<String, Boolean> {

    override fun apply(password: String?): Boolean {
        return password.isNullOrBlank()
    }

    companion object {
        val INSTANCE = PasswordBlankMapper()
    }
}
