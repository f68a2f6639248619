/*
 * Registers a back-press callback while content is fullscreen, so Back runs onExitFullscreen, and
 * tells a MainActivity host about each change. enterFullscreen creates the callback at most once
 * per cycle. exitFullscreen removes and clears it, so the next enterFullscreen registers a fresh
 * one.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import com.valnedor.sg.channel8news.ui.MainActivity
import androidx.activity.OnBackPressedCallback as BackPressedEvent
import androidx.activity.ComponentActivity as eh1

class FullscreenBackPressHandler(
	private val activity: Activity,
	private val onExitFullscreen: () -> Unit
) {
	private var callback: BackPressedEvent? = null

	private fun ensureCallback() {
		if (callback == null) {
			callback = object : BackPressedEvent(true) {
				override fun handleOnBackPressed() {
					onExitFullscreen()
				}
			}
			(activity as? eh1)?.onBackPressedDispatcher?.addCallback(callback!!)
		}
	}

	fun enterFullscreen() {
		ensureCallback()
		callback?.isEnabled = true
		(activity as? MainActivity)?.notifyEnterFullscreen()
	}

	fun exitFullscreen() {
		callback?.isEnabled = false
		callback?.remove()
		callback = null
		(activity as? MainActivity)?.notifyExitFullscreen()
	}
}
