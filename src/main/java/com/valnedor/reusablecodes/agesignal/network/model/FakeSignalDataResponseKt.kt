@file:JvmName("FakeSignalDataResponseKt")

package com.valnedor.reusablecodes.agesignal.network.model

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

/**
 * Converts a [FakeSignalDataResponse] into its equivalent [AgeSignalData] domain model,
 * paired with the optional error code from the fake server.
 */
internal fun FakeSignalDataResponse.toAgeSignalData(): Pair<AgeSignalData, Int?> {
    // Fields are copied one to one. The error code rides alongside as the pair's second value and
    // is null when the response has none.
    return AgeSignalData(
        userStatus = userStatus,
        ageLower = ageLower,
        ageUpper = ageUpper
    ) to errorCode
}
