package com.valnedor.sg.channel8news.ui.news.vodcast

/**
 * Callback that ignores the signal it receives.
 */
object VodcastCaUnitSignalCallback : (Unit) -> Unit {
    /**
     * Empty body; the single shared object serves wherever a (Unit) -> Unit is required.
     */
    override fun invoke(p: Unit) {

    }
}
