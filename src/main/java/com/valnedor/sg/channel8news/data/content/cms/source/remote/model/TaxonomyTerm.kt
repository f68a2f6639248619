package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/* ktlint-disable experimental:standard-property-order */
@Type("")
open class TaxonomyTerm(
    @Id
    val id: String?
)
