/*
 * Pages the content list for one source, identified by tid, keyed by page numbers from 0. Page 0
 * also fetches the source's details and, when present, puts a header built from them and
 * isFollowing before the content items. The repository's pager decides the next key.
 */
package com.valnedor.sg.channel8news.content.datasource.sourcelisting

import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingItem
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.valnedor.sg.channel8news.content.model.Pager
import com.valnedor.sg.channel8news.content.repository.SourceListingRepository
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentDetails
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentItem

class SourceContentDataSource(
    private val tid: Int,
    private val sourceListingRepository: SourceListingRepository,
    private val isFollowing:Boolean
) : PagingSource<Int, SourceListingItem>() {
    override fun getRefreshKey(state: PagingState<Int, SourceListingItem>): Int? {
        var refreshKey: Int? = null

        state.anchorPosition?.let {
            // the key after the closest page's previous key, else the one before its next key
            refreshKey = state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)

        }

        return refreshKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SourceListingItem> {
       try {
            val page = params.key?:0
            val listingData =  sourceListingRepository.getSourceContentList(tid, page)
            // A null listing still lets page 0 succeed with the header alone and no next key.
            val list = listingData?.sourceContentList ?: listOf()
            val sourceDetails = if(page==0){sourceListingRepository.getSourceDetailsObjectByTid(tid)}else{
                 null
            }

            // Details are only fetched for page 0, so on any later page a null listing always ends
            // in this error.
            if(listingData==null && sourceDetails==null){
                return LoadResult.Error(Throwable())
            } else{
                val listData = mutableListOf<SourceListingItem>()
                if(page==0 && sourceDetails!=null){
                    // isFollowing is fixed when this source is built, so the header shows that
                    // value until a new source is created.
                    listData.add(SourceContentDetails(isFollowing,sourceDetails))
                }
                listData.addAll(list.map { SourceContentItem(it) })

                val prevKey = if (page > 0) page - 1 else null
                // The next key comes from the pager, not page+1: a missing pager, an empty list,
                // or nextPage of 0 or less ends paging; e.g. nextPage 3 with items loads 3 next,
                // while nextPage 3 with no items stops.
                val nextKey = if(listingData==null) null else{ val pager: Pager? = listingData.sourceContentPager; if(pager==null){null} else{
                    val resultNextKey = pager.nextPage
                    if(list.isEmpty() || resultNextKey<=0) null else resultNextKey
                } }

                return LoadResult.Page(data = listData, prevKey = prevKey, nextKey = nextKey)
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}
