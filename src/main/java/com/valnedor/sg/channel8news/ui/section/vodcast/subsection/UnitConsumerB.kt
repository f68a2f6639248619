/*
 * A stateless Unit callback: invoke delegates to onUnitEventB, whose body is empty, and callers
 * share Instance.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

/** No-op default callback. */
internal class UnitConsumerB :  (Unit)->Unit{
    override fun invoke(unit: Unit) =
            this.onUnitEventB(unit)

    fun onUnitEventB(u: Unit) {}

    companion object {

        val Instance = UnitConsumerB()
    }
}
