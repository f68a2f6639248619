package com.valnedor.sg.channel8news.widget

/**
 * Listener for callbacks when animated zoom finishes.
 */
interface OnZoomFinishedListener {
    /**
     * Callback for when animated zoom finishes.
     */
    fun onZoomFinished()
}
