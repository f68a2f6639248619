/*
 * Checks how AgeConfigRepository turns a fetched platform config, the user's country and an
 * age-signal manager's answer into an AgeSignalVerification. config() builds one PlatformConfig
 * whose popup and apps maps are both keyed by "8world". repository() wires a fake ConfigApi and a
 * fake LocationService into SdkService and LocationRemoteService. verify() then runs
 * getAgeConfigAndVerification for the "8world" channel with whichever manager a test passes. A
 * null response makes every config fetch throw IOException, which is how the offline path is
 * reached.
 */
package com.valnedor.reusablecodes.agesignal.repository

import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.network.api.ConfigApi
import com.valnedor.reusablecodes.agesignal.network.api.LocationService
import com.valnedor.reusablecodes.agesignal.network.manager.AgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManager
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalManagerWithError
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalsException
import com.valnedor.reusablecodes.agesignal.network.model.AppsConfig
import com.valnedor.reusablecodes.agesignal.network.model.FakeSignalDataResponse
import com.valnedor.reusablecodes.agesignal.network.model.LocationResponse
import com.valnedor.reusablecodes.agesignal.network.model.PlatformConfig
import com.valnedor.reusablecodes.agesignal.network.model.PopupMessage
import com.valnedor.reusablecodes.agesignal.network.model.SdkConfigResponse
import com.valnedor.reusablecodes.agesignal.network.service.LocationRemoteService
import com.valnedor.reusablecodes.agesignal.network.service.SdkService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AgeConfigRepositoryTest {

    /**
     * Blocked results are compared with this value by equals, so a block is expected to carry the
     * popup filed under the channel key that verify() passes.
     */
    private val popup = PopupMessage("Blocked", "Too young")

    /**
     * The parameters are Any? so tests can pass loosely typed values such as "18", "yes" or 1
     * where a number or flag is read; whitelist is a comma-separated country list such as "sg,
     * my".
     */
    private fun config(
        age: Any? = 18, isUpper: Any? = false, bypass: Any? = false, whitelist: String = "",
    ) = SdkConfigResponse(
        PlatformConfig(age, isUpper, bypass, mapOf("8world" to popup), mapOf("8world" to AppsConfig(whitelist)))
    )

    private fun repository(response: SdkConfigResponse?, country: String = "US"): AgeConfigRepository {
        val api = object : ConfigApi {
            // A null response turns the fetch into an IOException, the unreachable-config case of
            // the last test.
            override suspend fun fetchAgeConfig(fullPath: String) = response ?: throw IOException("offline")
            // The fake-signal endpoint fails with IOException in every test here.
            override suspend fun fetchFakeAgeSignal(): FakeSignalDataResponse = throw IOException("offline")
        }
        val location = object : LocationService {
            // The country travels in the X-Geo-Country header while the body field stays empty;
            // the whitelist cases differ only in this header, SG against US.
            override suspend fun fetchUserLocation(): Response<LocationResponse> =
                Response.success(LocationResponse(""), Headers.headersOf("X-Geo-Country", country))
        }
        return AgeConfigRepository(false, SdkService(configApiOverride = api), LocationRemoteService(location))
    }

    /**
     * The manager comes through a lambda, so one repository can be checked against several
     * managers; runBlocking lets the suspend call run in a plain JUnit test.
     */
    private fun verify(repository: AgeConfigRepository, manager: AgeSignalManager) = runBlocking {
        repository.getAgeConfigAndVerification(RuntimeEnvironment.getApplication(), "8world") { manager }
    }

    @Test
    fun declaredAgeBelowTheConfiguredAgeIsBlockedWithTheChannelPopup() {
        val repository = repository(config(age = "18"))
        // Without isUpper the lower bound decides: 13 is below 18 and blocks, 18 is not below 18
        // and passes.
        assertEquals(AgeSignalVerification.Blocked(popup), verify(repository, FakeAgeSignalManager.declared(13, 17)))
        assertEquals(AgeSignalVerification.Allowed, verify(repository, FakeAgeSignalManager.supervised(18, 20)))
        // With isUpper the upper bound decides.
        assertEquals(AgeSignalVerification.Allowed, verify(repository(config(isUpper = "yes")), FakeAgeSignalManager.declared(13, 18)))
    }

    @Test
    fun deniedOrPendingSupervisionBlocksUnlessBypassedOrWhitelisted() {
        // Under the defaults (age 18, no bypass, empty whitelist), denied and pending supervision
        // both block with the channel popup.
        assertEquals(AgeSignalVerification.Blocked(popup), verify(repository(config()), FakeAgeSignalManager.supervisedDenied()))
        assertEquals(AgeSignalVerification.Blocked(popup), verify(repository(config()), FakeAgeSignalManager.supervisedPending()))
        // A bypass given as the number 1 lets a denied supervision through.
        assertEquals(AgeSignalVerification.Allowed, verify(repository(config(bypass = 1)), FakeAgeSignalManager.supervisedDenied()))
        // The whitelist is written in lower case with a space after the comma, while the header
        // says "SG"; the match is still expected, and a US user with the same list stays blocked.
        assertEquals(AgeSignalVerification.Allowed,
            verify(repository(config(whitelist = "sg, my"), country = "SG"), FakeAgeSignalManager.supervisedDenied()))
        assertEquals(AgeSignalVerification.Blocked(popup),
            verify(repository(config(whitelist = "sg, my"), country = "US"), FakeAgeSignalManager.supervisedDenied()))
        // An unknown status passes under the default config.
        assertEquals(AgeSignalVerification.Allowed, verify(repository(config()), FakeAgeSignalManager.unknown()))
    }

    @Test
    fun unreachableConfigFallsBackToAge18AndAFailedCheckRaisesItsError() {
        // With no config reachable, a declared 16–17 user is blocked as if the age were 18, and
        // the popup title comes from the repository, since there is no config to supply one.
        val offline = repository(null)
        val blocked = verify(offline, FakeAgeSignalManager.declared(16, 17)) as AgeSignalVerification.Blocked
        assertEquals("Age restriction notice", blocked.popupMessage.title)
        // A manager failing with code -3 makes verify() throw FakeAgeSignalsException carrying
        // that code instead of returning a verification.
        val error = assertThrows(FakeAgeSignalsException::class.java) { verify(offline, FakeAgeSignalManagerWithError(-3)) }
        assertEquals(-3, error.errorCode)
    }
}
