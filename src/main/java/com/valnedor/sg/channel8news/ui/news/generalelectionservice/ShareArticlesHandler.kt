/*
 * Opens the article pager for a video id, passing the paths of every article item in the model's
 * current mixables as one comma-joined string.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import android.text.TextUtils
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher

internal class ShareArticlesHandler(
        private val model: GeneralElectionServiceViewModel,
        private val fragment: GeneralElectionServiceFragment
) : (String) -> Unit {
    override fun invoke(videoId: String) {
        // A null mixables value gives an empty list, so the joined string is empty; for example,
        // paths a and b join to "a,b".
        val paths = model.mixables.value
                ?.mapNotNull { it as? ArticleMixable }
                ?.map { it.path }
                ?: emptyList()

        val articlePaths = TextUtils.join(",", paths)
        VideoLauncher.navigateToArticlePager(fragment, videoId, fragment.navigationBundle, "", "", false, false, articlePaths, 2)
    }
}
