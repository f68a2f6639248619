/*
 * Handles a tap on an article path by opening the article pager with a comma-joined list of paths
 * it can page through. When the current news action is FEATURED_CONTENT, the list holds only the
 * tapped path. Otherwise it holds the path of every ArticleMixable loaded in the view model, in
 * list order, and skips other mixable types. The parent category is passed along as JSON.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import android.text.TextUtils

import com.google.gson.Gson
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.news.section.ContentSection

internal class ArticlePathsHandler(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        // Opens only when isLoading holds exactly false; a null value also blocks it.
        if (fragment.isLoading.value == false) {
            val articlePaths = arrayListOf<String>()
            if (viewModel.newsActionEvent.value?.peekContent() == ContentSection.NewsAction.FEATURED_CONTENT) {
                articlePaths.add(path)
            } else {
                // A null mixables value leaves articlePaths empty, so the pager receives an empty
                // joined string.
                viewModel.mixables.value?.forEach { mixable ->
                    if (mixable is ArticleMixable) {
                        articlePaths.add(mixable.article.path)
                    }
                }
            }
            val category = Gson().toJson(fragment.sectionViewModel.parentCategory.value)
            // For example, the paths a and b join to "a,b".
            val joinedArticlePaths = TextUtils.join(",", articlePaths)
            VideoLauncher.navigateToArticlePager(fragment, path, fragment.navigationBundle, category, "", false, false, joinedArticlePaths, 3)
        }
    }
}
