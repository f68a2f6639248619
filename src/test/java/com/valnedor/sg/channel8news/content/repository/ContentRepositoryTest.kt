/*
 * Runs SynopsisRepository and SourceListingRepository against ApiStandIn. The synopsis listing is
 * joined with each programme's episodes, cut to episodeCount, and a listing page that is not
 * served gives null. Source details come as a flow with a single Success, or a single Error when
 * the source is not served. A plain nullable lookup sits alongside.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.di.module.NetworkModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {

    private val api = ApiStandIn()

    @After
    fun tearDown() = api.close()

    private fun programme(tid: String) = """{"name":"Drama $tid","tid":"$tid","description":"About $tid"}"""

    /**
     * The pager is null, so these episode lists carry no paging data.
     */
    private fun episodes(vararg titles: String) =
        """{"results":[${titles.joinToString(",") { """{"nid":"$it","title":"$it"}""" }}],"pager":null}"""

    @Test
    fun synopsisListingCarriesTheFirstEpisodesOfEachProgramme() = runBlocking {
        api.put("v1/entity-list/taxonomy/watch_program/category=synopsis/page=0",
            """{"results":[${programme("11")},${programme("12")}],"uuid":"listing"}""")
        // Episodes are fetched per programme under v1/episodes/<tid>.
        api.put("v1/episodes/11", episodes("a1", "a2", "a3"))
        api.put("v1/episodes/12", episodes("b1"))
        val repository = SynopsisRepository(NetworkModule.provideSynopsisService(api.cmsRetrofit()))

        // episodeCount 2 cuts a1, a2, a3 down to a1 and a2. b1 is under the limit and is kept as
        // is.
        val listing = repository.getSynopsisListing(page = 0, episodeCount = 2)!!

        assertEquals("listing", listing.uuid)
        assertEquals(listOf("11", "12"), listing.synopsisList!!.map { it.tid })
        assertEquals(listOf("a1", "a2"), listing.synopsisList!![0].episodeList!!.map { it.title })
        assertEquals(listOf("b1"), listing.synopsisList!![1].episodeList!!.map { it.title })
        // A page the API does not have ends the listing with null.
        assertNull(repository.getSynopsisListing(page = 1, episodeCount = 2))
    }

    @Test
    fun sourceDetailsComeAsSuccessAndAMissingSourceAsError() = runBlocking {
        api.put("v1/entity-list/taxonomy/source/tid=7",
            """{"results":[{"name":"联合早报","tid":"7","uuid":"s7","description":null}]}""")
        val repository = SourceListingRepository(NetworkModule.provideSourceListingService(api.cmsRetrofit()))

        // toList().single() checks that the flow emits exactly one value and completes.
        val found = repository.getSourceDetailsByTid(7).toList().single()
        assertEquals("联合早报", (found as Resource.Success).data.sourceList!!.single().name)
        assertEquals("s7", repository.getSourceDetailsObjectByTid(7)!!.uuid)

        // Nothing is written for tid 8, so the flow gives one Error and the object lookup gives
        // null.
        assertTrue(repository.getSourceDetailsByTid(8).toList().single() is Resource.Error)
        assertNull(repository.getSourceDetailsObjectByTid(8))
    }
}
