/*
 * Reads news category terms from the CMS and turns them into parent and sub-category models.
 * subCategory fetches a term and then its parent term, and takes its hard or soft type from the
 * parent. parentCategory(key) fetches the top-level terms and matches the key against several
 * identifiers.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.HardParentCategory
import com.valnedor.sg.channel8news.domain.model.HardSubCategory
import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.SoftParentCategory
import com.valnedor.sg.channel8news.domain.model.SoftSubCategory
import com.valnedor.sg.channel8news.domain.model.SubCategory

/**
 * The CMS's news categories (`taxonomy_term--category` resources): parent categories are the
 * top-level terms, a sub-category's parent is its term's parent; `field_type` tells hard news
 * from soft.
 */
class CmsCategories(private val cms: CmsSource) {

    fun parentCategories(): List<ParentCategory> =
        cms.resources(TYPE, 0, MAX, mapOf("parent.id" to "virtual")).map(::parentCategory)

    /** The parent category whose English name, path or id is [key]. */
    fun parentCategory(key: String): ParentCategory = parentCategories().first {
        // Tries, in order: English name ignoring case; path ignoring case and outer slashes, so
        // "/news/" matches "news"; uuid; then tid as text. first() throws if nothing matches.
        it.englishName.equals(key, true) || it.path.trim('/').equals(key.trim('/'), true) || it.uuid == key || it.tid.toString() == key
    }

    /** The category of id [uuid] or tid [id], with its parent. */
    fun subCategory(id: String): SubCategory {
        // An id that parses as an Int, such as "42", is treated as a tid; anything else is treated
        // as a uuid.
        val filter = if (id.toIntOrNull() != null) "tid" else "id"
        val term = cms.resources(TYPE, 0, 1, mapOf(filter to id)).first()
        // Only the first parent entry is used. A term with no parent data makes first() throw
        // NoSuchElementException.
        val parentId = term.getAsJsonObject("relationships").getAsJsonObject("parent")
            .getAsJsonArray("data").first().asJsonObject.get("id").asString
        val parent = parentCategory(cms.resources(TYPE, 0, 1, mapOf("id" to parentId)).first())
        val attributes = term.getAsJsonObject("attributes")
        val tid = attributes.get("tid").asInt
        val uuid = term.get("id").asString
        val english = attributes.get("field_english_name")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val chinese = attributes.get("name").asString
        val path = attributes.get("field_path")?.takeIf { !it.isJsonNull }?.asString ?: ""
        // The cast holds because parentCategory(term) returns only HardParentCategory or
        // SoftParentCategory.
        return if (parent is HardParentCategory) HardSubCategory(tid, uuid, english, chinese, parent, path)
        else SoftSubCategory(tid, uuid, english, chinese, parent as SoftParentCategory, path)
    }

    private fun parentCategory(term: JsonObject): ParentCategory {
        val attributes = term.getAsJsonObject("attributes")
        val tid = attributes.get("tid").asInt
        val uuid = term.get("id").asString
        val english = attributes.get("field_english_name")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val chinese = attributes.get("name").asString
        val path = attributes.get("field_path")?.takeIf { !it.isJsonNull }?.asString ?: ""
        // Only a field_type of "hard" makes a hard category. Any other value, or none, gives soft.
        return if (attributes.get("field_type")?.takeIf { !it.isJsonNull }?.asString == "hard")
            HardParentCategory(tid, uuid, english, chinese, path) else SoftParentCategory(tid, uuid, english, chinese, path)
    }

    private companion object {
        const val TYPE = "taxonomy_term/category"
        const val MAX = 50
    }
}
