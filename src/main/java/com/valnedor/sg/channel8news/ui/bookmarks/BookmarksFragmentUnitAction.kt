/*
 * A Unit-taking callback that passes its argument to a private handler, which ignores it.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

internal object BookmarksFragmentUnitAction : (Unit) -> Unit {
    override fun invoke(
        e:Unit
    ) {
        onUnitTriggered(e)
    }

    private fun onUnitTriggered(unit: Unit) {
        // Intentionally does nothing
    }
}
