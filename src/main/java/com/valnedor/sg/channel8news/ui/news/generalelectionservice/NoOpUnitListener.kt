package com.valnedor.sg.channel8news.ui.news.generalelectionservice

/**
 * Does nothing when invoked; fits any slot needing a Unit callback.
 */
private object NoOpUnitListener : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
