/*
 * Models a JSON:API live stream node: its identity, its publish and update times, display switches
 * for background, countdown and recurrence, a start and end window, stream identifiers, and
 * related image, program and special report documents.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Jackson maps the CMS field_ keys to readable property names and ignores unknown keys, while the
 * JSON:API converter resolves the three relationships into MediaImageDocument, ProgramDocument and
 * a SpecialReportDocument list. Every property is nullable, so callers must handle absent
 * attributes or links.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--live_stream")
data class LiveStreamDocument(

    // identity
    val nid: Int?,
    @Id val id: String?,

    // general content
    @JsonProperty("changed") val lastUpdated: Long?,
    @JsonProperty("field_published") val publishedTime: Long?,

    @JsonProperty("field_path") val path: String?,

    val title: String?,

    // fields to decide what will be on screen
    @JsonProperty("field_show_background_image") val shouldShowBackground: Boolean?,
    @JsonProperty("field_show_countdown") val shouldShowTimer: Boolean?,
    @JsonProperty("field_check_recurring") val isRecurring: Boolean?,
    @JsonProperty("field_end_time") val endTime: Long?,
    @JsonProperty("field_start_time") val startTime: Long?,
    @JsonProperty("field_ooyala_id") val ooyalaEmbedCode: String?,
    @JsonProperty("field_bc_app_url") val LiveStreamUrl: String?,

    @Relationship("field_image") val thumbnail: MediaImageDocument?,
    @Relationship("field_program") val program: ProgramDocument?,
    @Relationship("field_special_report") val specialReports: List<SpecialReportDocument>?

)
