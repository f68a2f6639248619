/*
 * Pages CA listings for the Paging library by calling CARepository.getCAListing with a zero-based
 * page number. Every item on a page is paired with the uuid of the response it came from and is
 * given the font variant. A Resource.Error with no available data becomes a load error. An error
 * that still carries data is shown as a normal page.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.content.model.CAObject
import com.valnedor.sg.channel8news.content.model.CAObjectWithUUID
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.CARepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

class CADataPagingSource(
    private val caRepository: CARepository,
    private val fontVariant: FontVariant
) :
    PagingSource<Int, CAObjectWithUUID>() {

    private fun addUuid(caObject: CAObject, uuid: String?): CAObjectWithUUID {
        return CAObjectWithUUID(
            caObject = caObject, uuid = uuid
        ).applyFontVariant(
            fontVariant
        )
    }


    /**
     * The anchor's page key is its prevKey plus one, or its nextKey minus one when it has no
     * previous page, so a first page with nextKey 1 yields 0.
     */
    override fun getRefreshKey(state: PagingState<Int, CAObjectWithUUID>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CAObjectWithUUID> {

        val pageIndex = params.key ?: 0

        try {
            val response = caRepository.getCAListing(
                page = pageIndex
            )
            val availableData = response.availableData
            if (response is Resource.Error && availableData == null) return LoadResult.Error(response.error)

            // Otherwise a null availableData and a null or empty caList all give an empty page,
            // and that ends paging.
            val data = if(availableData?.caList.isNullOrEmpty()){
                listOf()
            }else{
                // The !! operators are reached only after the check above has found a non-empty
                // caList. Every item on the page shares the response's uuid.
                availableData!!.caList!!.map { addUuid(it, availableData.uuid) }
            }

            // For example, page 4 with items gives prevKey 3 and nextKey 5.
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
}
