package com.valnedor.sg.channel8news.ui

import android.content.Intent
import android.net.Uri
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.utils.MLog

internal class OpenMelsadexContentAction(private val obCon: MelsadexContent, private val fragment: BaseFragment<*>, private val url: String)
{
    operator fun invoke()
    {
        // Paid items open in the default browser; other items go to routeMelsadexOrganicContent.
        if (obCon.isPaid)
        {
            fragment.openDefaultBrowser(url)
        }
        else
        {
            fragment.routeMelsadexOrganicContent(url)
        }
    }
}

/**
 * Opens [url] in the browser, as MainActivity.openDefaultBrowser does. An extension, not a member:
 * SwipeArticleFragment and ArticleFragment keep private functions of this name.
 */
internal fun BaseFragment<*>.openDefaultBrowser(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        // A malformed URL or no activity to handle it is logged, and nothing is thrown.
        MLog.e("IntentException")
    }
}
