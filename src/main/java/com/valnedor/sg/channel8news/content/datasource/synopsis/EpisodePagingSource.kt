package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeItem
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeListingItem

/**
 * A drama's episodes page by page; the first page starts with the programme's detail row. Next
 * page 0, or a missing page, ends the list. With no episodes at all the detail row is shown alone,
 * and without it either the load fails.
 */
class EpisodePagingSource(
    private val tId: Int,
    private val synopsisRepository: SynopsisRepository,
    private val isDramaFollowing: Boolean,
    private val screenMode: String,
    private val textSize: TextSize,
    private val fontVariant: FontVariant
) : PagingSource<Int, EpisodeListingItem>() {

    override fun getRefreshKey(state: PagingState<Int, EpisodeListingItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EpisodeListingItem> {
        val page = params.key ?: 0
        val listing = synopsisRepository.getAllSynopsisListingEpisodesByTid(tId, page)
        val episodes = listing?.synopsisEpisodeList.orEmpty()
        val items = mutableListOf<EpisodeListingItem>()
        if (page == 0) {
            synopsisRepository.getSingleProgramDetailsByTidForDatasource(tId)?.let {
                items.add(EpisodeDetails(isDramaFollowing, it, screenMode, textSize))
            }
        }
        if ((page == 0 || listing == null) && episodes.isEmpty() && items.isEmpty()) {
            return LoadResult.Error(IllegalStateException("No episodes for tid $tId, page $page"))
        }
        episodes.mapTo(items) { EpisodeItem(it, screenMode, textSize) }
        return LoadResult.Page(
            data = items.map { it.applyFontVariant(fontVariant) },
            prevKey = null,
            nextKey = listing?.synopsisEpisodePager?.nextPage?.takeIf { it != 0 && episodes.isNotEmpty() }
        )
    }
}
