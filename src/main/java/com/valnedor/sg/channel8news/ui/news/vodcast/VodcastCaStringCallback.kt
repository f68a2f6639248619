package com.valnedor.sg.channel8news.ui.news.vodcast

/**
 * Callback that ignores the path it receives.
 */
object VodcastCaStringCallback : (String) -> Unit {
    /**
     * Empty body; the single shared object serves wherever a (String) -> Unit is required.
     */
    override fun invoke(path: String) {

    }
}
