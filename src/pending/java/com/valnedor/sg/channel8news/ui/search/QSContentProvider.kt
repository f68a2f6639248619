package com.valnedor.sg.channel8news.ui.search

import e.b.a.f.b.b
import e.b.a.f.b.d_2
import e.b.b.a.i_2

class QSContentProvider : b() {
    /**
     * A new searcher is built on every call.
     */
    override fun b(): i_2 {
        val searcher = d_2.a("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY", "eight_world_qs_ezrqv5hx", "suggestions")
        return searcher.c()
    }
    override fun a(): Int = 5

    override fun c(): Boolean = true
}
