package com.valnedor.sg.channel8news.core.usecase.params

import com.valnedor.sg.channel8news.core.entity.SearchFacet

/** A search for [query] in the content of [facet]. */
data class SearchRequest(val query: String, val facet: SearchFacet)
