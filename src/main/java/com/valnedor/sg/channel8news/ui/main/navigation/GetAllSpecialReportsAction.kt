/*
 * Keeps only "term" entries from two report lists and applies the given font variant to each. It
 * returns the first list's matches, then the second list's, each in its own order.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport

class GetAllSpecialReportsAction {
    operator fun invoke(originalList: List<SpecialReport>, reportList: List<SpecialReport>, fontVariant: FontVariant): List<SpecialReport> {
        val originalStories = originalList.filter { story ->
            story.apiType == "term"
        }.map { it.applyFontVariant(fontVariant) }

        val reportStories = reportList.filter { story ->
            story.apiType == "term"
        }.map { it.applyFontVariant(fontVariant) }

        return originalStories + reportStories
    }
}
