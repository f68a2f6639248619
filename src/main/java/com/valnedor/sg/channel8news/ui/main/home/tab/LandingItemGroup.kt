/*
 * Bundles a run of landing items with a role and optional header items, which default to empty.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem

data class LandingItemGroup(
    val items: List<LandingItem>,
    val role: Role,
    val headerItems: List<LandingItem> = emptyList()
) {
    enum class Role {
        ARTICLE_LIST,
        MODULE,
        PASSTHROUGH
    }
}
