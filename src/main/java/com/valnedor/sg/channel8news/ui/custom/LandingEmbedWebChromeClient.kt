/*
 * Shows a web page's fullscreen view, such as a playing video, by adding it on top of the host
 * activity's decor view with the system bars hidden, and removes it again on exit.
 * onShowCustomView saves the decor's system UI flags and requested orientation into fields, and
 * onHideCustomView restores the flags. A second show request while one view is up acts as a toggle
 * that closes the current one. Both callbacks do nothing when no activity was given. A back-press
 * handler, built only when an activity exists, is switched on at entry and off at exit, and leaves
 * fullscreen through onHideCustomView.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.isTablet
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LandingEmbedWebChromeClient(
    val context: Context,
    val activity: Activity?
) : WebChromeClient() {

    /**
     * The fullscreen view now attached to the decor; non-null means fullscreen is active, which
     * onShowCustomView checks before adding another.
     */
    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mOriginalOrientation: Int = 0
    private var mOriginalSystemUiVisibility: Int = 0

    /**
     * The lambda lets a back press leave fullscreen through the same teardown path that WebView
     * uses.
     */
    private val backPressHandler: FullscreenBackPressHandler? =
        activity?.let { act -> FullscreenBackPressHandler(act) { onHideCustomView() } }

    /**
     * Falls back to a bundled square placeholder when the platform gives no poster, so the video
     * element has an image before playback.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (super.getDefaultVideoPoster() == null) {
            BitmapFactoryInstrumentation.decodeResource(
                context.resources, R.drawable.placeholder_image_square
            )
        } else {
            super.getDefaultVideoPoster()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        activity?.let { act ->
            (act.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            act.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility

            // Phones always go back to portrait when leaving fullscreen
            if (!context.isTablet()) {
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // WebView is told the view is gone only after the UI is restored; the callback is then
            // dropped so it cannot be called twice.
            mCustomViewCallback?.onCustomViewHidden()
            mCustomViewCallback = null

            backPressHandler?.exitFullscreen()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        activity?.let { act ->
            if (mCustomView != null) {
                onHideCustomView()
                callback?.onCustomViewHidden()
                return
            }

            // The black background fills any area the video content leaves uncovered.
            mCustomView = view?.apply { setBackgroundColor(Color.BLACK) }
            // Saved before the flags change below, so onHideCustomView can put them back.
            mOriginalSystemUiVisibility = act.window.decorView.systemUiVisibility
            mOriginalOrientation = act.requestedOrientation
            mCustomViewCallback = callback

            (act.window.decorView as FrameLayout).apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
                addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }

            if (!context.isTablet()) {
                // FULL_USER lets phone users rotate to landscape, subject to their rotation lock.
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }

            // The layout flags let the view extend under the system bars, so padding keeps its
            // content clear of them.
            mCustomView?.setPadding(
                0, act.statusBarHeight, 0, act.navigationBarHeight
            )

            backPressHandler?.enterFullscreen()
        }
    }
}
