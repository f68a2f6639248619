/*
 * A closed set of verification outcomes in which only the blocked case carries data, a
 * PopupMessage.
 */
package com.valnedor.reusablecodes.agesignal.model

import com.valnedor.reusablecodes.agesignal.network.model.PopupMessage

sealed class AgeSignalVerification {
    object Allowed : AgeSignalVerification()
    data class Blocked(val popupMessage: PopupMessage) : AgeSignalVerification()
    object Error : AgeSignalVerification()
}
