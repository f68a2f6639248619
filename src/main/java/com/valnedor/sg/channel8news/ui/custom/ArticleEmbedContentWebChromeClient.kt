/*
 * Lays a web page's full-screen element, such as a video, over the activity, then puts the window
 * back when it ends. onShowCustomView saves the system UI visibility and the requested
 * orientation, then posts showCustomViewDeferred. That method adds the view to the decor view,
 * pads it clear of the system bars and calls showFullScreen. onHideCustomView undoes these steps,
 * removes the view and notifies the stored callback. Up to Android Q the work uses system UI and
 * window flags; later releases use the insets controller for the status bar.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.valnedor.sg.channel8news.R
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

class ArticleEmbedContentWebChromeClient(val context: Context, val activity: Activity) : WebChromeClient() {
	private var isCustomViewShowing: Boolean = false
	private var mCustomView: View? = null
	private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
	private var mOriginalOrientation = 0
	private var mOriginalSystemUiVisibility = 0
	private var mOriginalFlags = 0

	private fun hideFullScreen() {
		val window = activity.window
		val winParams = window.attributes
		val decorView = window.decorView
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
			decorView.systemUiVisibility = mOriginalSystemUiVisibility
			val actionBar = activity.actionBar
			actionBar?.show()
			winParams.flags = mOriginalFlags
			window.attributes = winParams
		} else {
			decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
		}
	}

	private fun showCustomViewDeferred() {
		(mCustomView as? FrameLayout)?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
			it.gravity = Gravity.CENTER_VERTICAL
		}
		(activity.window.decorView as FrameLayout).apply { addView(mCustomView) }
		// The padding keeps the content clear of the status and navigation bars. Each height falls
		// back to 0 when it can't be read.
		mCustomView?.setPadding(0, activity.statusBarHeight, 0, activity.navigationBarHeight)
		isCustomViewShowing = true
		showFullScreen()
	}

	private fun showFullScreen() {
		val window = activity.window
		val winParams = window.attributes
		val decorView = window.decorView
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
			decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
			activity.actionBar?.hide()
			// The flags are saved just before full-screen is added, so hideFullScreen can put them
			// back.
			mOriginalFlags = winParams.flags
			winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
			window.attributes = winParams
		} else {
			decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
		}
	}

	override fun getDefaultVideoPoster(): Bitmap? {
		// When WebView supplies no poster, the placeholder drawable is decoded, so a video element
		// gets a placeholder image before playback.
		return super.getDefaultVideoPoster() ?: BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.placeholder_image)
	}

	override fun onHideCustomView() {
		activity.requestedOrientation = mOriginalOrientation
		hideFullScreen()
		(activity.window.decorView as FrameLayout).removeView(mCustomView)
		mCustomView = null
		// The callback is told only after the view is removed. It is then cleared, so a later hide
		// does not notify it again.
		mCustomViewCallback?.onCustomViewHidden()
		mCustomViewCallback = null
		isCustomViewShowing = false
	}

	override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
		// A show request while a view is already showing only hides the current one. The new view
		// is dropped and its callback is told it was hidden.
		if (mCustomView != null) {
			onHideCustomView()
			callback?.onCustomViewHidden()
			return
		}
		// hideFullScreen puts this value back. The window flags are saved later, in
		// showFullScreen.
		mOriginalSystemUiVisibility = activity.window.decorView.systemUiVisibility
		mOriginalOrientation = activity.requestedOrientation
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			activity.window.decorView.windowInsetsController?.show(WindowInsets.Type.statusBars())
		}
		// UNSPECIFIED lets the system choose the orientation while the full-screen view is up.
		activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		mCustomView = view
		view?.setBackgroundColor(Color.BLACK)
		mCustomViewCallback = callback
		// Attaching the view is posted to the decor view's queue, so it runs after this callback
		// returns.
		activity.window.decorView.post {
			showCustomViewDeferred()
		}
	}
}
