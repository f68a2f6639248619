/*
 * Drives EpisodePagingSource against ApiStandIn files for one programme and its episode pages. A
 * load with a null key gives the programme's EpisodeDetails header followed by page 0's episodes.
 * A load with a numeric key gives only that page's episodes. A pager next_page of 0, or an empty
 * later page, leaves no next key. A missing programme, or a missing later page, gives
 * LoadResult.Error.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.paging.PagingSource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeItem
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeListingItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpisodePagingSourceTest {

    /**
     * The server is started when the test instance is built, so each test gets its own process and
     * content folder.
     */
    private val api = ApiStandIn()

    @After
    fun tearDown() = api.close()

    /**
     * isDramaFollowing is true here, and the first test reads it back as the header's isFollowing.
     */
    private fun source(tid: Int) = EpisodePagingSource(
        tid, SynopsisRepository(NetworkModule.provideSynopsisService(api.cmsRetrofit())),
        isDramaFollowing = true, screenMode = "light", textSize = TextSize.MEDIUM, fontVariant = FontVariant.SIMPLIFIED
    )

    /**
     * Every load is a Refresh of 15 items. The key alone decides the case: null means the header
     * plus page 0, and a number means that episode page only.
     */
    private fun load(source: EpisodePagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 15, false))
    }

    /**
     * Builds one episode page. The tests show next_page deciding the next key: 1 gives nextKey 1,
     * and 0 gives null.
     */
    private fun episodes(nextPage: Int, vararg nids: String) = """{"results":[${
        nids.joinToString(",") { """{"nid":"$it","title":"Episode $it"}""" }
    }],"pager":{"count":3,"pages":2,"current_page":0,"next_page":$nextPage}}"""

    @Test
    fun dramaLandingListsTheProgrammeThenItsEpisodesPageByPage() {
        // ApiStandIn.put appends .json to each path, so these paths mirror the request paths the
        // service asks for.
        api.put("v1/program/7", """{"results":[{"tid":"7","name":"Drama 7","uuid":"u7"}]}""")
        api.put("v1/episodes/7/page=0", episodes(1, "70", "71"))
        api.put("v1/episodes/7/page=1", episodes(0, "72"))
        val source = source(7)

        val first = load(source, null) as PagingSource.LoadResult.Page<Int, EpisodeListingItem>
        // Only the first page leads with the programme header. The episodes follow it, which is
        // why the next check drops one item.
        val header = first.data.first() as EpisodeDetails
        assertEquals("7", header.episodeDetail.tid)
        assertTrue(header.isFollowing)
        assertEquals(listOf("70", "71"), first.data.drop(1).map { (it as EpisodeItem).episodeItem.nid })
        // nextKey 1 comes from page 0's next_page of 1.
        assertEquals(1, first.nextKey)

        // Later pages hold episodes only, and next page 0 ends the list.
        val last = load(source, first.nextKey) as PagingSource.LoadResult.Page<Int, EpisodeListingItem>
        assertEquals(listOf("72"), last.data.map { (it as EpisodeItem).episodeItem.nid })
        assertNull(last.nextKey)
    }

    @Test
    fun aDramaWithoutEpisodesShowsItsDetailAloneAndOneWithNeitherFails() {
        // Programme 8 has no episode file, so its first page is the header alone. Programme 9 has
        // no programme file either, and that is what fails.
        api.put("v1/program/8", """{"results":[{"tid":"8","name":"Drama 8"}]}""")

        val alone = load(source(8), null) as PagingSource.LoadResult.Page<Int, EpisodeListingItem>
        assertEquals(1, alone.data.size)
        assertTrue(alone.data.single() is EpisodeDetails)
        assertNull(alone.nextKey)

        assertTrue(load(source(9), null) is PagingSource.LoadResult.Error)
    }

    @Test
    fun anEmptyLaterPageEndsTheListAndAFailedOneIsAnError() {
        // No programme file is written in this test. Key 1 still loads because a later page reads
        // only its episode file. Key 2 has no file, so it gives an Error.
        api.put("v1/episodes/7/page=1", """{"results":[],"pager":{"count":2,"pages":2,"current_page":1,"next_page":0}}""")

        val end = load(source(7), 1) as PagingSource.LoadResult.Page<Int, EpisodeListingItem>
        assertTrue(end.data.isEmpty())
        assertNull(end.nextKey)
        assertTrue(load(source(7), 2) is PagingSource.LoadResult.Error)
    }
}
