/*
 * Pages bookmarked stories for the Paging library by asking BookmarkRepository for one numbered
 * page at a time, with a fixed query and a page size of 20. Each returned SearchResult gets the
 * font variant, is turned into a Story at the chosen text size and is wrapped as a BookmarkStory,
 * so items reach the list already styled. Page keys are zero-based integers that step by one. An
 * empty page ends forward paging, and page 0 has no previous key.
 */
package com.valnedor.sg.channel8news.content.datasource.bookmark

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkItem
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStory
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

class BookmarkPagingSource(
    private val bookmarkRepository: BookmarkRepository,
    private val textsize: TextSize,
    private val fontVariant: FontVariant
) :
    PagingSource<Int, BookmarkItem>() {

    /**
     * Works in three passes in this order: every hit gets the font variant before any toStory
     * call, then each Story is wrapped. The output keeps the order of hits, with one item per hit.
     */
    private fun getList(hits: List<SearchResult>): List<BookmarkItem> {
        hits.forEach {
            it.updateVariant(fontVariant)
        }
        val contents = mutableListOf<Story>()

        hits.forEach {
            contents.add(it.toStory(textsize))
        }
        val list = mutableListOf<BookmarkItem>()

        contents.forEach {
            list.add(toBookmarkItem(it))
        }
        return list
    }

    private fun toBookmarkItem(data: Story): BookmarkItem {
        return BookmarkStory(
            data, false
        ).applyFontVariant(
            fontVariant
        )
    }


    /**
     * Recovers the key of the page that holds the anchor. A page with prevKey 2 gives 3, and the
     * first page, with prevKey null and nextKey 1, gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, BookmarkItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookmarkItem> {

        try {
            val pageIndex = params.key ?: 0

            val response = bookmarkRepository.loadBookmarks(
                queryString, pageIndex, initialLoadSize
            )
            val data = getList(response.hits)
            val nextKey = if (data.isEmpty()) null else pageIndex + 1
            return LoadResult.Page(
                data = data,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = nextKey,
                LoadResult.Page.COUNT_UNDEFINED,
                LoadResult.Page.COUNT_UNDEFINED
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    companion object {
        private const val queryString = " "
    }

    private val initialLoadSize = 20
}
