/*
 * A WebView for landing HTML embeds that takes part in nested scrolling and caps its measured
 * height at a limit derived from the GL maximum texture size. onMeasure rewrites the height spec
 * through the measurement-policy helpers and then clamps the result. Touch and overscroll handlers
 * switch parent interception on and off, and nearly every framework call turns an exception into a
 * default value.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.opengl.GLES10
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import com.google.android.gms.ads.MobileAds
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewUtils
import com.valnedor.sg.channel8news.utils.releaseRendererGone

/**
 * WebView for landing HTML embeds.
 *
 * Nested scroll dispatch is enabled and the measured height is capped at the
 * GPU texture limit.
 */
class LandingEmbedWebView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild2 {

	private val childHelper = NestedScrollingChildHelper(this)

	/**
	 * Queried once, on the first measure, and reused for the life of the view.
	 */
	private val safeMaxTextureSize: Int by lazy {
		computeSafeMaxTextureSize()
	}

	init {
		// If any step throws, the rest of this block is skipped silently. The nested runCatching
		// calls let ad registration and settings fail without stopping the steps after them.
		runCatching {
			isNestedScrollingEnabled = true
			childHelper.isNestedScrollingEnabled = true

			setBackgroundColor(0)
			isHorizontalScrollBarEnabled = false
			isVerticalScrollBarEnabled = false
			isScrollContainer = false

			webViewClient = SafeWebViewClient(
				"LandingEmbedWebView",
				releaseRendererGone("LandingEmbedWebView")
			)
			runCatching { MobileAds.registerWebView(this) }
			runCatching {
				settings.apply {
					javaScriptEnabled = true
					javaScriptCanOpenWindowsAutomatically = false
					mediaPlaybackRequiresUserGesture = false
					cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
					domStorageEnabled = true
					loadsImagesAutomatically = true
					defaultTextEncodingName = "UTF-8"
					useWideViewPort = true
					loadWithOverviewMode = true
					builtInZoomControls = true
					displayZoomControls = false
					allowFileAccess = false
					allowContentAccess = false
					mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
				}
			}
			WebViewUtils.enableWebViewCookies(this)
		}
	}

	/**
	 * Limits the measured height to the GPU texture limit so very tall HTML content
	 * does not exceed it, also when measured with an unspecified height.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val w = MeasureSpec.getSize(widthMeasureSpec)
		// Example: with a cap of 16351, an EXACTLY spec of 20000 becomes AT_MOST 16351. The width
		// is always passed on as EXACTLY at its spec size.
		val maxH = safeMaxTextureSize.coerceAtLeast(0)
		val safeHeightSpec = safeWebViewHeightMeasureSpec(heightMeasureSpec, maxH)
		val wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)

		try {
			super.onMeasure(wSpec, safeHeightSpec)
			// Clamps again in case the superclass measured taller than the spec allowed.
			if (measuredHeight > maxH) {
				setMeasuredDimension(w, maxH)
			}
		} catch (_: Throwable) {
			// Measuring failed; fall back to a bounded height instead of crashing.
			try {
				setMeasuredDimension(w, safeWebViewFallbackHeight(heightMeasureSpec, maxH))
			} catch (_: Throwable) {
				// Ignore failures while applying the fallback size.
			}
		}
	}

	private fun computeSafeMaxTextureSize(): Int {
		val raw = queryMaxTextureSize()
		// Worked values: a raw 8192 gives 8160; a raw 40000 is first limited to 32766 and gives
		// 32734; a non-positive raw gives 16351.
		val safeRaw = if (raw > 0) raw else 16_383
		return (safeRaw.coerceAtMost(32_766)) - 32
	}

	private fun queryMaxTextureSize(): Int {
		return try {
			val out = IntArray(1)
			GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, out, 0)
			// A zero result, a negative result or a thrown exception all fall back to 16_383, so
			// this method always returns a positive value.
			out.getOrNull(0) ?: 16_383
		} catch (_: Throwable) {
			16_383
		}.takeIf { it > 0 } ?: 16_383
	}

	/**
	 * Each nested-scroll override delegates to childHelper and turns an exception into false or a
	 * no-op.
	 */
	override fun hasNestedScrollingParent(type: Int): Boolean =
		runCatching { childHelper.hasNestedScrollingParent(type) }.getOrDefault(false)

	override fun startNestedScroll(axes: Int, type: Int): Boolean =
		runCatching { childHelper.startNestedScroll(axes, type) }.getOrDefault(false)

	override fun stopNestedScroll(type: Int) {
		runCatching { childHelper.stopNestedScroll(type) }
	}

	override fun dispatchNestedPreScroll(
		dx: Int,
		dy: Int,
		consumed: IntArray?,
		offsetInWindow: IntArray?,
		type: Int
	): Boolean = runCatching { childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type) }.getOrDefault(false)

	override fun dispatchNestedScroll(
		dxConsumed: Int,
		dyConsumed: Int,
		dxUnconsumed: Int,
		dyUnconsumed: Int,
		offsetInWindow: IntArray?,
		type: Int
	): Boolean = runCatching {
		childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
	}.getOrDefault(false)

	override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
		runCatching {
			super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
			// While the content is not clamped vertically, parents stay blocked from intercepting.
			// Once it reaches a vertical edge, they may take over the gesture.
			requestDisallowInterceptTouchEvent(!clampedY)
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		when (event.actionMasked) {
			// Blocks ancestor interception from the first touch until the gesture ends or is
			// cancelled.
			MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
		}
		// If the superclass handler throws, the event is reported as not consumed.
		return runCatching { super.onTouchEvent(event) }.getOrDefault(false)
	}
}
