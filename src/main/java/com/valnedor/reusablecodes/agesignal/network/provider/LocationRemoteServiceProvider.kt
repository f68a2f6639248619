package com.valnedor.reusablecodes.agesignal.network.provider

import com.valnedor.reusablecodes.agesignal.network.service.LocationRemoteService

/**
 * Provider for the shared [LocationRemoteService] instance.
 *
 * Usage:
 * ```
 * val locationService = LocationRemoteServiceProvider.instance
 * ```
 *
 * @see LocationRemoteService for service contract details.
 */
object LocationRemoteServiceProvider {

    /**
     * Lazy-initialized singleton instance of [LocationRemoteService]
     *
     * - Created on first access
     * - Uses the shared [RetrofitProvider.locationService] implementation
     * - Thread-safe by default
     */
    private val locationRemoteService: LocationRemoteService by lazy {
        // First access also lazily builds RetrofitProvider's shared OkHttpClient and Retrofit
        // service.
        LocationRemoteService(RetrofitProvider.locationService)
    }

    /**
     * Accessor for the singleton instance
     *
     * Returns the same instance for all calls.
     *
     * @return Shared singleton instance of [LocationRemoteService]
     */
    val instance: LocationRemoteService
        get() = locationRemoteService
}
