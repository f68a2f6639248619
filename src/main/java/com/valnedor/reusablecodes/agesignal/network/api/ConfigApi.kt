package com.valnedor.reusablecodes.agesignal.network.api

import com.valnedor.reusablecodes.agesignal.network.model.FakeSignalDataResponse
import com.valnedor.reusablecodes.agesignal.network.model.SdkConfigResponse

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit interface for fetching age verification configuration
 * and a debug mock endpoint for fake age signals.
 */
interface ConfigApi {
    /**
     * The caller supplies the path: an absolute URL replaces the Retrofit base URL, and a relative
     * one is resolved against it.
     */
    @GET
    suspend fun fetchAgeConfig(@Url fullPath: String): SdkConfigResponse

    /**
     * Mock endpoint that simulates an age signals response. Returns a
     * userStatus + optional age range and error code.
     *
     * userStatus values:
     *   0=VERIFIED, 1=SUPERVISED, 2=SUPERVISED_APPROVAL_PENDING,
     *   3=SUPERVISED_APPROVAL_DENIED, 4=UNKNOWN, 5=DECLARED
     */
    @GET("api/charles/map/local")
    suspend fun fetchFakeAgeSignal(): FakeSignalDataResponse
}
