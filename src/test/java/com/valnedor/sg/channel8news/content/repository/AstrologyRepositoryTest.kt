/*
 * Runs AstrologyRepository against ApiStandIn and the app's Room database. fetchAstrologyList
 * reads the horoscope landing, stores its terms in server order and records the landing uuid. It
 * then stores details for each related id the server can answer. The flows read back what was
 * stored, filtered by type or by detail ids.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.di.module.DatabaseModule
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.astrology.adapter.TYPE_HOROSCOPE
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AstrologyRepositoryTest {

    private val api = ApiStandIn()
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())

    /**
     * The database is closed before the server process is stopped. Both belong to this test
     * instance.
     */
    @After
    fun tearDown() {
        database.close()
        api.close()
    }

    private fun repository() = AstrologyRepository(
        NetworkModule.provideHoroscopeService(api.cmsRetrofit()),
        DatabaseModule.provideAstrologyDao(database),
        DatabaseModule.provideAstrologyDetailsDao(database),
        DatabaseModule.provideTransactionExecutor(database)
    )

    @Test
    fun horoscopeLandingIsStoredInServerOrderWithItsPredictions() = runBlocking {
        // Terms arrive as tid 2 then 1, to show that server order is kept rather than tid order.
        // The third is a Zodiac term whose related id is not numeric.
        api.put("v1/entity-list/horoscope", """{"uuid":"landing-1","result":[
            {"tid":"2","term_name":"金牛座","parent_term":"Horoscope","related_content_id":"202"},
            {"tid":"1","term_name":"白羊座","parent_term":"Horoscope","related_content_id":"201"},
            {"tid":"9","term_name":"鼠","parent_term":"Zodiac","related_content_id":"not-a-number"}]}""")
        api.put("v1/horoscope/201", """{"result":[{"nid":"201","name":"白羊座","short_title":"3.21-4.19","parent_target_id":"2",
            "content":[{"body":"today"},{"body":"week"},{"body":"month"}],"link":"/horoscope/201","uuid":"u201"}]}""")
        val repository = repository()

        assertTrue(repository.fetchAstrologyList() is Resource.Success)

        val horoscopes = repository.getAstrologyList(TYPE_HOROSCOPE).first()
        // Terms are stored in server order, not sorted by tid.
        assertEquals(listOf("金牛座", "白羊座"), horoscopes.map { it.chineseName })
        assertEquals(listOf("202", "201"), horoscopes.map { it.detailsId })
        // Type 1 returns one entry, with a null detailsId. The only term outside the horoscope
        // list is the Zodiac one, whose related id is "not-a-number".
        assertEquals(listOf(null), repository.getAstrologyList(1).first().map { it.detailsId })
        assertEquals("landing-1", repository.uuidForAstrologyLanding.value)

        // 202 has no details on the server: only 201's are stored, with its three predictions.
        val details = repository.getAstrologyDetails(listOf("201", "202")).first().single()
        // The three content bodies become today, week and month predictions, in that order.
        assertEquals(listOf("today", "week", "month"), listOf(details.todayPrediction, details.weekPrediction, details.monthPrediction))
        assertEquals(TYPE_HOROSCOPE, details.type)
        assertEquals("3.21-4.19", details.shortTitle)
    }
}
