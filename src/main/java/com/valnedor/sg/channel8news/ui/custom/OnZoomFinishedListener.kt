/*
 * Internal callback with a single method that takes no arguments and returns nothing.
 */
package com.valnedor.sg.channel8news.ui.custom

internal interface OnZoomFinishedListener {
	fun onZoomFinished()
}
