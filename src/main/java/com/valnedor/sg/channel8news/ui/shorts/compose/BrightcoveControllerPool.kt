/*
 * Maps pager pages onto three reusable BrightcoveSlotController instances, so that only the
 * current page and its two neighbours hold a player. pageToSlot and slotToPage are kept as mirror
 * images of each other. bind and unbind update both maps and deactivate any page that a slot gives
 * up. The mute state lives here and is pushed to every slot and to every registered mute icon.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

class BrightcoveControllerPool {
    /**
     * This map and slotToPage must stay exact inverses, so every write in bind, unbind and release
     * touches both.
     */
    private val pageToSlot = linkedMapOf<Int, Int>()
    private val slotToPage = linkedMapOf<Int, Int>()
    private val slots = ArrayList<BrightcoveSlotController>(3)
    /**
     * Remembered so that slots bound later and icons registered later start in the current mute
     * state.
     */
    private var isMuted: Boolean = false
    private val muteIconMap = linkedMapOf<Int, AppCompatImageView>()

    init {
        repeat(3) {
            slots += (BrightcoveSlotController())
        }
    }

    /**
     * A page that holds no slot reports IDLE here, and the getters below report zero, so a page
     * outside the window shows an empty state.
     */
    fun uiState(page: Int): BrightcoveShortsUiState =
        pageToSlot[page]?.let { slots[it].uiState.value } ?: BrightcoveShortsUiState.IDLE

    fun progress(page: Int): Float = pageToSlot[page]?.let { slots[it].progress.value } ?: 0f
    fun durationMs(page: Int): Long = pageToSlot[page]?.let { slots[it].getDurationMs() } ?: 0L
    fun currentPositionMs(page: Int): Long = pageToSlot[page]?.let { slots[it].getCurrentPositionMs() } ?: 0L

    internal fun slotController(page: Int): BrightcoveSlotController? = pageToSlot[page]?.let { slots[it] }

    /**
     * Only pages within one of currentPage get a slot. For example, with currentPage 5, pages 4 to
     * 6 qualify and page 7 gets null. A page that is already assigned keeps its slot.
     */
    fun slotForPage(page: Int, currentPage: Int): Int? {
        if(page < (currentPage - 1) || page >= (currentPage + 2)) return null
        pageToSlot[page]?.let { return it }

        // Current page prefers slot 0, previous page slot 1, next page slot 2.
        val preferredSlot =
            when (page - currentPage) {
                -1 -> 1
                0 -> 0
                else -> 2
            }

        val pageAtPrefferedSlot = slotToPage[preferredSlot]

        // The preferred slot is used if it is empty or its page has left the window. For example,
        // when currentPage moves from 5 to 6, page 7 prefers slot 2, which may still hold page 6;
        // that page is near, so the search below runs.
        if (pageAtPrefferedSlot == null || !isNear(pageAtPrefferedSlot, currentPage)) {
            return preferredSlot
        }

        // Otherwise the first free or stale slot is taken; the result is null while all three
        // slots hold near pages.
        return slots.indices.firstOrNull { slotIndex ->
            val assignedPage = slotToPage[slotIndex]
            assignedPage == null || !isNear(assignedPage, currentPage)
        }
    }

    private fun isNear(target: Int, currentPage: Int): Boolean =
        target >= currentPage - 1 && target <= currentPage + 1

    fun bind(
        slot: Int,
        page: Int,
        host: FrameLayout,
        item: ShortsVideoItem,
        isActive: Boolean,
        onPlaybackCompleted: (Int) -> Unit,
        onPlaybackStarted: (Int, Long) -> Unit,
        onPlaybackPaused: (Int, Long) -> Unit,
    ) {
        // If the page is moving to another slot, its old slot stops it and is unmapped, so no two
        // slots play the same page.
        pageToSlot[page]?.let { previousSlot ->
            if (previousSlot != slot) {
                slots[previousSlot].deactivate(page)
                slotToPage.remove(previousSlot)
            }
        }
        // Any other page in the target slot is deactivated and loses its mapping before the slot
        // takes the new page.
        slotToPage[slot]?.let { previousPage ->
            if (previousPage != page) {
                slots[slot].deactivate(previousPage)
                pageToSlot.remove(previousPage)
            }
        }
        pageToSlot[page] = slot
        slotToPage[slot] = page
        // The callbacks are replaced on every bind, so a slot always reports to the latest
        // lambdas.
        slots[slot].onPlaybackCompleted = onPlaybackCompleted
        slots[slot].onPlaybackStarted = onPlaybackStarted
        slots[slot].onPlaybackPaused = onPlaybackPaused
        slots[slot].bind(
            page = page,
            host = host,
            item = item,
            isActive = isActive,
            isMuted = isMuted,
        )

    }

    fun pauseAll() {
        // Only slots that currently hold a page are paused.
        slotToPage.forEach { (slot, page) -> slots[slot].pause(page) }
    }

    fun ensurePlaying(page: Int) {
        pageToSlot[page]?.let { slots[it].ensurePlaying(page) }
    }

    fun replay(page: Int) {
        pageToSlot[page]?.let { slots[it].replay(page) }
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
        slots.forEach { it.setMuted(muted) }
        val muteIcon =
            if(muted) R.drawable.white_mute_icn else R.drawable.white_unmute_icn
        muteIconMap.values.forEach { it.setImageResource(muteIcon) }
    }

    fun unbind(page: Int) {
        // The slot is deactivated only if it still points back at this page. If bind already moved
        // the slot to a new page, that page keeps playing.
        muteIconMap.remove(page)
        pageToSlot.remove(page)?.let { slot ->
            if (slotToPage[slot] == page) {
                slotToPage.remove(slot)
                slots[slot].deactivate(page)
            }
        }
    }

    fun registerMuteButton(page: Int, iv: AppCompatImageView) {
        muteIconMap[page] = iv
        iv.setImageResource(if(isMuted) R.drawable.white_mute_icn else R.drawable.white_unmute_icn)
    }

    fun unregisterMuteButton(page: Int){
        muteIconMap.remove(page)
    }

    /**
     * Drops all mappings and mute icons, then releases each controller.
     */
    fun release() {
        pageToSlot.clear()
        slotToPage.clear()
        muteIconMap.clear()
        slots.forEach { it.release() }
        muteIconMap.clear()
    }
}
