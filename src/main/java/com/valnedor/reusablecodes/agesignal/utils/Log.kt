package com.valnedor.reusablecodes.agesignal.utils

// Logging is disabled; messages are discarded.
internal fun printMessage(tag: String = "AgeSignal", message: String?) {
}
