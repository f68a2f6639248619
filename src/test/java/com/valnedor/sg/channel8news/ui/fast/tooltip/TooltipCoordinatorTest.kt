package com.valnedor.sg.channel8news.ui.fast.tooltip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.valnedor.sg.channel8news.R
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
}
