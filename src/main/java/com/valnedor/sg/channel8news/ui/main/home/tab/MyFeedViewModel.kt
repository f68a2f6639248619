/*
 * Exposes paged My Feed content that restarts whenever the text size or font variant setting
 * changes. It combines the two setting flows, builds a fresh Pager for each pair, and switches to
 * the newest pager's flow. The result is cached in viewModelScope and shared by every collector.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.myFeed.MyFeedPagingSource
import com.valnedor.sg.channel8news.content.repository.MyFeedRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Opt-in is needed because flatMapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MyFeedViewModel @Inject constructor(
    private val myFeedRepository: MyFeedRepository,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    /**
     * Each combined emission creates a new Pager with pages of 20 items. Its factory passes the
     * current size and variant into every MyFeedPagingSource it creates.
     */
    private val myFeedPagingData =
        combine(
            textSizeRepository.textSizeFlow,
            fontVariantRepository.fontVariantFlow
        ) { size, variant ->
            Pager(
                config = PagingConfig(
                    pageSize = 20
                ),
                pagingSourceFactory = {
                    MyFeedPagingSource(
                        myFeedRepository, size, variant
                    )
                },
            ).flow

        }.flatMapLatest {
            // flatMapLatest cancels the previous pager's flow when a setting changes. cachedIn
            // keeps loaded pages across re-collection, such as after a configuration change.
            it
        }.cachedIn(viewModelScope)

    /**
     * Every call returns the same cached flow instance rather than starting a new load.
     */
    fun getMyFeedData() = myFeedPagingData
}
