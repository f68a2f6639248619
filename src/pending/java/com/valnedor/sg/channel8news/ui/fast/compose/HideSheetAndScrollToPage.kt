/*
 * Sets showCategorySheet's value to false first, then passes page to the pager state's w call.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.pager.d

import unnamed.v97

private suspend fun hideSheetAndScrollToPage(
    showCategorySheet: v97<Boolean>,
    pagerState: d,
    page: Int
) {
    showCategorySheet.value = false
    pagerState.w(page)
}
