/*
 * Reacts to each page index passed to emit by firing callbacks for the pager item at that index.
 * It compares the index with the previously stored index in lastSettledPage to choose the swipe
 * direction. After the callbacks it stores the new index back, so the next emit compares against
 * it, then calls tryShowTooltipForPage.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import android.content.Context

import androidx.compose.foundation.pager.d

import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty

import unnamed.PagerCallbacks
import unnamed.PagerItem
import unnamed.ShortFormItem
import unnamed.TrackerItem
import unnamed.cq3
import unnamed.h4a
import unnamed.u87
import unnamed.v97
import unnamed.ww9

@Suppress("KotlinConstantConditions")
private class PagerSettledCollector(
    private val lastSettledPage: u87,
    private val pagerItems: List<PagerItem>,
    private val onPagerItemSettled: (PagerItem?) -> Unit,
    private val onReadComplete: (ShortForm) -> Unit,
    private val initialLoadHandled: v97<Boolean>,
    private val onInitialLoadWithoutSwipe: (ShortForm?) -> Unit,
    private val onSwipeUp: (ShortForm, Boolean) -> Unit,
    private val onSwipeDown: (ShortForm, Boolean) -> Unit,
    private val onFastCardLoaded: (isExpandable: Boolean, fastModel: ShortForm) -> Unit,
    private val expandablePages: Set<String>,
    private val onProgressPage: (screenMode: String?) -> Unit,
    private val onLastCard: () -> Unit,
    private val currentFastActive: h4a<PagerCallbacks?>,
    private val pagerState: d,
    private val localContext: Context,
): cq3<Int> {

    override suspend fun emit(value: Int) {
        // The i() result on lastSettledPage serves as the previously stored index for every
        // comparison below.
        val lastPage = (lastSettledPage as ww9).i()
        // getOrNull returns null for an index outside the list, so no item callbacks fire for it.
        // onReadComplete also needs a non-empty nid.
        val newItem = pagerItems.getOrNull(value)
        if (newItem != null) onPagerItemSettled(newItem)
        if (newItem is ShortFormItem) {
            val fast = newItem.shortForm
            if (fast.nid.isNotNullOrEmpty()) onReadComplete(fast)
        }

        // Example: if index 3 held a TrackerItem and value is 4, onSwipeUp gets isFromProgress
        // true.
        val isFromProgress = (pagerItems.getOrNull(lastPage) is TrackerItem)
        val currentItem = pagerItems.getOrNull(value)

        // Falls back to "light" whenever the previous item is not a ShortFormItem, including an
        // out-of-range index.
        val lastScreenMode =
            pagerItems.getOrNull(
                lastPage
            ).let { if (it is ShortFormItem) it.shortForm.screenMode else "light" }

        // The flag becomes true even when the current item is not a ShortFormItem, so the
        // initial-load callback fires at most once and may never fire.
        if (!initialLoadHandled.value) {
            (currentItem as? ShortFormItem)?.let { onInitialLoadWithoutSwipe(it.shortForm) }
            initialLoadHandled.value = true
        }

        when (currentItem) {
            is ShortFormItem -> {
                when {
                    // When value equals lastPage, neither swipe callback fires, but
                    // onFastCardLoaded still runs.
                    value > lastPage -> onSwipeUp(currentItem.shortForm, isFromProgress)
                    value < lastPage -> onSwipeDown(currentItem.shortForm, isFromProgress)
                }

                val fast = currentItem.shortForm
                val isExpandable = expandablePages.contains(fast.nid)

                onFastCardLoaded(isExpandable, fast)
            }

            is TrackerItem -> {
                onProgressPage(lastScreenMode)
            }
        }

        // On an empty list lastIndex is -1, so this never matches a real index.
        if (value == pagerItems.lastIndex) {
            onLastCard()
        }

        (lastSettledPage as ww9).k(value)

        // Runs after the new index is stored, with the same value.
        tryShowTooltipForPage(pagerItems, expandablePages, currentFastActive, pagerState, localContext, value)
    }
}
