/*
 * Pairs an age verification result with a boolean in argument order, leaving both unchanged.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification

class CheckAgeRestrictionFlow {
    fun combine(first: AgeSignalVerification, second: Boolean): Pair<AgeSignalVerification, Boolean> =
        Pair(first, second)
}
