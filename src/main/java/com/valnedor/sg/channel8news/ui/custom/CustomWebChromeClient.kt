/*
 * Shows a WebView's fullscreen video view over the activity, then restores the activity.
 * onShowCustomView saves the orientation and system-bar visibility, adds the view to the decor
 * view and hides the bars. onHideCustomView undoes these steps and informs the WebView through the
 * saved callback. isCustomViewShowing allows one view at a time and makes a repeated hide a no-op.
 * Without an activity, both calls do nothing.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.hideSystemBars
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.showSystemBars
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class CustomWebChromeClient(val context: Context, val activity: Activity?) : WebChromeClient() {
    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    private var isCustomViewShowing = false
    private var mOriginalOrientation: Int = 0
    private var wereSystemBarsVisible: Boolean = true

    /**
     * Created only when an activity exists, with a callback that calls onHideCustomView. Show and
     * hide call enterFullscreen and exitFullscreen on it.
     */
    private val backPressHandler: FullscreenBackPressHandler? = activity?.let {
        FullscreenBackPressHandler(it) {
            onHideCustomView()
        }
    }

    /**
     * Uses the placeholder drawable when the platform supplies no poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        val defaultVideoPoster = super.getDefaultVideoPoster()
        return if ((defaultVideoPoster == null)) BitmapFactoryInstrumentation.decodeResource(
            context.resources,
            R.drawable.placeholder_image_square
        ) else defaultVideoPoster
    }

    override fun onHideCustomView() {
        if (activity == null)
            return
        if (!isCustomViewShowing) {
            return
        }
        // Only phones had their orientation changed in onShowCustomView, so only phones restore
        // it.
        if (!context.isTablet()) {
            activity.requestedOrientation = mOriginalOrientation
        }

        hideFullScreen()
        val decorView = activity.window.decorView as FrameLayout
        // The view is removed before the callback is told it was hidden.
        decorView.removeView(mCustomView)


        mCustomView = null

        mCustomViewCallback?.onCustomViewHidden()
        mCustomViewCallback = null
        isCustomViewShowing = false
        backPressHandler?.exitFullscreen()

    }

    override fun onShowCustomView(paramView: View?, paramCustomViewCallback: CustomViewCallback?) {
        if (activity == null)
            return

        // A second show while one is visible is ignored, and its callback is told its view was hidden.
        if (isCustomViewShowing) {
            paramCustomViewCallback?.onCustomViewHidden()
            return
        }
        // Saved before any change so that onHideCustomView can restore it.
        mOriginalOrientation = activity.requestedOrientation
        if (!context.isTablet()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        if (paramView != null) {
            paramView.setBackgroundColor(Color.BLACK)
            // Pads the video by the bar heights on a black background.
            paramView.setPadding(
                0,
                activity.statusBarHeight,
                0,
                activity.navigationBarHeight
            )
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            paramView.layoutParams = params
        }

        mCustomView = paramView
        mCustomViewCallback = paramCustomViewCallback

        // Assumes the decor view is a FrameLayout, which the FrameLayout params set above need.
        val decorView = activity.window.decorView as FrameLayout
        decorView.addView(mCustomView)

        isCustomViewShowing = true

        // Remember whether the system bars (type mask 519) were visible before going fullscreen
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        // Without root insets the bars count as visible, so hiding the view shows them again.
        wereSystemBarsVisible = if (insets != null) insets.isVisible(519) else true

        showFullScreen()
        backPressHandler?.enterFullscreen()
    }

    private fun hideFullScreen() {
        activity?.run {
            if (wereSystemBarsVisible) {
                showSystemBars()
            } else {
                hideSystemBars()
            }
        }
    }

    private fun showFullScreen() {
        activity?.run {
            hideSystemBars()
        }
    }
}

/**
 * Gives 0 when the decor view has no root insets yet.
 */
val Activity.navigationBarHeight: Int
    get() {
        // Bottom inset of the navigation bars from the root window insets
        return ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }

val Activity.statusBarHeight: Int
    get() {
        // The top of the visible display frame, or 0 if the call throws.
        return try {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        } catch (e: Exception) {
            0
        }
    }
