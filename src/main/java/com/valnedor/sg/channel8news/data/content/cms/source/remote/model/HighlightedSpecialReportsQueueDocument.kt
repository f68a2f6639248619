/*
 * Describes a JSON:API subqueue resource of highlighted special reports, linked through its items
 * relationship to SpecialReportDocument entries.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown attributes are ignored, and both properties are nullable so a missing id or items link
 * can be held.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--highlighted_special_report")
data class HighlightedSpecialReportsQueueDocument(
    @Id val id: String?,
    @Relationship("items") val items: List<SpecialReportDocument>?
)
