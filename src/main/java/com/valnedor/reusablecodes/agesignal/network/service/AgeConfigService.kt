/*
 * Suspend contract for loading the age configuration and a fake age signal paired with an optional
 * code.
 */
package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig

interface AgeConfigService {
    suspend fun fetchAgeConfig(): AgeConfig
    suspend fun fetchFakeAgeSignalData(): Pair<AgeSignalData, Int?>
}
