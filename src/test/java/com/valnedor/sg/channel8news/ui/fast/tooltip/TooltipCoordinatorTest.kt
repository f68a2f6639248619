package com.valnedor.sg.channel8news.ui.fast.tooltip

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.valnedor.sg.channel8news.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which FAST tooltip the pager's swipes bring up, and that a dismissed one stays away. */
@RunWith(RobolectricTestRunner::class)
class TooltipCoordinatorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        TooltipType.entries.forEach { TooltipStateManager.setDismissed(context, it.prefKey, false) }
        TooltipCoordinator.clear()
        TooltipController.dismissSilently()
    }

    @Test
    fun tooltipsFollowTheCardIndexAndADismissedOneIsNotOfferedAgain() {
        TooltipCoordinator.register(TooltipType.VIEW_MORE, Offset(10f, 600f), IntSize(120, 40))
        TooltipCoordinator.register(TooltipType.NAVIGATION, Offset(60f, 620f), IntSize(35, 35))

        // Never on the first card, and the expand tooltip only for an expandable card with its anchor.
        TooltipCoordinator.tryShow(context, 0, false)
        TooltipCoordinator.tryShow(context, 2, true)
        assertNull(TooltipController.current.value)

        TooltipCoordinator.tryShow(context, 1, false)
        val viewMore = TooltipController.current.value!!
        assertEquals(TooltipType.VIEW_MORE, viewMore.type)
        assertEquals(R.string.fast_view_more_tooltip_body, viewMore.messageRes)
        // The anchor is handed on in window pixels, width in the high half of the packed size.
        assertEquals(Offset(10f, 600f), Offset(viewMore.anchorOffset))
        assertEquals(120L, viewMore.anchorSize shr 32)

        TooltipController.dismiss()
        TooltipCoordinator.tryShow(context, 1, false)
        assertNull(TooltipController.current.value)
        assertEquals(true, context.getSharedPreferences(TooltipStateManager.TOOLTIP_PREFS, 0)
            .getBoolean(TooltipType.VIEW_MORE.prefKey, false))

        // The fourth card offers navigation when its card cannot expand.
        TooltipCoordinator.tryShow(context, 3, false)
        assertEquals(TooltipType.NAVIGATION, TooltipController.current.value?.type)
    }

    @Test
    fun aTooltipOnAnUnmeasuredAnchorGoesAwayAndLeavesTheNextOneFreeToShow() {
        // The host is composed on a recomposer of its own, which recomposes at each frame sent.
        val clock = BroadcastFrameClock()
        val scope = CoroutineScope(Dispatchers.Unconfined + clock)
        val recomposer = Recomposer(scope.coroutineContext)
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        val composition = Composition(object : AbstractApplier<Any?>(null) {
            override fun insertTopDown(index: Int, instance: Any?) {}
            override fun insertBottomUp(index: Int, instance: Any?) {}
            override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}
            override fun onClear() {}
        }, recomposer)
        composition.setContent { TooltipHost() }

        // The view-more anchor is registered before it has been laid out: no size yet.
        TooltipCoordinator.register(TooltipType.VIEW_MORE, Offset(10f, 600f), IntSize(0, 0))
        TooltipCoordinator.tryShow(context, 1, false)
        Snapshot.sendApplyNotifications()
        clock.sendFrame(0L)
        assertNull(TooltipController.current.value)

        TooltipCoordinator.register(TooltipType.VIEW_MORE, Offset(10f, 600f), IntSize(120, 40))
        TooltipCoordinator.tryShow(context, 1, false)
        assertEquals(TooltipType.VIEW_MORE, TooltipController.current.value?.type)
        composition.dispose()
        scope.cancel()
    }
}
