/*
 * Helpers that bound a height MeasureSpec for web content. The spec builder feeds normal
 * measuring, and the fallback gives a final pixel height when measuring throws.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.view.View.MeasureSpec

internal fun safeWebViewFallbackHeight(
	heightMeasureSpec: Int,
	safeMaxHeight: Int
): Int {
	val specMode = MeasureSpec.getMode(heightMeasureSpec)
	val specSize = MeasureSpec.getSize(heightMeasureSpec)
	val maxHeight = safeMaxHeight.coerceAtLeast(0)
	val portraitVideoHeight = 1_024
	return when (specMode) {
		MeasureSpec.EXACTLY -> specSize.coerceAtMost(maxHeight)
		// With a max of 16351, AT_MOST 2000 gives 1024 and UNSPECIFIED gives 1024. With a max of
		// 500, both give 500.
		MeasureSpec.AT_MOST -> specSize.coerceAtMost(maxHeight.coerceAtMost(portraitVideoHeight))
		else -> maxHeight.coerceAtMost(portraitVideoHeight)
	}
}

internal fun safeWebViewHeightMeasureSpec(
	heightMeasureSpec: Int,
	safeMaxHeight: Int
): Int {
	val specMode = MeasureSpec.getMode(heightMeasureSpec)
	val specSize = MeasureSpec.getSize(heightMeasureSpec)
	val maxHeight = safeMaxHeight.coerceAtLeast(0)
	return when (specMode) {
		MeasureSpec.EXACTLY -> {
			// An exact height above the cap is changed to AT_MOST at the cap instead of being
			// forced.
			if (specSize <= maxHeight) {
				MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY)
			} else {
				MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
			}
		}
		MeasureSpec.AT_MOST -> {
			MeasureSpec.makeMeasureSpec(specSize.coerceAtMost(maxHeight), MeasureSpec.AT_MOST)
		}
		else -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
	}
}
