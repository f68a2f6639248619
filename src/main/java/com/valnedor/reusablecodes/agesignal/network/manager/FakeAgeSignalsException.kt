package com.valnedor.reusablecodes.agesignal.network.manager

/**
 * Exception carrying an age signals error code, used in fake mode.
 */
class FakeAgeSignalsException(val errorCode: Int) : Exception("FakeAgeSignalsException code=$errorCode")
