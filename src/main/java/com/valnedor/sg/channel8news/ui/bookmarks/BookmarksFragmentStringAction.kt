/*
 * A String callback that accepts a message and discards it.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

internal object BookmarksFragmentStringAction : (String) -> Unit {
    override fun invoke(message: String) {
        // Intentionally does nothing
    }
}
