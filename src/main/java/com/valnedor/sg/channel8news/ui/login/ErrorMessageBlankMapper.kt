/*
 * Singleton Function that returns true when an error message is null, empty or whitespace only;
 * INSTANCE is its only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function

internal class ErrorMessageBlankMapper private constructor() : Function<String, Boolean> {

    override fun apply(errorMsg: String?): Boolean {
        return errorMsg.isNullOrBlank()
    }

    companion object {
        val INSTANCE = ErrorMessageBlankMapper()
    }
}
