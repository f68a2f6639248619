/*
 * Callback, given an article nid, that opens the article pager through VideoLauncher, but only
 * while the fragment's view model reports isLoading as false. For featured content the playlist
 * holds only the tapped article. Otherwise it holds the path of each ArticleMixable in the current
 * paged list, in list order. The sub-category path goes in as Gson JSON and the playlist as one
 * comma-joined string.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import android.os.Bundle
import android.text.TextUtils

import androidx.paging.PagedList

import com.google.gson.Gson
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.news.section.ContentSection.NewsAction

internal class ShareActionHandler (
    private val viewModel: SubCategorySectionViewModel,
    private val fragment: SubCategorySectionFragment): (String) -> Unit {
    override fun invoke(articleNid: String) {
        val viewModelIsLoading=fragment.viewModelOf().isLoading.value
        // A null isLoading, meaning no value has been posted yet, blocks navigation just as true
        // does.
        if(viewModelIsLoading==false)
        {
            val videoPlaylist: MutableList<String> = arrayListOf()
            val requestedNewsAction:NewsAction? = viewModel.newsAction.value?.peekContent()
            if (requestedNewsAction==NewsAction.FEATURED_CONTENT) {
                videoPlaylist.add(articleNid)
            } else {
                val pagedMixableList: PagedList<Mixable>? = viewModel.pagedList.value
                // The is-check skips other Mixable kinds and any null entry, and a null paged list
                // leaves the playlist empty.
                pagedMixableList?.forEach { if(it is ArticleMixable) videoPlaylist.add(it.article.path) }
            }
            val targetSubCategory= fragment.pathModelOf().subCategoryPath.value
            val serializedSubCategoryId=Gson().toJson(targetSubCategory)
            // For example, paths a and b become "a,b", while an empty playlist joins to an empty
            // string.
            val serializedPlaybackSequence=TextUtils.join(",", videoPlaylist)
            val arguments: Bundle? = fragment.argumentBundle()
            VideoLauncher.navigateToArticlePager(fragment, articleNid, arguments,
                "", serializedSubCategoryId, false, false, serializedPlaybackSequence, 4)
        }

    }


}
