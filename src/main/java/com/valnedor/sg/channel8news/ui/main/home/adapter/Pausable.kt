/*
 * Declares a single pause hook for components that can be paused.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

interface Pausable {
    fun pause()
}
