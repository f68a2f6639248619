package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.altetra.cxensesdk.model.WidgetItem
import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.AltetraContent
import com.valnedor.sg.channel8news.domain.model.BasicAltetraContent
import com.valnedor.sg.channel8news.domain.model.HardCategorySummary
import com.valnedor.sg.channel8news.domain.model.HardSubCategory
import com.valnedor.sg.channel8news.domain.model.SoftCategorySummary

/**
 * Articles of the CMS's list as the recommended (Altetra) content the Koin screens show: with
 * the cover image, their first category and their path, which is also the address a click
 * on them reports.
 */
class CmsAltetraContent(private val cms: CmsSource) {

    fun list(filters: Map<String, String>): List<AltetraContent> =
        cms.resources("node/article", 0, CmsSource.PAGE_SIZE, filters).map(::content)

    private fun content(resource: JsonObject): AltetraContent {
        val article = CmsArticle(resource)
        val category = CmsMedia(cms).relatedIds(resource, "field_category").firstOrNull()?.let(CmsCategories(cms)::subCategory)
        val summary = if (category is HardSubCategory) HardCategorySummary(category.englishName, category.chineseName, category.path)
            else SoftCategorySummary(category?.englishName ?: "", category?.chineseName ?: "", category?.path ?: "")
        return BasicAltetraContent(article.nid, article.uuid, article.title,
            CmsMedia(cms).image(resource, "field_cover_image").imageDerivatives, article.lastUpdated, article.publishedTime,
            summary, article.path, article.path, WidgetItem())
    }
}
