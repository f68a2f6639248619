/*
 * Reveals coloured action buttons behind a list row swiped left, and sends taps on them to each
 * button's listener. A subclass supplies the buttons through instantiateUnderlayButtons.
 * onChildDraw builds and caches them per position, paints them, and records their rects. onSwiped
 * marks the row open in swipedPosition, adopts its buttons and redraws rows waiting in
 * recoverQueue. Taps inside the open row go to a gesture detector that hit-tests the buttons.
 * Touches outside the row, or any scroll, close it and reset swipedPosition to -1. init wires all
 * listeners, so constructing the class is enough.
 */
package com.valnedor.sg.channel8news.inbox.ui

import adapter.SwipeListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import java.util.LinkedList
import java.util.Queue

@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelper(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Adapter position of the row left open by the last swipe; -1 means none.
     */
    var swipedPosition = -1
    /**
     * Fraction of the row width passed to ItemTouchHelper; onSwiped raises it to 100 per button.
     */
    private var swipeThreshold = 0.5f
    private var buttons: MutableList<UnderlayButton> = mutableListOf()
    /**
     * Buttons per adapter position, filled while drawing and emptied at every completed swipe.
     */
    private val buttonCache: MutableMap<Int, MutableList<UnderlayButton>> = HashMap()
    /**
     * Positions waiting to be redrawn closed; add refuses a position already queued.
     */
    var recoverQueue: Queue<Int> = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            return if (contains(element))
                false
            else
                super.add(element)
        }
    }

    /**
     * Skips -1 and stale positions, so only existing items get notifyItemChanged.
     */
    fun refreshItem(position: Int) {
        if (position > -1 && position < (recyclerView.adapter?.itemCount ?: 0)) {
            recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Touch stuff
     */
    private var gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Each pass refreshes the open row, then the first button whose rect holds the tap gets
        // the click; the tap is consumed even when nothing matches.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            for (button in buttons) {
                refreshItem(swipedPosition)
                if (button.rect != null && button.rect!!.contains(e.x, e.y)) {
                    button.listener.onClick(button.position)
                    break
                }
            }
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: OnTouchListener = OnTouchListener { _, e ->
        if (swipedPosition < 0) return@OnTouchListener false
        val point = Point(e.rawX.toInt(), e.rawY.toInt())
        val swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition)
            ?: return@OnTouchListener false
        val swipedItem = swipedViewHolder.itemView
        val rect = Rect()
        swipedItem.getGlobalVisibleRect(rect)

        if (e.action == MotionEvent.ACTION_DOWN ||
            e.action == MotionEvent.ACTION_UP ||
            e.action == MotionEvent.ACTION_MOVE
        ) {
            // Only the vertical band is checked: a touch within the open row's height goes to the
            // detector, and anything else queues that row and closes it.
            if (rect.top < point.y && rect.bottom > point.y)
                gestureDetector.onTouchEvent(e)
            else {
                recoverQueue.add(swipedPosition)
                refreshItem(swipedPosition)
                swipedPosition = -1
            }
        }
        // Returning false lets the RecyclerView and ItemTouchHelper still scroll and swipe.
        false
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any scroll, even of one pixel, redraws the open row closed and forgets it.
                refreshItem(swipedPosition)
                swipedPosition = -1
            }
        })
        recyclerView.setOnTouchListener(touchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A negative position means the holder no longer maps to an adapter item, so the cast and
        // the flag are skipped.
        if (viewHolder.absoluteAdapterPosition < 0) {
            return
        }
        (viewHolder as SwipeListAdapter.SwipeableViewHolder).setSwiping(false)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return swipeThreshold
    }

    /**
     * Raises the highest fling speed ItemTouchHelper measures fivefold; the escape velocity below
     * cuts the minimum swipe fling to a tenth.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 0.1f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var _dX = dX
        val pos = viewHolder.absoluteAdapterPosition
        val itemView = viewHolder.itemView
        if (pos < 0) return
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (_dX < 0) {
                var buffer: MutableList<UnderlayButton> = mutableListOf()
                // Buttons are built once per position and reused by every frame of the same swipe.
                if (!buttonCache.containsKey(pos)) {
                    instantiateUnderlayButtons(viewHolder, buffer)
                    buttonCache[pos] = buffer
                } else {
                    buffer = buttonCache[pos]!!
                }
                val padWidthInDp = 200
                // Rescales the offset so a full swipe shows 200 px per button: with width 1000, dX
                // -500 and two buttons, this gives -200, or 100 per button.
                _dX = buffer.size * _dX * padWidthInDp / itemView.width
                var right = itemView.right.toFloat()
                val dButtonWidth = (-1 * _dX) / buffer.size
                val radius = itemView.context.resources
                    .getDimensionPixelSize(R.dimen.common_radius_x2)
                for (button in buffer) {
                    // Buttons are laid out right to left, so the first one added sits at the right
                    // edge.
                    val left = right - dButtonWidth
                    val rect = RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat())
                    val p = Paint()
                    p.color = button.color
                    if (radius > 0) {
                        val path = Path()
                        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only
                        // the right corners are rounded.
                        val radii = floatArrayOf(0f, 0f, radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), 0f, 0f)
                        path.addRoundRect(rect, radii, Path.Direction.CW)
                        c.drawPath(path, p)
                    } else {
                        c.drawRect(rect, p)
                    }
                    if (button.icon != null) {
                        val iconDrawable = button.icon
                        // Uses half the icon width: the icon is centred 100 px left of the
                        // button's right edge, not in the button's middle.
                        val iconWidth = iconDrawable!!.intrinsicWidth / 2
                        val iconTop = rect.top + (rect.height() - iconDrawable.intrinsicHeight) / 2
                        val iconBottom = iconTop + iconDrawable.intrinsicHeight
                        iconDrawable.setBounds(
                            (rect.right - padWidthInDp / 2 - iconWidth).toInt(),
                            iconTop.toInt(), (rect.right - (padWidthInDp / 2 - iconWidth)).toInt(), iconBottom.toInt()
                        )
                        iconDrawable.draw(c)
                    }
                    // Stored for the tap hit test and for the listener's position argument.
                    button.rect = rect
                    button.position = pos
                    right = left
                }
                (viewHolder as SwipeListAdapter.SwipeableViewHolder).setSwiping(true)
            }
        }
        // Passing the scaled offset makes the row slide exactly as far as the drawn buttons.
        super.onChildDraw(c, recyclerView, viewHolder, _dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val pos = viewHolder.absoluteAdapterPosition
        // A different row that is already open is queued to be closed.
        if (swipedPosition != pos && swipedPosition > -1) recoverQueue.add(swipedPosition)
        swipedPosition = pos
        if (buttonCache.containsKey(swipedPosition)) {
            // Adopts the list cached for this row; without one, the current buttons are emptied.
            buttons = buttonCache[swipedPosition]!!
        } else {
            buttons.clear()
        }
        // Emptying the cache makes the next swipe of any row build fresh buttons.
        buttonCache.clear()
        // Two buttons give 200, a threshold many row widths long.
        swipeThreshold = 0.5f * 200 * buttons.size.toFloat()
        synchronized(this) {
            while (!recoverQueue.isEmpty())
                recoverQueue.poll()?.let {
                    // The newly swiped row is skipped so it stays open.
                    if (it > -1 && it != pos)
                        refreshItem(it)
                }
        }
    }

    /**
     * Subclasses append this row's buttons, with the rightmost first.
     */
    internal abstract fun instantiateUnderlayButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>)

    // UnderlayButton stuff
    interface UnderlayButtonListener {
        fun onClick(pos: Int)
    }

    class UnderlayButton(
        val icon: Drawable?,
        val color: Int,
        val listener: UnderlayButtonListener) {
        /**
         * Set while drawing to the row's adapter position and passed to onClick.
         */
        var position = 0
        var rect: RectF? = null
    }

    companion object {
        const val IDLE_STATE = ItemTouchHelper.ACTION_STATE_IDLE
    }
}
