/*
 * Singleton Function that maps any Gender, including null, to true; the private constructor leaves
 * INSTANCE as its only instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.arch.core.util.Function
import com.valnedor.mobilesso.Gender

internal class AlwaysTrueMapper private constructor() : Function<Gender?, Boolean> {

    override fun apply(gender: Gender?): Boolean {
        return true
    }

    companion object {
        val INSTANCE = AlwaysTrueMapper()
    }
}
