package com.valnedor.sg.channel8news.ui.news.vodcast

/**
 * Callback that ignores the event it receives.
 */
object VodcastCaUnitCallback : (Unit) -> Unit {
    /**
     * Empty body; the single shared object serves wherever a (Unit) -> Unit is required.
     */
    override fun invoke(p1: Unit) {}
}
