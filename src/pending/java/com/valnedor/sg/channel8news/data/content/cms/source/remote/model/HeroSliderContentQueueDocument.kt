package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Unknown keys are skipped, so new queue fields don't break parsing; items may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("entity_subqueue--hero_slider")
data class HeroSliderContentQueueDocument(
        @a val id: String?,
        @d_2("items") val items: List<NodeDocument>?
)
