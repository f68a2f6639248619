/*
 * Turns the parsed android section of the SDK config into an AgeConfig.
 */
package com.valnedor.reusablecodes.agesignal.network.model

import com.google.gson.annotations.SerializedName
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig

data class SdkConfigResponse(
    @SerializedName("android")
    val android: PlatformConfig? = null
) {
    /**
     * A missing android section or a null getter result gives age 18, false flags and empty maps.
     */
    fun toAgeConfig(): AgeConfig = AgeConfig(
        age = android?.safeAge() ?: 18,
        isUpper = android?.safeIsUpper() ?: false,
        bypassAge = android?.safeBypassAgeCheck() ?: false,
        popupMessages = android?.popupMessages ?: emptyMap(),
        appsConfig = android?.appsConfig ?: emptyMap()
    )
}
