@file:JvmName("LocationResponseKt")

package com.valnedor.reusablecodes.agesignal.network.model

/**
 * Extension function to convert [LocationResponse] from the network layer
 * into the domain-level [UserLocation] model.
 */
internal fun LocationResponse.toUserLocation(): UserLocation {
    // An empty countryCode passes through unchanged, since no validation happens here.
    return UserLocation(
        countryCode = countryCode
    )
}
