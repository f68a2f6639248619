/*
 * Singleton Function that reports whether a Date's toString() text is null or blank; the private
 * constructor leaves INSTANCE as its only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function
import java.util.Date

internal class DateBlankMapper private constructor() : Function<Date, Boolean> {

    override fun apply(input: Date): Boolean {
        return input.toString().isNullOrBlank()
    }

    companion object {
        val INSTANCE = DateBlankMapper()
    }
}
