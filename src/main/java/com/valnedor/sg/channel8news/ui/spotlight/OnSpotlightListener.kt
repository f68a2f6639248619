/*
 * Start and end callback hooks for a whole spotlight sequence.
 */
package com.valnedor.sg.channel8news.ui.spotlight

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
