/*
 * Maps one programme resource from the CMS's JSON:API list into the Program domain model, reading
 * its scalar attributes once at construction. Absent or JSON-null attributes fall back to 0, empty
 * strings or false, while the two schedule fields stay null. The cover, tags and sections are
 * fixed blanks rather than looked up, so building a programme sends no further requests.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.Attribution
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.domain.model.ImageDerivatives
import com.valnedor.sg.channel8news.domain.model.Program
import com.valnedor.sg.channel8news.domain.model.ProgramSection
import com.valnedor.sg.channel8news.domain.model.Tag

/**
 * A programme of the CMS's list (a `node--program` resource) with the fields its attributes give;
 * its cover, tags and sections are relationships that the list does not carry.
 */
class CmsProgram(resource: JsonObject) : Program {
    private val attributes = resource.getAsJsonObject("attributes")
    /**
     * Treats an absent key and a JSON null alike by returning null, so the properties below can
     * choose their own fallback.
     */
    private fun field(name: String) = attributes.get(name)?.takeIf { !it.isJsonNull }

    override val uuid: String = resource.get("id").asString
    override val nid = field("nid")?.asInt ?: 0
    override val title = field("title")?.asString ?: ""
    override val path = field("field_path")?.asString ?: ""
    override val channel = field("field_channel")?.asString ?: ""
    override val publishedTime = field("field_published")?.asLong ?: 0L
    override val lastUpdated = field("field_updated")?.asLong ?: publishedTime
    /**
     * Reads the raw value of the description rather than a processed form; a description object
     * without a value key yields empty text.
     */
    override val description = field("field_main_description")?.asJsonObject?.get("value")?.asString ?: ""
    /**
     * The description is always reported as HTML, even when it is empty.
     */
    override val isDescriptionHtml = true
    override val shouldShowWeb = field("field_show_as_web_view")?.asBoolean ?: false
    /**
     * Unlike the other strings, the schedule fields stay null when absent instead of becoming
     * empty.
     */
    override val scheduledDays = field("field_schedule_days")?.asString
    override val scheduledTime = field("field_schedule_time")?.asString
    /**
     * A blank image: every derivative URL is empty, the attribution has no values and the image is
     * not expired.
     */
    override val cover = ImageContent(
        ImageDerivatives("", "", "", "", "", "", "", "", ""), Attribution(null, null, null, null, null, null), false
    )
    override val tags = emptyList<Tag>()
    override val programSections = emptyList<ProgramSection>()
}
