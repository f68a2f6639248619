/*
 * Declares a single resume hook, the counterpart of Pausable's pause.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

interface Resumable {
    fun resume()
}
