/*
 * Shows one pager page's video inside a FrameLayout that is driven by a pooled slot. With no slot,
 * it draws a black box and does nothing else. Otherwise, AndroidView creates the layout once and
 * calls pool.bind from update, so changes to slot, item or isActive re-bind the player. The page
 * is unbound when it leaves composition or when page or pool changes.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

@Composable
fun PooledShortsPlayerHost(
    slot: Int?,
    page: Int,
    isActive: Boolean,
    pool: BrightcoveControllerPool,
    item: ShortsVideoItem,
    onPlaybackCompleted: (Int) -> Unit,
    onPlaybackStarted: (Int, Long) -> Unit,
    onPlaybackPaused: (Int, Long) -> Unit,
    modifier: Modifier = Modifier,
) {

    // A null slot means the page is outside the pool's window. It gets a placeholder with no
    // player, and no unbind effect is registered.
    if(slot == null){
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
        )
        return
    }
    AndroidView(
        factory = { createPooledHostLayout(it) },
        modifier = modifier,
        update = { host ->
            pool.bind(
                slot = slot,
                page = page,
                host = host,
                item = item,
                isActive = isActive,
                onPlaybackCompleted = onPlaybackCompleted,
                onPlaybackStarted = onPlaybackStarted,
                onPlaybackPaused = onPlaybackPaused,
            )
        },
    )

    // Keyed on page and pool, so the old page is unbound when either of them changes, not only
    // when the composable leaves.
    DisposableEffect(page, pool) {
        onDispose {
            pool.unbind(page)
        }
    }
}

private fun createPooledHostLayout(context: Context): FrameLayout =
    FrameLayout(context).apply {
        // Fills the parent so that the player view takes the whole page.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }
