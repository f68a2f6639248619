/*
 * Accepts the Unit value through invoke and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.tag

class TagUnitHandlerThree : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Intentionally empty.
    }
}
