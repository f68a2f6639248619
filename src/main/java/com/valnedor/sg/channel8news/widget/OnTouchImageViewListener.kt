package com.valnedor.sg.channel8news.widget

/**
 * Implemented by clients that need to react each time the image is moved.
 */
interface OnTouchImageViewListener {
    /**
     * Callback indicating the image has been moved.
     */
    fun onMove()
}
