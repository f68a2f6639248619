/*
 * Singleton Function that inverts a Boolean, so true becomes false; INSTANCE is its only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function

internal class NegateMapper private constructor() : Function<Boolean, Boolean> {

    override fun apply(input: Boolean): Boolean {
        return !input
    }

    companion object {
        val INSTANCE = NegateMapper()
    }
}
