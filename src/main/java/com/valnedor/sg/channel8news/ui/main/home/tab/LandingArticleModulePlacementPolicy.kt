package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LeaderBoardAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.ThumbnailNewsStory

/**
 * Interleaves article cards from the article-list groups, [ARTICLE_CHUNK_SIZE] cards
 * per chunk, with the module groups that follow the first article list. Modules not
 * placed this way, and deferred leader boards, are appended after the last article list.
 */
object LandingArticleModulePlacementPolicy {

    private const val ARTICLE_CHUNK_SIZE = 5

    fun place(groups: List<LandingItemGroup>): List<LandingItem> {
        val firstArticleIdx = groups.indexOfFirst { it.role == LandingItemGroup.Role.ARTICLE_LIST }
        // Without an article list, groups are simply flattened in order.
        if (firstArticleIdx == -1) return groups.flatMap { it.items }

        // Modules before the first article list keep their original position through the else
        // branch.
        val postModules = groups.withIndex()
            .filter { (i, g) -> i > firstArticleIdx && g.role == LandingItemGroup.Role.MODULE && g.items.isNotEmpty() }
            .map { it.value }
        val articleGroups = groups.filter { it.role == LandingItemGroup.Role.ARTICLE_LIST }
        val articleCount = articleGroups.sumOf { group ->
            group.items.count(::isChunkableArticleItem)
        }
        // Article lists without any ThumbnailNewsStory leave the order unchanged.
        if (articleCount == 0) return groups.flatMap { it.items }

        val out = mutableListOf<LandingItem>()
        val usedModules = mutableListOf<LandingItemGroup>()
        val insertedModules = linkedSetOf<LandingItemGroup>()
        var moduleIdx = 0
        var chunkCount = 0
        val lastArticleIdx = groups.indexOfLast { it.role == LandingItemGroup.Role.ARTICLE_LIST }
        var headerAdded = false

        for ((i, group) in groups.withIndex()) {
            when {
                group.role == LandingItemGroup.Role.ARTICLE_LIST -> {
                    if (!headerAdded) {
                        // Only the first article list's header is shown. Headers of later lists
                        // are dropped.
                        out.addAll(group.headerItems)
                        headerAdded = true
                    }
                    for (item in group.items) {
                        // Non-story items in article lists are dropped.
                        if (!isChunkableArticleItem(item)) continue
                        out.add(item)
                        // The count carries across article groups, so a chunk can span two lists.
                        chunkCount++
                        if (chunkCount == ARTICLE_CHUNK_SIZE) {
                            postModules.getOrNull(moduleIdx)?.let { module ->
                                out.addAll(module.items)
                                insertedModules += module
                            }
                            // This advances even when modules run out, so later chunks get no
                            // module.
                            moduleIdx++
                            chunkCount = 0
                        }
                    }
                    if (i == lastArticleIdx) {
                        // Deferred groups and remaining modules only once the article stream ends
                        for (module in usedModules) out.addAll(module.items)
                        for (module in postModules.filterNot { it in insertedModules }) {
                            out.addAll(module.items)
                        }
                    }
                }

                group in postModules -> Unit
                shouldDeferLeaderBoardUntilAfterArticleStream(
                    group, i, firstArticleIdx, lastArticleIdx
                ) -> usedModules += group

                else -> out.addAll(group.items)
            }
        }
        return out
    }

    private fun isChunkableArticleItem(item: LandingItem): Boolean =
        item is ThumbnailNewsStory

    /**
     * Passthrough groups made only of leader boards that sit between the first and the
     * last article list are held back and shown after the article stream ends.
     */
    private fun shouldDeferLeaderBoardUntilAfterArticleStream(
        group: LandingItemGroup,
        index: Int,
        firstArticleGroupIndex: Int,
        lastArticleGroupIndex: Int
    ): Boolean {
        if (group.role != LandingItemGroup.Role.PASSTHROUGH) return false
        // Strict bounds mean only groups strictly between the first and last article lists are
        // deferred.
        if (index <= firstArticleGroupIndex || index >= lastArticleGroupIndex) return false
        if (group.items.isEmpty()) return false
        return group.items.all { it is LeaderBoardAd }
    }
}
