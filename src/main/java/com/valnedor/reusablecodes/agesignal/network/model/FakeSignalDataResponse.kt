package com.valnedor.reusablecodes.agesignal.network.model

/**
 * Response from the debug mock endpoint, simulating an age signals result
 * together with an optional [errorCode].
 */
data class FakeSignalDataResponse(
    val userStatus: Int,
    val ageLower: Int? = null,
    val ageUpper: Int? = null,
    val errorCode: Int? = null
)
