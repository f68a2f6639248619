package com.valnedor.sg.channel8news.ui.news

/**
 * Passes the index of the current fragment, inside a message, to m.a.a.a.
 */
private object FragmentIndexLogger : (Int) -> Unit {
    override fun invoke(index: Int) {
        m.a.a.a("Currently in fragment: $index")
    }
}
