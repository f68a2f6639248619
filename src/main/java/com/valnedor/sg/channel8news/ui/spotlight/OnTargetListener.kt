package com.valnedor.sg.channel8news.ui.spotlight

/**
 * Start and end hooks attached to each target SpotlightManager builds.
 */
interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
