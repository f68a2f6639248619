/*
 * Opens a story from a fragment: it observes the article metadata for storyId on the view
 * lifecycle and, on each result, opens either a web view or the article fragment, then separately
 * logs a content click when a section is given.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.analytics.mixpanel.ContentClickEvent
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse
import com.valnedor.sg.channel8news.utils.addDomain

internal class OpenArticleFragmentAction<T : ViewBinding>(
    private val fragment: BaseFragment<T>,
    private val storyId: String,
    private val contentSection: String?,
    private val ciaDataObj: ItemCIA?,
)
{
    operator fun invoke()
    {
        // The observer is bound to viewLifecycleOwner, which throws when there is no view; without
        // a view the lookup is skipped but the click tracking below still runs.
        if (fragment.view != null)
        {
            fragment.articleViewModel.getArticleMetadata(storyId).observe(
                fragment.viewLifecycleOwner,
                Observer { item ->
                    handleArticleMetadata(ciaDataObj, fragment, storyId, item)
                },
            )
        }
        if (contentSection != null)
        {
            fragment.mixPanelViewModel.trackMixPanelEvents(ContentClickEvent(contentSection = contentSection, pageType = fragment.pageType, pageUrl = (fragment.getPath() ?: "").addDomain(fragment.screenModeBottomBar)))
        }
    }

    private fun <T : ViewBinding> handleArticleMetadata(
        ciaDataObj: ItemCIA?,
        fragment: BaseFragment<T>,
        storyId: String,
        item: ArticleMetaDataResponse?
    )
    {
        if (item != null)
        {
            // The match ignores case, so "true" or "TRUE" both go to the web view, with the CIA
            // item when one was given; any other value goes to the article fragment.
            if (item.webView.equals("True", ignoreCase = true))
            {
                if (ciaDataObj != null)
                {
                    fragment.openArticleInWebView(item, ciaDataObj)
                }
                else
                {
                    fragment.openArticleInWebView(item)
                }
            }
            else
            {
                fragment.createNavArticleFragment(storyId, item)
            }
        }
        else //ARTICLE NOT FOUND
        {
            // A missing response still creates the article fragment, passing null as the metadata.
            fragment.createNavArticleFragment(storyId, item)
        }
    }
}
