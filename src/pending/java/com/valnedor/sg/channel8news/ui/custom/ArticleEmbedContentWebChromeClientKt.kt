/*
 * Extension properties that give the navigation bar and status bar heights in pixels, used to pad
 * full-screen custom views. Any exception while reading either height yields 0.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowManager

val Context.navigationBarHeight: Int
	get() {
		return try {
			val windowManager = this.getSystemService (Context.WINDOW_SERVICE) as WindowManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
			} else {
				val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
				val resourseId = this.resources.getIdentifier ("navigation_bar_height", "dimen", "android")
				// Older releases read the system dimension and count it only when the device has
				// no permanent menu key. A missing resource gives 0.
				if (resourseId > 0 && !hasMenuKey) this.resources.getDimensionPixelSize(resourseId) else 0
			}
		} catch (ex: Exception) {
			0
		}
	}

val Activity.statusBarHeight: Int
	get() {
		return try {
			val rectangle = Rect()
			val window = this.window
			window.decorView.getWindowVisibleDisplayFrame(rectangle)
			// The top edge of the visible display frame is taken as the status bar height.
			rectangle.top
			} catch (ex: Exception) {
			0
		}
	}
