package com.valnedor.sg.channel8news.ui.custom

/**
 * Called whenever the view matrix changes the visible bounds.
 */
interface OnTouchImageViewListener {

	/**
	 * This is called whenever the view matrix, and thus the visible bounds, of
	 * the image view change.
	 */
    fun onMove()
}
