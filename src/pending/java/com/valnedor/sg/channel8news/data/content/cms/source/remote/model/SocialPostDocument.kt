package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.github.jasminb.jsonapi.p.a as Id
import com.github.jasminb.jsonapi.p.g_2 as Type

/* ktlint-disable experimental:standard-property-order */
@Type("")
open class SocialPostDocument(
    @Id
    val id: String?
)
