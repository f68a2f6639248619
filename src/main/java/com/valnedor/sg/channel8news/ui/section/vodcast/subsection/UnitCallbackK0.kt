/*
 * Returns a callback that takes Unit, and invoking it has no effect.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

fun UnitCallbackK(
): (Unit) -> Unit {
    return { unit ->
      handleUnit(unit)
    }
}

// Nothing is done here
private fun handleUnit(unit: Unit) {
}
