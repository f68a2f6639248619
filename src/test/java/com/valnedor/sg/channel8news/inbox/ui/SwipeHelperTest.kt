/*
 * Exercises SwipeHelper on a real RecyclerView of 40 inbox rows. swipeableList lays the list out
 * at 1000 by 2000 and attaches an anonymous SwipeHelper whose only underlay button, a red one,
 * records the tapped position in tapped. Each test opens row 1 the way ItemTouchHelper would, by
 * calling onChildDraw with a 500 px left drag and then onSwiped. It then sends synthetic touch
 * events through dispatchTouchEvent. One test checks that a tap on the revealed button reaches its
 * row only until a scroll closes it. The other checks that a drag starting on another row resets
 * swipedPosition to -1 and reports the open row as changed.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InboxAdapter
import unnamed.InboxListItem

@RunWith(RobolectricTestRunner::class)
class SwipeHelperTest {

    /**
     * Holds the positions passed to the button's onClick, in tap order. JUnit creates a new
     * instance for each test, so each test starts with an empty list.
     */
    private val tapped = mutableListOf<Int>()

    private fun swipeableList(): Pair<RecyclerView, SwipeHelper> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = InboxAdapter({}, {})
        list.adapter = adapter
        activity.setContentView(list)
        // Builds rows with ids 1 to 40 and titles 消息1 to 消息40, all using the first TextSize.
        adapter.submitList((1..40).map {
            InboxListItem(InboxEntity(it, "消息$it", null, "news", null, null, null, false, 0L), TextSize.values()[0])
        })
        // Idling lets the submitted list reach the adapter before the list is measured and laid
        // out.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1000, 2000)
        // The layout fixes the list's bounds at 0,0 to 1000,2000, so rows get the positions that
        // the taps below aim at.
        list.layout(0, 0, 1000, 2000)
        // The helper is attached only after layout. Its override gives every row the same single
        // button.
        val helper = object : SwipeHelper(activity, list) {
            override fun instantiateUnderlayButtons(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                underlayButtons.add(UnderlayButton(null, Color.RED, object : UnderlayButtonListener {
                    override fun onClick(pos: Int) {
                        tapped.add(pos)
                    }
                }))
            }
        }
        return list to helper
    }

    /** A tap at list coordinates [x], [y]; the raw coordinates are the screen's. */
    private fun tap(list: RecyclerView, x: Float, y: Float) {
        val origin = IntArray(2).also { list.getLocationOnScreen(it) }
        val now = SystemClock.uptimeMillis()
        // A DOWN at now and an UP 50 ms later, sharing one downTime, make a single short tap.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            // obtain sets both the local and the raw coordinates to the screen point.
            // offsetLocation then moves only the local ones back by the list's origin, so getX and
            // getY are relative to the list while getRawX and getRawY stay on screen.
            val event = MotionEvent.obtain(now, time, action, x + origin[0], y + origin[1], 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(event)
        }
        // Advances the clock by one second, so any delayed main-looper work that the tap scheduled
        // runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun aTapOnTheRevealedButtonReachesItsRowUntilAScrollClosesIt() {
        val (list, helper) = swipeableList()
        val row = list.findViewHolderForAdapterPosition(1)!!
        val canvas = Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888))

        // The row is dragged left: its button is drawn under it, then the swipe completes.
        helper.onChildDraw(canvas, list, row, -500f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        helper.onSwiped(row, ItemTouchHelper.LEFT)
        // ItemTouchHelper reads this threshold as a fraction of the row's width, so 100 places it
        // at 100 widths.
        assertEquals(100f, helper.getSwipeThreshold(row))

        val rowMiddle = (row.itemView.top + row.itemView.bottom) / 2f
        // x 990 is 10 px from the list's right edge, inside the area the left drag uncovered, at
        // the row's vertical middle.
        tap(list, 990f, rowMiddle)
        assertEquals(listOf(1), tapped)

        // A scroll closes the open row: tapping where its button was does nothing now.
        list.scrollBy(0, 5)
        // After scrollBy(0, 5) the row sits 5 px higher, so rowMiddle - 5 hits the same spot on
        // the row as the first tap.
        tap(list, 990f, rowMiddle - 5)
        // tapped still holds only the first tap's position.
        assertEquals(listOf(1), tapped)
    }

    @Test
    fun aDragOnAnotherRowRedrawsTheOpenRowClosed() {
        val (list, helper) = swipeableList()
        // The window lays the list out first, so no later layout pass closes the row.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(1)!!
        val canvas = Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888))
        helper.onChildDraw(canvas, list, row, -500f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        helper.onSwiped(row, ItemTouchHelper.LEFT)

        val changed = mutableListOf<Int>()
        // Records the start of each onItemRangeChanged. It is registered after the swipe, so
        // opening the row is not counted.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                changed.add(positionStart)
            }
        })
        // The finger goes down on row 3, below the open row, and moves up: the list scrolls and
        // the open row is redrawn closed.
        val below = list.findViewHolderForAdapterPosition(3)!!.itemView
        val origin = IntArray(2).also { list.getLocationOnScreen(it) }
        val x = list.width / 2f
        val startY = (below.top + below.bottom) / 2f
        val now = SystemClock.uptimeMillis()
        // Sends seven events: DOWN at step 0, MOVE for steps 1 to 5 and UP at step 6. Each comes
        // 20 ms and 10 px higher than the last, so the finger ends 60 px above its start after 120
        // ms.
        for (step in 0..6) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(now, now + step * 20L, action, x + origin[0], startY - step * 10f + origin[1], 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            list.dispatchTouchEvent(event)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A swipedPosition of -1 means no row is left open.
        assertEquals(-1, helper.swipedPosition)
        // Only row 1, the row that was open, is reported changed, and only once.
        assertEquals(listOf(1), changed)
    }
}
