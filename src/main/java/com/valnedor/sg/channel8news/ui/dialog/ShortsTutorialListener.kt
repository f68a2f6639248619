/*
 * Declares a single callback, onDismissClicked, for implementers to react to a dismiss click.
 */
package com.valnedor.sg.channel8news.ui.dialog

interface ShortsTutorialListener {
    fun onDismissClicked()
}
