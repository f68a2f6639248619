/*
 * A Unit callback that does nothing: invoke returns the result of the empty onUnitEventA, shared
 * via Instance.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** No-op default callback. */
internal class UnitConsumerA :  (Unit)->Unit{
    override fun invoke(unit: Unit) = this.onUnitEventA(unit)

    fun onUnitEventA(u: Unit) {}

    companion object {
        val Instance = UnitConsumerA()
    }
}
