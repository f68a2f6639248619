package com.valnedor.reusablecodes.agesignal.network.model

/**
 * emptyUserLocation below returns an instance whose countryCode is the empty string.
 */
data class UserLocation(
    val countryCode: String
)

// Helper functions for UserLocation
fun emptyUserLocation() = UserLocation(countryCode = "")
