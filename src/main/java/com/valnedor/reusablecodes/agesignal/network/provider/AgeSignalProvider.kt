/*
 * Turns an age-signal result into an allow or block decision. getAgeSignalStatus returns early on
 * bypass or whitelist. Otherwise it awaits the manager's task and passes the result to
 * readAgeSignalVerification. That function blocks statuses 2 and 3, checks statuses 1 and 5
 * against the configured age, and allows all other statuses.
 */
package com.valnedor.reusablecodes.agesignal.network.provider

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.network.manager.AgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.model.WhitelistStatus
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object AgeSignalProvider {

    private fun getAgeSignalVerificationBasedOnAgeRange(
        result: AgeSignalData,
        ageConfig: AgeConfig,
        channelName: String
    ): AgeSignalVerification {
        // isUpper picks which bound is compared, and the other bound is used only when that one is
        // null.
        val ageRangeToCheck = if(ageConfig.isUpper) result.ageUpper else result.ageLower
        val fallbackAgeRange = if(ageConfig.isUpper) result.ageLower else result.ageUpper

        (ageRangeToCheck ?: fallbackAgeRange)?.let { age ->
            return if(age >= ageConfig.age){
                // Example: with config age 18 and isUpper false, an ageLower of 16 gives 16 < 18,
                // so the user is blocked; an ageLower of 18 is allowed.
                AgeSignalVerification.Allowed
            } else {
                AgeSignalVerification.Blocked(ageConfig.popupForChannel(channelName))
            }
        }

        // When both bounds are null there is no age to compare, so the user is allowed.
        return AgeSignalVerification.Allowed
    }

    fun readAgeSignalVerification(
        result: AgeSignalData,
        ageConfig: AgeConfig,
        channelName: String
    ): AgeSignalVerification {
        // Statuses 2 and 3 block outright; 1 and 5 are checked against the age range
        return when (result.userStatus) {
            2, 3 -> {
                AgeSignalVerification.Blocked(ageConfig.popupForChannel(channelName))
            }
            1, 5 -> {
                getAgeSignalVerificationBasedOnAgeRange(result, ageConfig, channelName)
            }
            else -> AgeSignalVerification.Allowed
        }
    }

    suspend fun getAgeSignalStatus(
        ageConfig: AgeConfig,
        manager: AgeSignalManager,
        channelName: String,
        whitelistStatus: WhitelistStatus = WhitelistStatus.UNKNOWN
    ): AgeSignalVerification {
        // Either early return skips calling the manager at all.
        if (ageConfig.bypassAge) return AgeSignalVerification.Allowed
        if(whitelistStatus == WhitelistStatus.WHITELISTED) return AgeSignalVerification.Allowed

        // Bridges the task callbacks into the coroutine, and a task failure is rethrown to the
        // caller.
        return suspendCancellableCoroutine { continuation ->
            val checkTask = manager.checkAgeSignals()

            checkTask
                .addOnSuccessListener { result ->
                    continuation.resume(readAgeSignalVerification(result, ageConfig, channelName))
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }
}
