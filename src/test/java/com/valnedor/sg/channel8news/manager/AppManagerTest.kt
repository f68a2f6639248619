/*
 * Checks AppManager over the DEP_PREF_APP SharedPreferences with Gson. It covers the defaults,
 * persistence, the one-shot language event and weather data stored as JSON that round-trips and
 * clears to null. A second AppManager built on the same prefs is how each test shows that a value
 * reached storage rather than staying in memory.
 */
package com.valnedor.sg.channel8news.manager

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.navigation.model.WeatherData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE)

    @Test
    fun settingsPersistAndLanguageChangesArriveOnce() {
        val manager = AppManager(prefs, Gson())
        assertEquals("zh_SG", manager.languageCode)
        assertEquals(TextSize.MEDIUM, manager.textSize)

        manager.languageCode = "en"
        val event = manager.languageFlow.value!!
        // The event gives up its content once and returns null on the second read, so the change
        // is handled by only one consumer.
        assertEquals("en", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("en", AppManager(prefs, Gson()).languageCode)
    }

    @Test
    fun storedJsonObjectsRoundTripAndClearToNull() {
        val manager = AppManager(prefs, Gson())
        assertNull(manager.weatherData)
        val weather = WeatherData(icon = listOf("sunny"), data = "31°C", textSize = TextSize.LARGE)
        manager.weatherData = weather
        // The new manager reads back the JSON the first one wrote, so any field Gson does not
        // restore breaks the equality here.
        assertEquals(weather, AppManager(prefs, Gson()).weatherData)
        // The flow carries the assigned value at once, without a reload from prefs.
        assertEquals(weather, manager.weatherDataFlow.value)
        manager.weatherData = null
        // Once null is assigned, a fresh manager reading the same prefs finds no weather data.
        assertNull(AppManager(prefs, Gson()).weatherData)
    }
}
