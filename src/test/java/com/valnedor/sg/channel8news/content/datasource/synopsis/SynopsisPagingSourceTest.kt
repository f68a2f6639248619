/*
 * Follows SynopsisPagingSource through the synopsis listing pages served by ApiStandIn. The first
 * page has no previous key and takes its next key from the pager. The second page gives prevKey 0
 * and no next key, because its next_page is 0. A page with no file on the server ends the list
 * with an empty Page rather than an error.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.paging.PagingSource
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SynopsisPagingSourceTest {

    private val api = ApiStandIn()

    @After
    fun tearDown() = api.close()

    /**
     * Builds one listing page. Only the tids and next_page change between pages.
     */
    private fun page(nextPage: Int, vararg tids: String) = """{"results":[${
        tids.joinToString(",") { """{"name":"Drama $it","tid":"$it","description":"About $it"}""" }
    }],"pager":{"count":3,"pages":2,"items_per_page":2,"current_page":0,"next_page":$nextPage}}"""

    /**
     * Every load is an Append of 2 items, with a null key mapped to 0. The cast makes the test
     * fail on any result that is not a Page.
     */
    private fun load(source: SynopsisPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Append(key ?: 0, 2, false)) as PagingSource.LoadResult.Page<Int, SynopsisObjectWithDetails>
    }

    @Test
    fun pagesFollowTheListingPagerUntilItEnds() {
        api.put("v1/entity-list/taxonomy/watch_program/category=synopsis/page=0", page(1, "1", "2"))
        api.put("v1/entity-list/taxonomy/watch_program/category=synopsis/page=1", page(0, "3"))
        val source = SynopsisPagingSource(
            SynopsisRepository(NetworkModule.provideSynopsisService(api.cmsRetrofit())), 4, FontVariant.SIMPLIFIED
        )

        val first = load(source, null)
        assertEquals(listOf("1", "2"), first.data.map { it.synopsisObject.tid })
        assertNull(first.prevKey)
        // nextKey 1 is page 0's next_page.
        assertEquals(1, first.nextKey)

        val last = load(source, first.nextKey)
        assertEquals(listOf("3"), last.data.map { it.synopsisObject.tid })
        // prevKey is one less than the loaded key 1, giving 0. next_page 0 leaves no next key.
        assertEquals(0, last.prevKey)
        assertNull(last.nextKey)

        // A page the API cannot give ends the list instead of failing it.
        val missing = load(source, 2)
        assertEquals(emptyList<SynopsisObjectWithDetails>(), missing.data)
        assertNull(missing.nextKey)
    }
}
