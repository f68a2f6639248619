/*
 * Shared Android view helpers: API-level checks, view inflation, visibility and margin setters,
 * window-inset listeners, clickable and coloured text spans, HTML-to-text rendering with in-app
 * link handling, RecyclerView scroll save and restore, duration and file-size labels, and a
 * looping blink animation. Most are stateless extensions. The scroll pair works as a round trip:
 * captureScrollState builds an RvScrollState that restoreScrollState later replays. The HTML link
 * functions all pass through makeLinkClickable, which swaps each URLSpan for a ClickableSpan.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys

import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

/**
 * Each check is inclusive of the named release, so isAndroidAPI26 is also true on every later API
 * level; isAndroidAPI34OrBelow is the only upper-bound check.
 */
fun isAndroidApi33OrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun isAndroidAPI26() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
fun isAndroidAPI29() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isAndroidAPI30() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
fun isAndroidAPI31() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
fun isAndroidAPI34OrBelow() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

/**
 * With the default attachToRoot false, this parent only supplies layout params and the inflated
 * view is returned; with true, LayoutInflater adds the view and returns this parent instead.
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
}

fun createClickableSpan(
    @ColorInt color: Int, isUnderlineText: Boolean = false, actionClick: () -> Unit
): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            actionClick.invoke()
        }

        /**
         * super runs first so the default link styling is applied, then the underline flag and
         * colour passed in replace it.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = isUnderlineText
            textPaint.color = color
        }
    }
}

/**
 * Colours and underlines the half-open range [startIndex, endIndex); for "Read terms" with 5 and
 * 10 only "terms" is styled and clickable.
 */
fun createClickableAndUnderlineSpanText(
    str: String, startIndex: Int, endIndex: Int, color: Int, actionClick: () -> Unit = {}
): SpannableString {
    val underlineString = SpannableString(str)
    underlineString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    underlineString.setSpan(
        createClickableSpan(color, true, actionClick),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return underlineString
}

fun createClickableSpanText(
    str: String, startIndex: Int, endIndex: Int, color: Int, actionToBeTriggered: () -> Unit = {}
): SpannableString {
    // Create a SpannableString with the text and set up click handlers
    val spannableString = SpannableString(str)

    // Set color for the text within the specified range
    spannableString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // isUnderlineText keeps its false default here, which is the only difference from
    // createClickableAndUnderlineSpanText.
    spannableString.setSpan(
        createClickableSpan(color, actionClick = actionToBeTriggered),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun View.setVisibility(isVisible: Boolean, shouldGone: Boolean = true) {
    // isVisible takes priority; otherwise shouldGone picks GONE, which frees the layout space, or
    // INVISIBLE, which keeps it.
    when {
        isVisible -> {
            this.visibility = View.VISIBLE
        }
        shouldGone -> {
            this.visibility = View.GONE
        }
        else -> {
            this.visibility = View.INVISIBLE
        }
    }
}

fun setVisibility(view: View, isVisible: Boolean) = view.setVisibility(isVisible)

/**
 * Apply status bar top padding from WindowInsets.
 */
fun View.addStatusBarPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        onApplyStatusBarPadding(v, insets)
    }
}

/**
 * Applies the system bar top and bottom insets as the view's top and bottom margins.
 */
fun View.applyVerticalSystemBarInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        onApplyVerticalSystemBarInsets(v, insets)
    }
    // Forces an inset dispatch so the listener runs even if insets were already delivered before
    // it was attached.
    requestApplyInsets()
}

/** Sets the top and end margins, updating layout params only when they change. */
fun View.applyTopEndMargins(topPx: Int, endPx: Int) {
    // Views whose params are not MarginLayoutParams are left unchanged; skipping equal values
    // avoids a needless relayout.
    val margin = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (margin.topMargin != topPx || margin.marginEnd != endPx) {
        margin.topMargin = topPx
        margin.marginEnd = endPx
        layoutParams = margin
    }
}

private fun onApplyStatusBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val safeBarInsets: Insets =
        insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    // Left, right and bottom padding are reset to 0; the insets are returned unconsumed so child
    // views still receive them.
    view.setPadding(0, safeBarInsets.top, 0, 0)
    return insets
}

private fun onApplyVerticalSystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarsInsets: Insets =
        insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = systemBarsInsets.top
    params.bottomMargin = systemBarsInsets.bottom
    view.layoutParams = params
    return insets
}

/**
 * The cast assumes a LinearLayoutManager. The anchor offset is relative to the padded viewport: a
 * first view at top 40 with paddingTop 16 gives 24. If nothing is visible, the position is
 * NO_POSITION and the offset falls back to -paddingTop.
 */
fun RecyclerView.captureScrollState(): RvScrollState {
    val lm = layoutManager as LinearLayoutManager
    val first = lm.findFirstVisibleItemPosition()
    val firstVisibleView = lm.findViewByPosition(first)
    val anchorOffset =
        (firstVisibleView?.top ?: 0) - paddingTop // vị trí tương đối trong viewport
    val abs = computeVerticalScrollOffset() // vị trí tuyệt đối trong scrollable content
    return RvScrollState(first, anchorOffset, abs)
}

fun RecyclerView.restoreScrollState(state: RvScrollState?) {
    if (state == null) return
    val lm = layoutManager as LinearLayoutManager

    // chờ 1 tick trước khi khôi phục
    post {
        if (canScrollVerticallyNow()) {
            // Dùng layoutManager.scrollToPositionWithOffset để "chôn" anchor theo offset
            if (state.anchorPos in 0 until (adapter?.itemCount ?: 0)) {
                lm.scrollToPositionWithOffset(state.anchorPos, state.anchorOffsetPx)
            } else {
                // fallback: dùng absolute offset khi anchor nằm ngoài adapter
                val delta = state.absOffsetPx - computeVerticalScrollOffset()
                if (delta != 0) scrollBy(0, delta)
            }
        }
    }
}

/**
 * True only when the content is taller than the visible extent; shorter lists skip the restore
 * entirely.
 */
fun RecyclerView.canScrollVerticallyNow(): Boolean =
    computeVerticalScrollRange() > computeVerticalScrollExtent()


fun TextView.setHtmlText(text: String?) {
    val timeText = getHtmlText(text)
    // toString drops every span, so only the plain text from the HTML is shown and links are not
    // clickable.
    this.text = timeText.toString()
}

fun getHtmlText(text: String?): Spanned {
    return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
}

fun TextView.setHtmlTextWithLink(text: String?) {
    // trim strips leading and trailing whitespace, such as the newlines that paragraph tags add.
    val htmlText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()
    val htmlText2 = SpannableStringBuilder(htmlText)


    val u = htmlText2.getSpans(0, htmlText.length, URLSpan::class.java)
    for (span in u) {
        makeLinkClickable(context, htmlText2, span)
    }

    this.text = htmlText2
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setHtmlTextWithLinkAndUnderlineRemoved(text: String?) {
    // Clearing first means a null input leaves the view empty rather than showing older text.
    this.text = ""
    if (text != null) {
        val htmlText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).trim()
        val spannableString = SpannableStringBuilder(htmlText)
        val spans = spannableString.getSpans(0, htmlText.length, URLSpan::class.java)
        for (span in spans) {
            makeLinkClickable(context, spannableString, span)
        }

        // Remove underline from all link spans
        val newString = SpannableString(spannableString)
        // This pass wraps every ClickableSpan, including those just created from URLSpans, in a
        // delegate that draws without an underline.
        val spans2 = newString.getSpans(0, newString.length, ClickableSpan::class.java)
        for (span in spans2) {
            val start = newString.getSpanStart(span)
            val end = newString.getSpanEnd(span)
            newString.removeSpan(span)
            // Delegates to the original span, so a tap still goes through its onClick.
            val newSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    span.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false  // Remove underline
                }
            }
            newString.setSpan(newSpan, start, end, 0)
        }

        this.text = newString
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * The range and flags are read before removeSpan because afterwards the span no longer has a
 * position; the replacement keeps the same range and flags and opens the link through openUrl,
 * tagged as an in-article link.
 */
private fun makeLinkClickable(context: Context, strBuilder: SpannableStringBuilder, span: URLSpan?) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            context.openUrl(span?.url, MixPanelKeys.TriggerAction.IN_ARTICLE_LINK.triggerAction)
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}


fun TextView.showDurationVideo(duration: Long?) {
    // Only an exact 0 hides the label; null still shows it, formatted as a 0 duration.
    setVisibility(duration == null || duration != 0L)
    if (duration == null || duration != 0L) {
        text = (duration ?: 0L).getDuration()
    }
}

/**
 * Same visibility rule as showDurationVideo, formatted with getDurationString instead.
 */
fun TextView.showDuration(duration: Long?) {
    setVisibility(duration == null || duration != 0L)
    if (duration == null || duration != 0L) {
        text = if (duration != null) duration.getDurationString() else 0L.getDurationString()
    }
}

fun getFileSize(size: Long): String {
    if (size <= 0) return "0"
    val units = arrayOf("bytes", "KB", "MB", "GB", "TB")
    // The base-1024 exponent picks the unit: 1536 gives log ratio 1.05, so 1, then 1536/1024
    // formats as "1.5 KB"; 1023 stays in bytes.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

fun SearchView.setTypeFace(font: Typeface?) {
    // Access the EditText field using findViewById
    val searchEditText = findViewById<TextView>(R.id.search_src_text)
    searchEditText.typeface = font
}

fun RecyclerView.addHorizontalInterceptor() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        // On each ACTION_DOWN this RecyclerView's parent chain is told not to intercept the
        // gesture, so enclosing scroll containers do not take the swipe; returning false keeps
        // normal RecyclerView handling.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action

            // Handle touches and use requestDisallowInterceptTouchEvent appropriately
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Disallow intercept on ACTION_DOWN
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            // Return false so that other gesture detectors can still process the event
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // This is not needed for interception.
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    })
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(left, top, right, bottom)
        requestLayout() // Apply the changes
    }
}

fun View.startBlinkAnimation() {
    // Each cycle lasts 1.5 s (1000 ms fade out, 500 ms fade in), and every end action starts the
    // next cycle, so the blink repeats until cancelled.
    animate()
        .alpha(0.1f) // Giảm độ trong suốt xuống 10%
        .setDuration(1000) // Thời gian mỗi lần chuyển đổi
        .withEndAction {
            animate()
                .alpha(1f) // Trở lại độ trong suốt bình thường
                .setDuration(500)
                .withEndAction {
                    startBlinkAnimation() // Lặp lại hiệu ứng
                }
                .start()
        }
        .start()
}

fun View.stopBlinkAnimation() {
    // Cancelling prevents the pending end action from running, which breaks the loop; alpha is
    // then reset because the cancel can happen mid-fade.
    animate().cancel()
    alpha = 1f // Đặt lại độ trong suốt
}

fun View.findParentViewPager2(): ViewPager2? {
    // Walks the ViewParent chain upward and returns the nearest ViewPager2 ancestor, or null at
    // the root.
    var current = parent
    while (current != null) {
        if (current is ViewPager2) {
            return current
        }
        current = current.parent
    }
    return null
}
