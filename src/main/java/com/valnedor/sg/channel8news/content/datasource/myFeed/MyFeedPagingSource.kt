/*
 * Pages the personal feed for the Paging library by asking MyFeedRepository for numbered pages of
 * 20 with a fixed query. Each hit gets the font variant and becomes a Story at the chosen text
 * size. It is then wrapped as a BannerStraightStory with a light background and feed spacing, and
 * styled again with applyFontVariant. Keys start at 0 and step by one, and a page with no hits
 * ends forward paging.
 */
package com.valnedor.sg.channel8news.content.datasource.myFeed

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.BannerStraightStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

class MyFeedPagingSource(
    private val myFeedRepository: MyFeedRepository,
    private val textSize: TextSize,
    private val fontVariant: FontVariant
) :
    PagingSource<Int, LandingItem>() {

    /**
     * Builds one item per hit and keeps their order. All hits get the variant before any is
     * converted, and toList returns a new read-only list rather than the mutable builder.
     */
    private fun getList(hits: List<SearchResult>): List<LandingItem> {
        val list = mutableListOf<LandingItem>()
        hits.forEach {
            it.updateVariant(fontVariant)
        }
        for(data in hits) {
            list.add(toLandingItem(data.toStory(textSize)).applyFontVariant(fontVariant))
        }
        return list.toList()
    }

    /**
     * The date is hidden, and the banner takes the text size stored on the Story rather than this
     * source's textSize field.
     */
    private fun toLandingItem(
        data: Story
    ): LandingItem {
        val attribute = LandingItemAttribute(
            backgroundColor = R.color.bg_item_view_light_2,
            verticalSpacing = R.dimen.my_feed_vertical_spacing
        )
        return BannerStraightStory(
            data,
            landingItemAttribute = attribute,
            showDate = false,
            textSize = data.textSize
        )
    }


    override fun getRefreshKey(state: PagingState<Int, LandingItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LandingItem> {

        val pageIndex = params.key ?: 0

        try {
            val response = myFeedRepository.loadMyFeed(
                queryString, pageIndex, initialLoadSize
            )
            // This counts raw hits. Because getList makes one item per hit, the result matches
            // checking the built data. For example, key 0 with hits gives prevKey null and nextKey
            // 1.
            val nextKey = if (response.hits.isEmpty()) null else pageIndex + 1
            val data = getList(response.hits)

            return LoadResult.Page(
                data = data,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    companion object {
        private const val queryString = " "
    }

    private var initialLoadSize: Int = 20

}
