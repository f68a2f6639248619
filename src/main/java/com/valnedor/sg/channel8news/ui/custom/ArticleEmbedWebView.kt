/*
 * Hosts article embeds in a WebView that acts as a nested-scrolling child and limits its own
 * measured height. The init block sets up rendering, JavaScript, caching, cookies and the client.
 * The nested-scroll overrides forward to childHelper, and the touch and over-scroll overrides
 * decide when the parent may take a gesture back. onMeasure caps the height with a size read once
 * from the GL driver.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLES10
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewUtils
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.utils.releaseRendererGone
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper

/**
 * WebView for article embeds that takes part in nested scrolling through NestedScrollingChildHelper. Most calls swallow
 * any Throwable, so a WebView failure cannot crash the host.
 */
class ArticleEmbedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild2 {

    /**
     * Starts from the queried size, or 16383 if that is not positive, limits it to 32766, then
     * subtracts 32. A query of 8192 gives 8160; a failed query gives 16383 - 32 = 16351.
     */
    private fun computeSafeMaxTextureSize(): Int {
        val queried = queryMaxTextureSize()
        val fallback = if (queried > 0) queried else 16_383
        val hardCap = if (fallback > 32_766) 32_766 else fallback
        return (hardCap - 32)
    }

    /**
     * An exception or a result of zero or less yields 16383, so the caller always gets a positive
     * number.
     */
    private fun queryMaxTextureSize(): Int {
        return try {
            val buf = IntArray(1)
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, buf, 0)
            buf.getOrNull(0) ?: 16_383
        } catch (_: Throwable) {
            16_383
        }.let { if (it > 0) it else 16_383 }
    }

    /**
     * Holds the nested-scroll state for this view; each NestedScrollingChild2 override here
     * delegates to it.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    /**
     * Lazy, so the GL query runs once, on the first onMeasure, and its result is reused after
     * that.
     */
    private val safeMaxTextureSize: Int by lazy { computeSafeMaxTextureSize() }

    init {
        try {
            isNestedScrollingEnabled = true
            // The helper keeps its own enabled flag, separate from the View property, and checks
            // it before starting or dispatching a nested scroll.
            childHelper.isNestedScrollingEnabled = true

            setBackgroundColor(0)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollContainer = false

            webViewClient = SafeWebViewClient("ArticleEmbedWebView", releaseRendererGone("ArticleEmbedWebView"))
            // Each nested try lets the remaining setup run if this step throws. A throw from
            // enableWebViewCookies is caught only by the outer try.
            try {
                MobileAds.registerWebView(this)
            } catch (_: Throwable) {}
            try {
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
                    // Pages cannot open file or content URIs, and a secure page never loads
                    // insecure subresources.
                    allowFileAccess = false
                    allowContentAccess = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            } catch (_: Throwable) {
            }

            WebViewUtils.enableWebViewCookies(this)

        } catch (_: Throwable) {
        }
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return try {
            childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        } catch (_: Throwable) {
            false
        }
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return try {
            childHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type
            )
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * A script that mentions facebook.com in any letter case gets bg_light, unless it also matches
     * the /videos/ pattern. Any other script gets the home colour for screenMode. If anything
     * throws, the result is opaque white.
     */
    fun getBackgroundColour(script: String, screenMode: String): Int {
        return try {
            if (script.contains("facebook.com", true) && !Regex("facebook.com(.*)/videos/").containsMatchIn(
                    script
                )
            ) {
                return context.getColorCompat(R.color.bg_light)
            }
            context.getHomeBackgroundColor(screenMode)
        } catch (_: Throwable) {
            (0xFFFFFFFF).toInt()
        }
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return try {
            childHelper.hasNestedScrollingParent(type)
        } catch (_: Throwable) {
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var maxTex = safeMaxTextureSize
        if (maxTex < 0) maxTex = 0

        val safeHeightMode = safeWebViewHeightMeasureSpec(heightMeasureSpec, maxTex)

        // The width is always forced to EXACTLY its spec size.
        val safeWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        try {
            super.onMeasure(safeWidthSpec, safeHeightMode)

            val h = measuredHeight
            // Caps the reported height: with a cap of 16351, a page measuring 40000 px is measured
            // at 16351.
            if (h > maxTex) {
                setMeasuredDimension(measuredWidth, maxTex)
            }
        } catch (_: Throwable) {
            // Fall back to exact "safe" height inferred from spec.
            try {
                // Runs only when super.onMeasure throws; the width stays at the spec size.
                val safeHeight = safeWebViewFallbackHeight(heightMeasureSpec, maxTex)
                setMeasuredDimension(measuredWidth, safeHeight)
            } catch (_: Throwable) {
                // If even this fails, do not crash the host.
            }
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        try {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            // While the scroll is not clamped at a vertical edge, the parent stays off the
            // gesture. Once clampedY reports the top or bottom, the parent may intercept.
            requestDisallowInterceptTouchEvent(!clampedY)
        } catch (_: Throwable) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claims the gesture from the first touch and releases it at the end; onOverScrolled
            // can hand it back earlier.
            MotionEvent.ACTION_DOWN -> {
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return try {
            super.onTouchEvent(event)
        } catch (_: Throwable) {
            false
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return try {
            childHelper.startNestedScroll(axes, type)
        } catch (_: Throwable) {
            false
        }
    }

    override fun stopNestedScroll(type: Int) {
        try {
            childHelper.stopNestedScroll(type)
        } catch (_: Throwable) {
        }
    }
}
