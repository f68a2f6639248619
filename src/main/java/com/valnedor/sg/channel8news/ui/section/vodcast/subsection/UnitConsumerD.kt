/*
 * A stateless Unit callback: invoke forwards to onUnitEventD, which has an empty body, and callers
 * share Instance.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** No-op default callback. */
internal class UnitConsumerD : (Unit) -> Unit {
    override fun invoke(unit: Unit) =
            this.onUnitEventD(unit)

    fun onUnitEventD(u: Unit) {}

    companion object {
        val Instance = UnitConsumerD()

    }
}
