package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent

internal class OpenMelsadexContentAction(private val obCon: MelsadexContent, private val fragment: BaseFragment<*>, private val url: String)
{
    operator fun invoke()
    {
        // Paid items open in the default browser; other items go to routeMelsadexOrganicContent.
        if (obCon.isPaid())
        {
            fragment.openDefaultBrowser(url)
        }
        else
        {
            fragment.routeMelsadexOrganicContent(url)
        }
    }
}
