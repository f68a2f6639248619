/*
 * Adds a custom text selection to the HtmlTextView base: a long press selects one character,
 * dragging the finger extends the range, and two image handles placed in the parent view let the
 * user move either end. onTouchEvent sends each touch to link handling first, then to the gesture
 * detector, the handle check and the selection logic, while the range itself lives in the
 * Spannable through Selection and is mirrored in startOffset/endOffset and the lastKnown cache.
 * onSelectedText orders and caches the range, reports it to the listener and positions the
 * handles. Each handle's touch listener moves it within bounds and maps its position back to a
 * text offset. onDraw writes the cached range back if the Spannable lost its selection, then
 * paints the highlight path under the text, and a companion weak reference names the view whose
 * selection was last shown.
 */
package com.valnedor.sg.channel8news.ui.common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.utils.isInAppUrl
import com.valnedor.sg.channel8news.utils.openUrl
import com.valnedor.sg.channel8news.utils.cid
import com.valnedor.sg.channel8news.utils.cidSocial

import java.lang.ref.WeakReference

import kotlin.math.max
import kotlin.math.min

import unnamed.ActionFactory
import androidx.core.math.MathUtils as RangeUtils

/**
 * Action modes are refused and the platform's own selectability is turned off in initCustom, so
 * the selection UI comes from this class.
 */
class CustomSelectableHtmlTextView : HtmlTextView {
    private val TAG = "CustomSelectableHtmlTextView"

    // --- Selection state ---------------------------------------------------
    private var startOffset = -1
    /**
     * Together with startOffset, the anchor and the moving end of the touch-driven selection in
     * character offsets, with -1 meaning none; they are not kept ordered, because a backward drag
     * leaves endOffset below startOffset, so readers take min and max.
     */
    private var endOffset = -1

    // Selection highlight drawing
    private val selectionPaint = Paint().apply {
        // Opaque blue by default until updateHighlightColor replaces it; since the highlight is
        // painted before super.onDraw, the text is drawn over it.
        color = Color.BLUE
        style = Paint.Style.FILL
    }

    // --- Cached offsets/content for restoring the selection ----------------
    private var lastKnownStart: Int = -1
    /**
     * Together with lastKnownStart, the last ordered, non-empty range stored by onSelectedText or
     * by a finished handle drag; onDraw writes it back into currentSpannable when that selection
     * is found empty.
     */
    private var lastKnownEnd: Int = -1
    /**
     * The Spannable the selection was last applied to; clearSelection removes the selection only
     * from this one, and onDraw restores into it.
     */
    private var currentSpannable: Spannable? = null
    /**
     * While true, onDraw checks currentSpannable on every frame and restores the cached range;
     * only clearSelection sets it back to false.
     */
    private var selectionStable = false

    // --- Gesture & handles --------------------------------------------------
    private val gestureDetector =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Starts a selection at the touched character, clamped to the last one: on text of
                // length 10, a touch mapped to offset 10 gives start 9 and end 10. onSelected
                // fires before the offset is looked up, even if no selection follows. The later
                // ACTION_UP in onTouchEvent passes these offsets on to onSelectedText.
                override fun onLongPress(e: MotionEvent) {
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    selectionChangedListener?.onSelected()
                    val offset = getCharacterOffset(e.x, e.y)
                    if (offset != null && text.isNotEmpty()) {
                        val spannable = text as? Spannable
                        if (spannable != null) {
                            startOffset = min(offset, text.length - 1)
                            endOffset =
                                (startOffset + 1).let {
                                    if (it > text.length) text.length else it
                                }
                            // Try to set a one-character selection start
                            Selection.setSelection(spannable, startOffset, endOffset)

                            // Redraws so that drawSelectionHighlight paints the new one-character
                            // range.
                            invalidate()
                        }
                    }
                }
            },
        )

    /**
     * Handles are created hidden and get their drag listener at once; onAttachedToWindow adds them
     * to this view's parent, so their x and y are in the parent's coordinates.
     */
    private val leftHandle: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.left_handle)
        visibility = View.GONE
        isClickable = true
        isFocusable = true
    }.also { handleDrag(it, true) }

    private val rightHandle: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.right_handle)
        visibility = View.GONE
        isClickable = true
        isFocusable = true
    }.also { handleDrag(it, false) }

    // Tracks each handle's vertical offset from the line bottom
    private var leftHandleYOffset: Float = 0f
    /**
     * positionHandles sets each of these to the handle's height, which is its bottom minus the
     * line bottom it hangs from; getCharacterOffsetFromHandlePosition subtracts it from the
     * handle's y before the line lookup. For example, a handle 48 px tall gives 48.
     */
    private var rightHandleYOffset: Float = 0f

    /**
     * Ensures onAttachedToWindow adds the handles to a parent only once, even after a detach and
     * reattach.
     */
    private var handlesAddedToParent = false

    // --- Callback to external UI -------------------------------------------
    var selectionChangedListener: OnSelectionChangeListener? = null

    // --- Companion ----------------------------------------------------------
    companion object {
        /**
         * Held weakly so this static field does not keep a detached view in memory; onSelectedText
         * sets it, and clearSelection clears it only while it still points at that view.
         */
        private var _activeTextView: WeakReference<CustomSelectableHtmlTextView>? = null
        var activeTextView: CustomSelectableHtmlTextView?
            get() = _activeTextView?.get()
            set(value) {
                _activeTextView = if (value != null) WeakReference(value) else null
            }
    }

    /**
     * Each constructor runs initCustom after the HtmlTextView setup.
     */
    constructor(context: Context) : super(context) {
        initCustom()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCustom()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initCustom()
    }

    /**
     * Handle link click
     */
    private fun handleLinkClick(event: MotionEvent): Boolean {
        // Maps the touch to a character offset, with padding removed and scroll added, and looks
        // for a ClickableSpan there. On DOWN over a link it only returns true, which consumes the
        // touch. On UP it opens a URLSpan through openUrl, or calls onClick for other spans. For a
        // URLSpan it appends cidSocial if the URL already has a "?" and cid otherwise, while the
        // in-app check uses the URL without that suffix. DOWN and UP on a link return before the
        // gesture detector in onTouchEvent sees them.
        val spanned = text as? Spannable ?: return false
        val layout = layout ?: return false

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
            val x = (event.x - totalPaddingLeft + scrollX).toInt()
            val y = (event.y - totalPaddingTop + scrollY).toInt()
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = spanned.getSpans(offset, offset, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val link = links[0]
                    if (link is URLSpan) {
                        val mixPanelTrigger = MixPanelKeys.TriggerAction.IN_ARTICLE_LINK.triggerAction
                        val url = link.url
                        val param = if (url.contains("?", false)) cidSocial else cid
                        val finalizedUrl = link.url + param
                        context.openUrl(finalizedUrl, if (context.isInAppUrl(link.url)) mixPanelTrigger else null)
                    } else {
                        link.onClick(this)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Reads the range from the Spannable instead of from startOffset/endOffset, so handle drags
     * that only call Selection.setSelection are shown too; a missing or empty selection draws
     * nothing.
     */
    private fun drawSelectionHighlight(canvas: Canvas) {
        val layout = layout ?: return
        val spannable = text as? Spannable ?: return
        val selStart = Selection.getSelectionStart(spannable)
        val selEnd = Selection.getSelectionEnd(spannable)
        if (selStart == -1 || selEnd == -1 || selStart == selEnd) return

        val start = minOf(selStart, selEnd)
        val end = maxOf(selStart, selEnd)

        val path = Path()
        layout.getSelectionPath(start, end, path)
        canvas.drawPath(path, selectionPaint)
    }

    private fun getCharacterOffset(
        x: Float,
        y: Float,
    ): Int? {
        // Converts view coordinates to layout coordinates by removing total padding and adding
        // scroll, then clamps y to the view height and x to the line's left and right edges, so
        // touches in the margins or below the text snap to the nearest line end; it returns null
        // only when there is no layout or no text.
        val layout = layout ?: return null
        // Keep y within view bounds before looking up the line
        val clampedY = RangeUtils.clamp(y - totalPaddingTop + scrollY, 0f, height.toFloat() - 1).toInt()
        val lineIndex = layout.getLineForVertical(clampedY)

        // Clamp X within line bounds
        val clampedX = RangeUtils.clamp(x - totalPaddingLeft + scrollX, layout.getLineLeft(lineIndex), layout.getLineRight(lineIndex))
        val offset = layout.getOffsetForHorizontal(lineIndex, clampedX)

        val spannableText = text ?: return null
        // An offset past the end is pulled back to the text length, so a selection can include
        // the last character.
        return if (offset > spannableText.length) spannableText.length else offset
    }

    /**
     * Upper x bound for a dragged handle in parent coordinates: for the left handle it is the
     * right handle's x minus its width, so the two cannot cross, and for the right handle it is
     * the text view's right edge minus the handle width. A bound below minX yields minX, so the
     * range is not inverted. For example, with the right handle at x 300, width 40 and minX 50,
     * the left handle may go up to 260.
     */
    private fun getHandleMaxX(
        offsetX: Float,
        isLeft: Boolean,
        minX: Float,
    ): Float {
        if (isLeft) {
            val rightBound = rightHandle.x - rightHandle.width
            if (!(rightBound < minX)) {
                return rightBound
            }
        } else {
            val totalWidth = offsetX + width - rightHandle.width
            if (!(totalWidth < minX)) {
                return totalWidth
            }
        }
        return minX
    }

    /**
     * Same scheme for y: the left handle's y may not exceed the right handle's y, and the right
     * handle's y may not exceed the text view's bottom less its height; minY is the fallback.
     */
    private fun getHandleMaxY(
        offsetY: Float,
        isLeft: Boolean,
        minY: Float,
    ): Float {
        if (isLeft) {
            val rightBound = rightHandle.y
            if (!(rightBound < minY)) {
                return rightBound
            }
        } else {
            val totalHeight = offsetY + height - rightHandle.height
            if (!(totalHeight < minY)) {
                return totalHeight
            }
        }
        return minY
    }

    /**
     * Lower x bound: the text view's left edge for the left handle, and the left handle's current
     * x for the right one.
     */
    private fun getHandleMinX(
        offsetX: Float,
        isLeft: Boolean,
    ): Float {
        val minX = if (isLeft) {
            offsetX
        } else {
            leftHandle.x
        }
        return minX
    }

    /**
     * Lower y bound, chosen the same way as getHandleMinX.
     */
    private fun getHandleMinY(
        offsetY: Float,
        isLeft: Boolean,
    ): Float {
        val minY = if (isLeft) {
            offsetY
        } else {
            leftHandle.y
        }
        return minY
    }

    /**
     * Handle drag
     */
    private fun handleDrag(
        handle: ImageView,
        isLeft: Boolean,
    ) {
        // Last touch x, kept across touch events of this handle
        var prevTouchX = 0f

        // do the drag
        handle.setOnTouchListener { v, event ->
            val parent = handle.parent as? ViewGroup ?: return@setOnTouchListener false
            // Touches are refused until the handle is in a parent, the text has a layout and both
            // handles are visible and measured; returning false lets the event pass on.
            layout ?: return@setOnTouchListener false

            if (leftHandle.visibility != View.VISIBLE ||
                rightHandle.visibility != View.VISIBLE ||
                leftHandle.width == 0 ||
                rightHandle.width == 0
            ) {
                return@setOnTouchListener false
            }

            // Convert rawX/rawY to parent-local coordinates
            val parentLoc = intArrayOf(0, 0)
            parent.getLocationOnScreen(parentLoc)

            // Raw screen coordinates minus the parent's screen position give parent-local values,
            // the same space that handle.x and handle.y use.
            var localX = event.rawX - parentLoc[0]
            var localY = event.rawY - parentLoc[1]

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only x is remembered, because horizontal moves are applied as deltas while y
                    // snaps to the bottom of the line under the finger.
                    prevTouchX = localX
                    // Prevent parent from intercepting while dragging
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = localX - prevTouchX

                    // Convert TextView screen coords to parent-local coords so minX/maxX align with localX
                    val textViewScreenLoc = intArrayOf(0, 0)
                    this.getLocationOnScreen(textViewScreenLoc)

                    val textViewX = (textViewScreenLoc[0] - parentLoc[0]).toFloat()
                    val textViewY = (textViewScreenLoc[1] - parentLoc[1]).toFloat()

                    // Bounds are built in steps: first the handle-specific limits from the
                    // helpers, then the text view's own box, then the parent's size, with the
                    // pairs reordered where needed before clamping.
                    val minX = getHandleMinX(textViewX, isLeft)
                    val maxX = getHandleMaxX(textViewX, isLeft, minX)

                    val minY = getHandleMinY(textViewY, isLeft)
                    val maxY = getHandleMaxY(textViewY, isLeft, minY)

                    // Farthest x and y at which the handle still fits inside the text view; the
                    // tighter of these and the helper bounds wins.
                    val absoluteX = textViewX + this.width - handle.width
                    val absoluteY = textViewY + this.height - handle.height

                    // compute raw clamp
                    val rawMinX = maxOf(minX, textViewX)
                    val rawMaxX = minOf(maxX, absoluteX)

                    val rawMinY = maxOf(minY, textViewY)
                    val rawMaxY = minOf(maxY, absoluteY)

                    // normalize to avoid inverted ranges
                    val boundsX = normalizeBounds(rawMinX, rawMaxX)
                    val minXN = boundsX.first
                    val maxXN = boundsX.second

                    val boundsY = normalizeBounds(rawMinY, rawMaxY)
                    val minYN = boundsY.first
                    val maxYN = boundsY.second

                    // Keeps the handle inside the parent; a parent smaller than the handle gives
                    // 0.
                    val parentMaxX = if (parent.width - handle.width < 0) 0f else (parent.width - handle.width).toFloat()
                    val parentMaxY = if (parent.height - handle.height < 0) 0f else (parent.height - handle.height).toFloat()

                    val minB = max(minXN, 0f)
                    val maxB = min(maxXN, parentMaxX)
                    val minYB = max(minYN, 0f)
                    val maxYB = min(maxYN, parentMaxY)

                    // Fall back to the current handle position for non-finite bounds
                    var safeMinX = minOf(minB, maxB)
                    // abs(v) <= MAX_VALUE is false for NaN and for both infinities, so only finite
                    // bounds pass.
                    if (!(Math.abs(safeMinX) <= Float.MAX_VALUE)) safeMinX = handle.x
                    var safeMaxX = maxOf(minB, maxB)
                    if (!(Math.abs(safeMaxX) <= Float.MAX_VALUE)) safeMaxX = handle.x

                    var safeMinY = minOf(minYB, maxYB)
                    if (!(Math.abs(safeMinY) <= Float.MAX_VALUE)) safeMinY = handle.y
                    var safeMaxY = maxOf(minYB, maxYB)
                    if (!(Math.abs(safeMaxY) <= Float.MAX_VALUE)) safeMaxY = handle.y

                    // apply clamps
                    var newX = RangeUtils.clamp(
                        handle.x + dx,
                        minOf(safeMinX, safeMaxX),
                        maxOf(safeMinX, safeMaxX),
                    )
                    val layout = layout ?: run {
                        // Layout not ready yet, abort safely
                        return@setOnTouchListener false
                    }

                    // The finger's y only picks the line; the handle then snaps to that line's
                    // bottom. For example, with textViewY 200 and the finger at localY 260,
                    // tvLocalY is 60, and if that line's bottom is 80 the handle goes to y 280
                    // before the y clamp.
                    val tvLocalY = localY - textViewY
                    val rawTvClickY = RangeUtils.clamp(tvLocalY, 0f, this.height - 1f)
                    val rawTvClickLine = layout.getLineForVertical(rawTvClickY.toInt())
                    val lineBottomY = layout.getLineBottom(rawTvClickLine)

                    // Convert back to parent-local coordinates
                    val finalLineBottomY = textViewY + lineBottomY

                    // clamp so handle stays inside bounds
                    val newY = RangeUtils.clamp(
                        finalLineBottomY,
                        minOf(safeMinY, safeMaxY),
                        maxOf(safeMinY, safeMaxY),
                    )

                    // apply once
                    handle.x = newX
                    handle.y = newY

                    // dx is measured from the last finger position, not from the handle, so
                    // movement lost to a clamp is not made up on the next MOVE.
                    prevTouchX = localX

                    // Turns the new handle position into a text offset and moves only that end of
                    // the selection.
                    updateSelectionFromHandlePosition(handle, isLeft)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // On release the handles are laid back onto the character positions and the
                    // parent may intercept again. A non-empty selection in currentSpannable then
                    // becomes the new cache and the new start and end offsets, and it is reported
                    // to the listener.
                    handle.performClick()
                    positionHandles()
                    parent.requestDisallowInterceptTouchEvent(false)

                    currentSpannable?.let { spannable ->
                        val selStart = Selection.getSelectionStart(spannable)
                        val selEnd = Selection.getSelectionEnd(spannable)
                        if (selStart != -1 && selEnd != -1 && selStart != selEnd) {
                            lastKnownStart = selStart
                            lastKnownEnd = selEnd
                            startOffset = selStart
                            endOffset = selEnd
                            selectionStable = true

                            val selectedText = spannable.subSequence(selStart, selEnd).toString()
                            selectionChangedListener?.onSelectionChanged(selStart, selEnd, selectedText)
                        }
                    }
                }
            }
            // Every event that gets this far is consumed, so the handle keeps receiving the rest
            // of the gesture.
            true
        }
    }

    /** Returns true if the touch is inside the given view with optional extra padding */
    private fun isTouchInsideView(
        event: MotionEvent,
        view: View,
        extraPadding: Int = 40
    ): Boolean {
        // Compares raw screen coordinates with the view's screen rectangle grown by extraPadding
        // on each side: a 40x40 handle at screen (100, 200) accepts touches from (60, 160) to
        // (180, 280). A view that is not VISIBLE never matches.
        if (view.visibility != View.VISIBLE) return false

        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0] - extraPadding
        val top = loc[1] - extraPadding
        val right = loc[0] + view.width + extraPadding
        val bottom = loc[1] + view.height + extraPadding

        val x = event.rawX
        val y = event.rawY

        return x in left.toFloat()..right.toFloat() && y in top.toFloat()..bottom.toFloat()
    }

    /**
     * Hide handles
     */
    private fun hideHandles() {
        // Only visibility changes; positions and the selection are left as they are, so
        // positionHandles can show the handles again.
        leftHandle.visibility = View.GONE
        rightHandle.visibility = View.GONE
    }

    private fun initCustom() {
        // The platform's selection and long-click handling are switched off so they do not compete
        // with the gesture detector, while clickable and focusable stay on so the view still
        // receives touches.
        setTextIsSelectable(false)
        isLongClickable = false
        isClickable = true
        isFocusable = true
    }

    /**
     * Return a [Pair] (min, max) that is guaranteed to satisfy min <= max.
     */
    private fun normalizeBounds(a: Float, b: Float): Pair<Float, Float> {
        // For example, (120, 80) becomes (80, 120).
        return if (a <= b) {
            Pair(a, b)
        } else {
            // swap so min is min and max is max
            Pair(b, a)
        }
    }

    private fun offsetYForHandle(isLeftHandle: Boolean): Float {
        // Returns the handle height cached by positionHandles, which is 0 until the handles have
        // been placed.
        return if (isLeftHandle) this.leftHandleYOffset else this.rightHandleYOffset
    }

    /**
     * Show ui
     */
    private fun onSelectedText(spannable: Spannable) {
        // Orders the offsets and widens an empty range to one character, capped at the text
        // length, so start 5 and end 5 become 5..6. It then marks this view active, caches the
        // range and spannable for onDraw, writes the selection, reports it and places the handles,
        // waiting for the first layout pass if the view is not laid out yet.
        val selStart = minOf(startOffset, endOffset)
        val selEnd =
            if (startOffset != endOffset) {
                maxOf(startOffset, endOffset)
            } else {
                (startOffset + 1).let {
                    if (it > text.length) text.length else it
                }
            }

        // --- Cache-related: mark active + cache offsets & spannable reference ---
        activeTextView = this
        currentSpannable = spannable
        lastKnownStart = selStart
        lastKnownEnd = selEnd
        selectionStable = true

        // Apply selection to Spannable so TextView highlight updates
        Selection.setSelection(spannable, selStart, selEnd)

        val selectedText = text?.subSequence(selStart, selEnd)?.toString() ?: ""
        selectionChangedListener?.onSelectionChanged(selStart, selEnd, selectedText)

        if (isLaidOut) {
            positionHandles()
        } else {
            // This one-shot listener removes itself after its first call, so the handles are
            // placed once for the pending selection.
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        positionHandles()
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
        }
    }

    /**
     * Place picker in its place
     */
    private fun positionHandles() {
        // Places both handles with their tops on the bottom of the line of the character they
        // mark, in parent coordinates. The right handle starts at the end character's x, and the
        // left handle is shifted left by its drawable's intrinsic width, or 40 without a drawable.
        // A missing selection hides both handles.
        val layout = layout ?: return
        val spannable = text as? Spannable ?: return

        val start = Selection.getSelectionStart(spannable)
        val end = Selection.getSelectionEnd(spannable)
        if (start == -1 || end == -1) {
            hideHandles()
            return
        }

        // Ensure handles have valid size
        if (leftHandle.width == 0 ||
            leftHandle.height == 0 ||
            rightHandle.width == 0 ||
            rightHandle.height == 0
        ) {
            // Unmeasured handles cannot be placed, so they are made visible to get measured. A
            // layout listener on their parent, or on this view if they have none, then calls
            // positionHandles again once both have a size and removes itself.
            val targetView = leftHandle.parent as? View ?: this
            targetView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (leftHandle.width > 0 &&
                            leftHandle.height > 0 &&
                            rightHandle.width > 0 &&
                            rightHandle.height > 0
                        ) {
                            targetView
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            positionHandles()
                        }
                    }
                },
            )
            leftHandle.visibility = View.VISIBLE
            rightHandle.visibility = View.VISIBLE
            leftHandle.requestLayout()
            rightHandle.requestLayout()
            return
        }

        val minOffset = minOf(start, end)
        val maxOffset = maxOf(start, end)

        // Primary horizontal offsets
        val startX = layout.getPrimaryHorizontal(minOffset).toInt()
        val endX = layout.getPrimaryHorizontal(maxOffset).toInt()

        // Line bottoms
        val startLine = layout.getLineForOffset(minOffset)
        val endLine = layout.getLineForOffset(maxOffset)

        val startBottom = layout.getLineBottom(startLine)
        val endBottom = layout.getLineBottom(endLine)

        // This is the ViewGroup that onAttachedToWindow added the handles to, so the offsets below
        // move layout coordinates into the handles' space.
        val parent = parent as? ViewGroup ?: return
        val location = IntArray(2)
        getLocationOnScreen(location)
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        val parentOffsetX = location[0] - parentLocation[0]
        val parentOffsetY = location[1] - parentLocation[1]

        // For example, with the start at x 100, the text view 16 px from the parent's left and a
        // drawable 32 px wide, the left handle's x is 84.
        val offsetX = (leftHandle.drawable?.intrinsicWidth ?: 40).toFloat()

        leftHandle.x = (startX + parentOffsetX) - offsetX
        leftHandle.y = startBottom + parentOffsetY.toFloat()
        // This works out to the handle's height, because startBottom + parentOffsetY cancels the y
        // just set.
        leftHandleYOffset = leftHandle.y + leftHandle.height - (startBottom + parentOffsetY)

        rightHandle.x = endX + parentOffsetX.toFloat()
        rightHandle.y = parentOffsetY.toFloat() + endBottom
        rightHandleYOffset = rightHandle.y + rightHandle.height - (parentOffsetY + endBottom)

        leftHandle.visibility = View.VISIBLE
        rightHandle.visibility = View.VISIBLE
    }

    /**
     * Move the dragged end of the selection to the character under the handle
     */
    private fun updateSelectionFromHandlePosition(handle: View, isLeftHandle: Boolean) {
        // Keeps the other end fixed and stops the moved end at it: a left handle past the end
        // gives an empty range at selEnd, and a right handle before the start gives one at
        // selStart. For example, with a selection of 10..20 and the right handle mapping to 7, the
        // range becomes 10..10. Only a changed range is written and redrawn.
        val spannable = text as? Spannable ?: return
        handle.getLocationOnScreen(IntArray(2))
        getLocationOnScreen(IntArray(2))

        val offset = getCharacterOffsetFromHandlePosition(handle.x, handle.y, isLeftHandle) ?: return
        val selStart = Selection.getSelectionStart(spannable)
        val selEnd = Selection.getSelectionEnd(spannable)

        val newStart: Int
        val newEnd: Int
        if (isLeftHandle) {
            newStart = if (offset > selEnd) selEnd else offset
            newEnd = selEnd
        } else {
            newEnd = if (offset < selStart) selStart else offset
            newStart = selStart
        }

        if (newStart != selStart || newEnd != selEnd) {
            Selection.setSelection(spannable, newStart, newEnd)
            currentSpannable = spannable
            invalidate()
        }
    }

    /**
     * Resets the offsets, the cache, the stable flag and the active-view marker, removes the
     * Spannable selection and hides the handles; currentSpannable keeps its reference, and the
     * listener is not told, since onTouchEvent calls onDismissUI itself where needed.
     */
    fun clearSelection() {
        // Remove the selection from the spannable if we have it
        currentSpannable?.let { Selection.removeSelection(it) }

        // If this was the globally active view, clear it
        if (activeTextView == this) activeTextView = null

        // Reset offsets/state
        startOffset = -1
        endOffset = -1
        lastKnownStart = -1
        lastKnownEnd = -1
        selectionStable = false

        // Hide handles and redraw
        hideHandles()
        invalidate()
    }

    /**
     * Takes effect on the next draw, because nothing here invalidates the view.
     */
    fun updateHighlightColor(color: Int) {
        selectionPaint.color = color
    }

    /**
     * Get char offset from its handle
     */
    fun getCharacterOffsetFromHandlePosition(
        handleX: Float,
        handleY: Float,
        isLeftHandle: Boolean,
    ): Int? {
        // Reverses positionHandles: converts the handle's parent-local position to screen and then
        // to text view coordinates, clamps it into the view, lifts y by the cached handle height
        // and snaps x into the line it finds. For example, with the handle at parent y 300, the
        // text view top at parent y 100 and a handle height of 48, the line is looked up at y 152.
        val layout = layout ?: return null
        val text = text ?: return null

        // Compute TextView's screen position
        val tvScreenLoc = IntArray(2)
        getLocationOnScreen(tvScreenLoc)

        // Parent
        val parent = parent as? ViewGroup ?: return null
        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)

        // Convert handle (parent-local) to screen coordinates
        val screenX = handleX + parentLoc[0]
        val screenY = handleY + parentLoc[1]

        // Convert screen to TextView-local coordinates
        val localX = screenX - tvScreenLoc[0]
        val localY = screenY - tvScreenLoc[1]

        // Clamp within TextView bounds
        val clampedX = RangeUtils.clamp(localX, 0f, width.toFloat())
        val clampedY = RangeUtils.clamp(localY, 0f, height.toFloat())

        val finalY = clampedY - offsetYForHandle(isLeftHandle)
        val clampedFinalY = RangeUtils.clamp(finalY, 0f, height - 1f)

        // Find line
        val line = layout.getLineForVertical(clampedFinalY.toInt())

        // Find offset on line
        val offset = layout.getOffsetForHorizontal(
            line,
            RangeUtils.clamp(clampedX, layout.getLineLeft(line), layout.getLineRight(line)),
        )

        // Same end-of-text rule as getCharacterOffset: offsets past the end map to the text
        // length.
        return if (offset > text.length) text.length else offset
    }

    /**
     * Screen bounds of the current selection
     */
    fun getSelectionBoundsOnScreen(): Rect? {
        // Runs from the top of the first selected line to the bottom of the last, in screen
        // pixels; left and right come from the x positions of the start and end characters, which
        // may lie on different lines. It returns null for no selection or an empty one.
        val layout = layout ?: return null
        val text = text as? Spannable ?: return null

        val start = Selection.getSelectionStart(text)
        val end = Selection.getSelectionEnd(text)
        if (start == -1 || end == -1 || start == end) return null

        val minOffset = minOf(start, end)
        val maxOffset = maxOf(start, end)

        // Get primary horizontal positions
        val xStart = layout.getPrimaryHorizontal(minOffset).toInt()
        val xEnd = layout.getPrimaryHorizontal(maxOffset).toInt()

        // Get line boundaries
        val startLine = layout.getLineForOffset(minOffset)
        val endLine = layout.getLineForOffset(maxOffset)
        val top = layout.getLineTop(startLine)
        val bottom = layout.getLineBottom(endLine)

        // Convert text-local to screen
        val location = IntArray(2)
        getLocationOnScreen(location)
        val left = xStart + location[0]
        val right = xEnd + location[0]
        val topScreen = top + location[1]
        val bottomScreen = bottom + location[1]

        return Rect(left, topScreen, right, bottomScreen)
    }

    /**
     * The handles become siblings of this view, added at wrap-content size; with no ViewGroup
     * parent they are not added, and their drag listener then refuses touches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = parent as? ViewGroup ?: return
        if (!handlesAddedToParent) {
            // Add handles once when TextView is attached
            parent.addView(leftHandle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            parent.addView(rightHandle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Hiding them right after adding keeps them out of sight until a selection positions
            // them.
            handlesAddedToParent = true
            hideHandles()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Before anything else, restore the selection if needed.
        // Do this before calling super.onDraw(canvas) so we reapply before the
        // framework draws the Spannable-based text pieces.
        if (selectionStable) {
            val spannable = currentSpannable
            if (spannable != null) {
                val start = Selection.getSelectionStart(spannable)
                val end = Selection.getSelectionEnd(spannable)
                if (start == -1 || end == -1 || start == end) {
                    // selection was wiped, reapply cached offsets
                    if (lastKnownStart != -1 && lastKnownEnd != -1) {
                        Selection.setSelection(spannable, lastKnownStart, lastKnownEnd)
                        // Invalidating from inside onDraw schedules another frame; the restored
                        // selection is non-empty then, so this does not repeat every frame.
                        invalidate() // force redraw (framework will see the restored selection)
                        selectionStable = true
                    }
                }
            }
        }

        // Highlight first and text second, so the selected glyphs stay visible on top of the fill.
        drawSelectionHighlight(canvas)
        super.onDraw(canvas)
    }

    /**
     * Motion event interception
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The order matters: links come first, then the gesture detector sees each remaining event
        // so a long press can fire, and only then does the check within 40 px of a visible handle
        // return false.
        if (!isAttachedToWindow) return false
        val spannable = text as? Spannable ?: return false

        if (handleLinkClick(event)) {
            return true
        }

        gestureDetector.onTouchEvent(event)

        // Let handles process the touch if the touch is inside them
        val touchOnHandle = isTouchInsideView(event, leftHandle) ||
            isTouchInsideView(event, rightHandle)
        if (touchOnHandle) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // With a non-empty selection, a DOWN outside the range clears it and tells the
                // listener to dismiss its UI. For a selection of 10..20, a touch at offset 25
                // clears it, while one at 20 keeps it because both ends count as inside. Other
                // DOWNs are consumed so that MOVE and UP follow.
                if (startOffset != -1 && endOffset != -1 && startOffset != endOffset) {
                    val touchOffset = getCharacterOffset(event.x, event.y) ?: return false

                    val selMin = minOf(startOffset, endOffset)
                    val selMax = maxOf(startOffset, endOffset)

                    if (touchOffset < selMin || touchOffset > selMax) {
                        clearSelection()
                        selectionChangedListener?.onDismissUI()
                        return true // consume the touch
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // startOffset and endOffset are changed by the long press, by MOVE here and at the
                // end of a handle drag.
                if (startOffset >= 0 && endOffset >= 0) {
                    // Runs on each UP once the offsets are set, including a tap inside an existing
                    // selection, which reports the same range again.
                    onSelectedText(spannable)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Drags only extend a selection that a long press has started. The anchor stays at
                // startOffset while endOffset follows the finger, so start 9 with the finger at 3
                // selects 3..9. Collapsed ranges are not written, so the one-character long-press
                // selection remains until the finger leaves that character.
                if (startOffset == -1) return false
                // block parent from intercepting while we are selecting
                parent?.requestDisallowInterceptTouchEvent(true)

                val offset = getCharacterOffset(event.x, event.y) ?: return false
                endOffset = offset

                val selStart = minOf(startOffset, endOffset)
                val selEnd = maxOf(startOffset, endOffset)

                if (selStart >= 0 && selEnd > selStart && selEnd <= spannable.length) {
                    Selection.setSelection(spannable, selStart, selEnd)
                    invalidate()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture drops the selection without calling onDismissUI.
                clearSelection()
            }
        }
        return true
    }

    /**
     * Same as assigning selectionChangedListener directly.
     */
    fun setSelectionChangeListener(listener: OnSelectionChangeListener) {
        this.selectionChangedListener = listener
    }

    /* the default action mode is suppressed */
    override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        // Both overloads return null, so no ActionMode is created for either callback form.
        return null
    }

    /* the default action mode is suppressed */
    override fun startActionMode(
        callback: ActionMode.Callback?,
        type: Int,
    ): ActionMode? {
        return null
    }

    /* Update picker as per theme */
    fun updateHandle(screenMode: String) {
        // Any mode other than exactly "dark" or "green" falls back to the default drawables, since
        // equals is case-sensitive here.
        when {
            screenMode.equals("dark") -> {
                leftHandle.setImageResource(R.drawable.left_handle_vibes)
                rightHandle.setImageResource(R.drawable.right_handle_vibes)
            }
            screenMode.equals("green") -> {
                leftHandle.setImageResource(R.drawable.left_handle_soyoung)
                rightHandle.setImageResource(R.drawable.right_handle_soyoung)
            }
            else -> {
                leftHandle.setImageResource(R.drawable.left_handle)
                rightHandle.setImageResource(R.drawable.right_handle)
            }
        }
    }

    /**
     * onSelected fires at the start of a long press. onSelectionChanged comes from onSelectedText
     * and from a handle drag that ends with a non-empty range. onDismissUI fires when a touch
     * outside the selection clears it.
     */
    interface OnSelectionChangeListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int, selectedText: String)
        fun onSelected()
        fun onDismissUI()
    }
}
