/*
 * Prepares special reports for one tab and pairs them with its id. For MY_FEED it keeps only
 * "term" entries and appends a type-3 entry labelled ChineseName.REPORT at the current text size.
 * Other tabs keep the list as it is, and every entry then gets the current font variant.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.ChineseName
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport

class GetSpecialReportsAction(private val tabId: NavigationTabId, private val viewModel: NavigationViewModel) {
    operator fun invoke(list: List<SpecialReport>): Pair<NavigationTabId, List<SpecialReport>> {
        var resultList = list
        if (tabId == NavigationTabId.MY_FEED) {
            resultList =
                list.filter { it.apiType == "term" }.toMutableList().apply {
                    add(
                        SpecialReport(
                            type = 3,
                            label = ChineseName.REPORT.value,
                            textSize = viewModel.textSizeRepository.getCurrentTextSize()
                        )
                    )
                }
        }
        return Pair(tabId, resultList.map {
            it.applyFontVariant(
                viewModel.fontVariantRepository.getCurrentFontVariant()
            )
        })
    }
}
