/*
 * A (start, end) callback that passes both indices to a private handler, which discards them.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

internal object BookmarksFragmentIntPairAction : (Int, Int) -> Unit {
    override fun invoke(start: Int, end: Int) {
        onIndexRangeChanged(start, end)
    }

    private fun onIndexRangeChanged(start: Int, end: Int) {
        // Intentionally does nothing
    }
}
