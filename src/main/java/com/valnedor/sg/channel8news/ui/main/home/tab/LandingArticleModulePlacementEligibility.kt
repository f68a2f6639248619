/*
 * Maps each landing component to a batching role. Thumbnail story lists that are neither
 * first-dynamic nor grid become article lists. Horizontal lists that are not first-dynamic, and
 * all topic carousels, become modules. Everything else passes through.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.HorizontalNewsListComponent
import com.valnedor.sg.channel8news.content.model.ThumbnailNewsStoryListComponent
import com.valnedor.sg.channel8news.content.model.TopicCarouselComponent

/**
 * Enables article/module batching only for the `/mobile-news` and `/new-real-time`
 * menus. Other menus stay on the passthrough path.
 */
object LandingArticleModulePlacementEligibility {

    /**
     * Exact, case-sensitive comparison of the menu uri.
     */
    fun isEnabled(menu: HomeMenu): Boolean =
        menu.uri == "/mobile-news" || menu.uri == "/new-real-time"

    fun roleOf(component: Component, menu: HomeMenu): LandingItemGroup.Role {
        // Outside those menus every component passes through, whatever its type.
        if (!isEnabled(menu)) return LandingItemGroup.Role.PASSTHROUGH
        return when (component) {
            is ThumbnailNewsStoryListComponent ->
                if (component.isFirstDynamic || component.viewMode == "grid") {
                    LandingItemGroup.Role.PASSTHROUGH
                } else {
                    LandingItemGroup.Role.ARTICLE_LIST
                }

            is HorizontalNewsListComponent ->
                if (component.isFirstDynamic) {
                    LandingItemGroup.Role.PASSTHROUGH
                } else {
                    LandingItemGroup.Role.MODULE
                }

            is TopicCarouselComponent ->
                LandingItemGroup.Role.MODULE

            else -> LandingItemGroup.Role.PASSTHROUGH
        }
    }
}
