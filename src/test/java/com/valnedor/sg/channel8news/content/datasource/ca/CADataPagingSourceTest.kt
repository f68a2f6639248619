/*
 * Checks that CADataPagingSource reports a listing request that fails as LoadResult.Error rather
 * than as an empty last page. It uses an ApiStandIn with nothing written to it, so every request
 * fails.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import androidx.paging.PagingSource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.CARepository
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CADataPagingSourceTest {

    @Test
    fun aListingThatFailsToLoadIsAnErrorNotTheLastPage() = ApiStandIn().use { api ->
        // Nothing is served, so the listing answers 404.
        val source = CADataPagingSource(CARepository(NetworkModule.provideCAService(api.cmsRetrofit())), FontVariant.SIMPLIFIED)

        // A Refresh with a null key and a load size of 20 asks for the first page. runBlocking is
        // needed because load suspends.
        val result = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) }

        // The result's text is the failure message, so a failing run shows what came back instead.
        assertTrue(result.toString(), result is PagingSource.LoadResult.Error)
    }
}
