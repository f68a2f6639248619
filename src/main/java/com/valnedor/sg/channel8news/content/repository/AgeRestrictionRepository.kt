/*
 * Decides whether to fetch an age signal verification, and from which source, using SDK config
 * flags and Google Play services availability. Runs on the IO dispatcher and returns null when the
 * feature is off or GMS is missing. Otherwise it builds an AgeConfigRepository and calls either a
 * fake or a real lookup, both with the fixed argument "8world".
 */
package com.valnedor.sg.channel8news.content.repository

import android.content.Context
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.utils.isGmsAvailable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AgeRestrictionRepository @Inject constructor(
    private val appContext: Context,
    private val sdkConfigRepository: SdkConfigRepository
) {
    suspend fun getAgeVerification(): AgeSignalVerification? {
        return withContext(Dispatchers.IO) {
            //Check age verification is enabled
            // check Google play store is available in the device
            if (!sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.AGE_VERIFICATION) || !appContext.isGmsAvailable()) {
                null
            } else {
                // A new repository is built on every call.
                val ageConfigRepository = AgeConfigRepository(false)
                //check Age verification test mode is enabled
                if (sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.AGE_VERIFICATION_TEST_MODE)) {
                    ageConfigRepository.getAgeConfigAndVerificationFakeApi("8world")
                } else {
                    // Only this real path receives the application context.
                    ageConfigRepository.getAgeConfigAndVerification(appContext, "8world")

                }
            }
        }
    }
}
