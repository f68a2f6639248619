/*
 * Pages an author's stories by integer page number, starting at zero. Each load asks the
 * repository for a page of story ids, fetches the matching stories, and turns each one into a
 * banner item styled with the given text size and font variant. Ids from successful pages pile up
 * in one shared list, which page zero clears. After each successful page the whole list goes back
 * to the repository. A page with no ids gives a null next key, which ends forward paging.
 */
package com.valnedor.sg.channel8news.content.datasource.author

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.AuthorRepository
import com.valnedor.sg.channel8news.ui.author.adapter.AuthorBannerStory
import com.valnedor.sg.channel8news.ui.author.adapter.AuthorItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorPagingSource(
    private val authorId: String,
    private val authorRepository: AuthorRepository,
    private val textSize: TextSize,
    private val fontVariant: FontVariant,
) : PagingSource<Int, AuthorItem>() {

    // Ids of all stories loaded so far, cached for the author
    private val idList = arrayListOf<String>()

    /**
     * Refresh restarts at the page holding the anchor: its previous key plus one, or its next key
     * minus one when it has no previous key. For example, a prevKey of 2 gives page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, AuthorItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AuthorItem> {
        return try {
            val currentPage = params.key ?: 0
            val resource = authorRepository.loadAuthorPaging(authorId, currentPage)
            when (resource) {
                is Resource.Success -> {
                    val nidList = resource.data.result ?: emptyList()
                    val nextKey = if (nidList.isEmpty()) null else currentPage.plus(1)
                    val storyIdList = nidList.map { it.nid }
                    val storyItems = getStoryAndAdList(storyIdList)

                    // The ids are cached only after the stories have loaded. If loading throws,
                    // the catch turns it into an error result and the cache is left unchanged.
                    cacheStoryList(currentPage, storyIdList)
                    LoadResult.Page(
                        prevKey = if (currentPage == 0) null else currentPage.minus(1),
                        nextKey = nextKey,
                        data = storyItems,
                    )
                }
                is Resource.Error -> {
                    LoadResult.Error(resource.error)
                }
                else -> {
                    LoadResult.Error(IllegalStateException("Unknown result type"))
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // The first page resets the cached id list
    private suspend fun cacheStoryList(page: Int, ids: List<String>) {
        // Page zero clears ids kept from an earlier load, so reloading from the start does not
        // duplicate them.
        page.takeIf { it == 0 }?.apply {
            idList.clear()
        }
        idList.addAll(ids)
        // The repository gets the whole list built up so far, not just this page's ids.
        authorRepository.updateCacheStoryList(authorId, idList)
    }

    private suspend fun getStoryAndAdList(ids: List<String>): List<AuthorItem> =
        withContext(Dispatchers.IO) {
            val list = mutableListOf<AuthorItem>()
            val storyItems = authorRepository.getStoryByIds(ids)
                .map { item -> item.toStoryItem() }
                .map { item -> item.toAuthorItem() }
            list += storyItems
            list
        }

    private fun Story.toAuthorItem(): AuthorItem {
        return AuthorBannerStory(
            story = this,
            horizontalSpacing = R.dimen.common_space_x3
        ).applyFontVariant(fontVariant)
    }

    /**
     * Any item that is not a StoryWithDetailsEntity throws here, and load reports that as a
     * LoadResult.Error.
     */
    private fun Any.toStoryItem(): Story = when (this) {
        is StoryWithDetailsEntity -> {
            this.toRelatedStory(textSize).applyFontVariant(fontVariant)
        }
        else -> throw Exception()
    }
}
