/*
 * Forwards indexToScroll unchanged to the pager state's w call, suspending meanwhile.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.pager.d

private suspend fun scrollPagerToIndex(
    pagerState: d,
    indexToScroll: Int
) {
    pagerState.w(indexToScroll)
}
