/*
 * Looks up the user's country from a response header and turns it into a UserLocation.
 * fetchUserLocation calls the private fetcher, which wraps the outcome in an APIResult. A Success
 * is mapped with toUserLocation, and any other result falls back to emptyUserLocation, so callers
 * never see an exception other than cancellation.
 */
package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.network.api.LocationService
import com.valnedor.reusablecodes.agesignal.network.model.APIResult
import com.valnedor.reusablecodes.agesignal.network.model.LocationResponse
import com.valnedor.reusablecodes.agesignal.network.model.toUserLocation
import com.valnedor.reusablecodes.agesignal.network.model.UserLocation
import com.valnedor.reusablecodes.agesignal.network.model.emptyUserLocation

import java.util.concurrent.CancellationException

class LocationRemoteService(private val locationService: LocationService) {
    /**
     * The header is read only on a successful response, and orEmpty turns a missing header into an
     * empty code as well.
     */
    private suspend fun fetchUserLocationResponse(): APIResult<LocationResponse> = try {
        val response = locationService.fetchUserLocation()
        // An unsuccessful response still yields a result, with an empty country code
        APIResult.Success(
            data = LocationResponse(
                countryCode = if (response.isSuccessful) response.headers()["X-Geo-Country"].orEmpty() else ""
            )
        )
    } catch (cancellationException: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating instead of being turned into an
        // Error result.
        throw cancellationException
    } catch (exception: Exception) {
        APIResult.Error(message = "Exception error: ${exception.localizedMessage}")
    }

    suspend fun fetchUserLocation(): UserLocation {
        return when (val result = fetchUserLocationResponse()) {
            is APIResult.Success -> result.data.toUserLocation()
            else -> emptyUserLocation()
        }
    }
}
