package com.valnedor.reusablecodes.agesignal.repository

import android.content.Context
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.model.ChannelName
import com.valnedor.reusablecodes.agesignal.network.manager.AgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManagerWithError
import com.valnedor.reusablecodes.agesignal.network.manager.RealAgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.model.WhitelistStatus
import com.valnedor.reusablecodes.agesignal.network.provider.AgeSignalProvider
import com.valnedor.reusablecodes.agesignal.network.provider.LocationRemoteServiceProvider
import com.valnedor.reusablecodes.agesignal.network.service.AgeConfigService
import com.valnedor.reusablecodes.agesignal.network.service.LocationRemoteService
import com.valnedor.reusablecodes.agesignal.network.service.SdkService

/**
 * Repository for managing age configuration and verification responses - Fake, Real Api responses
 * Centralized repository to handle factory/service creation and provide clean interface.
 *
 * **Single factory methods:**
 * Prefer [getAgeConfigAndVerification] with [ChannelName] and an optional `managerFactory`.
 *
 * **Fake vs real code:** Fake APIs ([getAgeConfigAndVerificationFakeApi], etc.) always use [FakeAgeSignalManager]
 * or [FakeAgeSignalManagerWithError]. By default the real path builds a [RealAgeSignalManager].
 */

class AgeConfigRepository(
    isStaging:Boolean = false,
    private val ageConfigService: AgeConfigService = SdkService(isStaging),
    private val locationRemoteService: LocationRemoteService = LocationRemoteServiceProvider.instance,
) {

    /**
     *Check user from white list country or not
     * @param whiteListCountries is set of countriesCode
     * @return WhitelistStatus
     */
    private suspend fun isUserUnderWhiteListCountries(whiteListCountries: Set<String>): WhitelistStatus
    {
       // An empty set short-circuits to EMPTY, so no location request is made.
       return if (whiteListCountries.isEmpty())
        {
            WhitelistStatus.EMPTY
        }else
        {
            // The location is fetched at most once per call, and only when there is at least one
            // country to compare.
            val userLocation  = locationRemoteService.fetchUserLocation()
            // Country codes match case-insensitively, e.g. "sg" in the set matches a location code
            // of "SG".
            return if (whiteListCountries.any{countryCode -> countryCode.equals(userLocation.countryCode , ignoreCase = true)})
            {
                WhitelistStatus.WHITELISTED
            }else
            {
                WhitelistStatus.NOT_WHITELISTED
            }
        }
    }

    /**
     * Gets config and verification, building the manager with [managerFactory] for [context].
     * The whitelist countries are taken from the config for [channelName].
     */
    suspend fun getAgeConfigAndVerification(
        context: Context,
        channelName: String,
        managerFactory: (Context) -> AgeSignalManager = { context -> RealAgeSignalManager(context) },
    ): AgeSignalVerification {
        // The config is fetched first because the whitelist comes from it. Arguments are evaluated
        // in order, so the manager is built before the location is fetched.
        val config = ageConfigService.fetchAgeConfig()
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = config,
            manager = managerFactory(context),
            channelName = channelName,
            whitelistStatus = isUserUnderWhiteListCountries(config.getWhitelistCountriesForChannel(channelName))
        )
    }

    suspend fun getAgeConfigAndVerification(
        context: Context,
        channelName: ChannelName,
        managerFactory: (Context) -> AgeSignalManager = { context -> RealAgeSignalManager(context) },
    ): AgeSignalVerification {
        // Delegates using the string held by the ChannelName, so both overloads behave the same.
        return getAgeConfigAndVerification(context, channelName.channelName, managerFactory)
    }

    /**
     * Gets artificial config and corresponding verification response for various regions or states as per requirements
     * @param channelName ChannelName
     * @param whiteListCountries is set of countries code
     * @return AgeSignalVerification
     */
    suspend fun getAgeConfigAndVerificationFake(
        channelName: ChannelName,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        // The fetched config is passed through unchanged, but the whitelist status comes from the
        // caller's set, not from the config.
        val originalConfig = ageConfigService.fetchAgeConfig()
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = FakeAgeSignalManager.verified(),
            channelName = channelName.channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }

    /**
     * Gets config and fake age signal data from the API and returns [AgeSignalVerification].
     * Use this to get AgeSignalVerification directly from api response
     * @param channelName is channel name
     */
    suspend fun getAgeConfigAndVerificationFakeApi(
        channelName: ChannelName
    ): AgeSignalVerification {

       return getAgeConfigAndVerificationFakeApi( channelName = channelName.channelName)
    }

    suspend fun getAgeConfigAndVerificationFakeApi(
        channelName: String
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        // The fake data is a pair: first is the signal data, second is an error code that may be
        // null.
        val fakeData = ageConfigService.fetchFakeAgeSignalData()
        val ageSignalData = fakeData.first
        val errorCode = fakeData.second
        // An error code in the fake data takes precedence over the signal data
        val ageSignalManager: AgeSignalManager = if (errorCode != null) {
            FakeAgeSignalManagerWithError(errorCode)
        } else {
            FakeAgeSignalManager(ageSignalData)
        }

        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = ageSignalManager,
            channelName = channelName,
            whitelistStatus = isUserUnderWhiteListCountries(originalConfig.getWhitelistCountriesForChannel(channelName))
        )
    }

    /**
     **About verification status data received**
     * @param bypassEnabled Used to decide bypassAgeGateForDebugging for artificial verification status
     * @param age will be used to create config what is minimum age
     * @param ageLower will be used to find out from that age verify
     * @param ageUpper will be used to  find out to that age verify
     */
    suspend fun getAgeConfigAndVerificationFakeDeclared(
        bypassEnabled: Boolean,
        channelName: String,
        age: Int,
        ageLower: Int,
        ageUpper: Int?,
        useUpper : Boolean,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        // The minimum age, use flag and bypass are overridden, and this channel's entry in
        // appsConfig is replaced with the given countries joined by commas, e.g. setOf("SG", "MY")
        // becomes "SG,MY". Map plus replaces any existing entry for channelName.
        val revisedConfig = originalConfig.copy(
            age = age,
            isUpper = useUpper,
            bypassAge = bypassEnabled,
            appsConfig = originalConfig.appsConfig + (channelName to originalConfig.appConfigForChannel(channelName).copy(whiteListCountries = whiteListCountries.joinToString(","))),
        )

        // The status is computed from the same set written into the revised config, so both stay
        // consistent.
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = revisedConfig,
            manager = FakeAgeSignalManager.declared(ageLower, ageUpper),
            channelName = channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }
    /**
     * Reports the given error code through the fake manager, keeping the fetched config apart from
     * the optional bypass.
     */
    suspend fun getAgeConfigAndVerificationFakeError(
        bypassEnabled: Boolean,
        errorCode: Int,
        channelName: String
    ): AgeSignalVerification {

        var originalConfig = ageConfigService.fetchAgeConfig()
        // Bypass is only forced on, never off: when bypassEnabled is false the fetched
        // bypassAgeGateForDebugging value is kept, unlike the declared and supervised variants,
        // which overwrite it.
        if (bypassEnabled){
            originalConfig = originalConfig.copy(
                bypassAge = true
            )
        }

        // The whitelist status is fixed at NOT_WHITELISTED, so this path never fetches the user
        // location.
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = FakeAgeSignalManagerWithError(errorCode),
            channelName = channelName,
            whitelistStatus = WhitelistStatus.NOT_WHITELISTED
        )
    }

    /**
     * Reports a supervised range from ageLower to ageUpper, where ageUpper may be null, against a
     * config with the given minimum age.
     */
    suspend fun getAgeConfigAndVerificationFakeSupervised(
        bypassEnabled: Boolean,
        channelName: ChannelName,
        age: Int,
        ageLower: Int,
        ageUpper: Int?,
        useUpper : Boolean,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        // Only the age fields and bypass are overridden here; unlike the declared variant, the
        // channel's whitelist in appsConfig is left as fetched, and the given set only drives the
        // whitelist status.
        val revisedConfig = originalConfig.copy(
            age = age,
            isUpper = useUpper,
            bypassAge = bypassEnabled
        )

        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = revisedConfig,
            manager = FakeAgeSignalManager.supervised(ageLower, ageUpper),
            channelName = channelName.channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }

    /**
     * Uses the fetched config unchanged with a supervised-denied signal.
     */
    suspend fun getAgeConfigAndVerificationFakeSupervisedDenied(
        channelName: ChannelName,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = FakeAgeSignalManager.supervisedDenied(),
            channelName = channelName.channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }

    /**
     * Uses the fetched config unchanged with a supervised-pending signal.
     */
    suspend fun getAgeConfigAndVerificationFakeSupervisedPending(
        channelName: ChannelName,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = FakeAgeSignalManager.supervisedPending(),
            channelName = channelName.channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }

    /**
     * Uses the fetched config unchanged with an unknown signal.
     */
    suspend fun getAgeConfigAndVerificationFakeUnknown(
        channelName: ChannelName,
        whiteListCountries: Set<String>
    ): AgeSignalVerification {

        val originalConfig = ageConfigService.fetchAgeConfig()
        return AgeSignalProvider.getAgeSignalStatus(
            ageConfig = originalConfig,
            manager = FakeAgeSignalManager.unknown(),
            channelName = channelName.channelName,
            whitelistStatus = isUserUnderWhiteListCountries(whiteListCountries)
        )
    }
}
