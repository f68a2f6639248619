/*
 * Singleton Function that returns true for a null, empty or whitespace-only name; INSTANCE is its
 * only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function

internal class NameBlankMapper private constructor() : Function<String, Boolean> {

    override fun apply(name: String?): Boolean {
        return name.isNullOrBlank()
    }

    companion object {
        val INSTANCE = NameBlankMapper()
    }
}
