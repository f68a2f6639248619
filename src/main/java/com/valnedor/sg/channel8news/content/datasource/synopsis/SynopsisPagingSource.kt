package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

/**
 * Drama programmes page by page, each with its first [cCode] episodes and the listing's uuid. Paging follows the
 * listing's pager: next page 0, or no listing at all, ends the list.
 */
class SynopsisPagingSource(
    private val synopsisRepository: SynopsisRepository,
    private val cCode: Int,
    private val fontVariant: FontVariant
) : PagingSource<Int, SynopsisObjectWithDetails>() {

    override fun getRefreshKey(state: PagingState<Int, SynopsisObjectWithDetails>): Int? =
        state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SynopsisObjectWithDetails> {
        val page = params.key ?: 0
        val listing = synopsisRepository.getSynopsisListing(page, cCode)
        val data = listing?.synopsisList
        return LoadResult.Page(
            data = data.orEmpty().map { it.applyFontVariant(fontVariant).toSynopsisListingWithDetails(listing?.uuid) },
            prevKey = if (page > 0) page - 1 else null,
            nextKey = if (data == null) null else listing.pager?.nextPage?.takeIf { it != 0 }
        )
    }
}
