/*
 * Turns each landing page snapshot from upstream into a list of display components and emits it
 * downstream. Components are sorted by the page's UUID list, then those of another landing and
 * cia_widget ones without CIA items are dropped. The rest are mapped with the menu, the ad
 * spacing, the current text size and any hot-topic articles fetched during mapping.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toComponent
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HomeMenu
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentsMapCollector(
    private val downstream: FlowCollector<List<Component>?>,
    private val menu: HomeMenu,
    private val numberItemPerAds: Int,
    private val repository: LandingRepository
) : FlowCollector<LandingPageWithDetailsEntity> {
    override suspend fun emit(value: LandingPageWithDetailsEntity) {
        // Only the first dynamic listing that is not a top module drops its top padding
        var needRemoveTopPadding = true
        val components = value.components
            ?.sortedWith(ComponentUuidComparator(value))
            ?.filter { it.componentEntity.landingUuid == value.landingPageEntity?.uuid }
            ?.filterNot { it.componentEntity.type == "cia_widget" &&
                    (it.ciaDataObjectWithItemCIA == null || it.ciaDataObjectWithItemCIA.ciaItems.isEmpty()) }
            ?.map {
                val removeTopPadding = it.componentEntity.type == "dynamic_listing"
                        && needRemoveTopPadding && it.componentEntity.viewMode != "top_module"
                // Example: for dynamic_listing components with view modes top_module, other,
                // other, only the second gets removeTopPadding. The flag is local, so each emit
                // starts afresh.
                if (removeTopPadding) needRemoveTopPadding = false
                val hotTopicArticles = buildList<HotTopicArticleEntity> {
                    if (it.componentEntity.type == "hot_topic_news_entertainment") {
                        // Only the first hot-topic id is fetched; a null or empty id list returns
                        // from buildList early, leaving the articles empty.
                        addAll(repository.getHotTopicArticleList(it.componentEntity.hotTopicIdList?.firstOrNull() ?: return@buildList))
                    }
                }
                it.toComponent(
                    removeTopPadding,
                    menu,
                    numberItemPerAds,
                    it.componentEntity.viewMode,
                    repository.appManager.textSize,
                    hotTopicArticles,
                )
            }
        // A page with null components emits null rather than an empty list.
        downstream.emit(components)
    }
}
