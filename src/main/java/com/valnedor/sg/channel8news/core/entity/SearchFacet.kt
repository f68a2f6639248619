package com.valnedor.sg.channel8news.core.entity

/** What kind of content a search looks through. */
enum class SearchFacet {
    /** Every kind. */
    ALL
}
