@file:JvmName("CategorySelectionStoreKt")

package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu

/**
 * Resolves the restore position for a stored category selection.
 *
 * Stable IDs are preferred because they survive list reordering. If no stable
 * ID was recorded, the stored integer position is used as a legacy fallback.
 */
internal fun resolveCategorySelectionPosition(
    menus: List<Menu>,
    selection: CategorySelection?
): Int {
    // An empty list has no valid index, yet 0 is still returned.
    if (menus.isEmpty()) {
        return ROOT_CATEGORY_POSITION
    }

    // When a usable ID is stored, the stored position is ignored even if it is in range.
    selection?.stableId
        ?.takeUnless(String?::isNullOrBlank)
        ?.let { stableId ->
            return menus.indexOfFirst { menu -> menu.categorySelectionId() == stableId }
                .takeUnless { resolvedPosition -> resolvedPosition == -1 }
                ?: ROOT_CATEGORY_POSITION
        }

    // Legacy path: a stored 5 with three menus falls back to 0.
    return selection?.position?.takeIf { it in menus.indices } ?: ROOT_CATEGORY_POSITION
}

/**
 * Converts a menu item selection into a persisted [CategorySelection].
 *
 * @param position Position of the selected category.
 * @param tabMenu Top-level tab entry that owns the selection.
 */
internal fun Menu?.toCategorySelection(
    position: Int,
    tabMenu: Menu? = null
): CategorySelection {
    // Either ID may be null when no usable identifier exists.
    return CategorySelection(
        position = position,
        stableId = this?.categorySelectionId(),
        tabStableId = tabMenu?.categorySelectionId()
    )
}

/**
 * Returns the preferred stable identifier used to persist a selected category.
 */
internal fun Menu.categorySelectionId(): String? {
    // Fields are tried in order; the final filter turns a blank result, such as an empty url, into
    // null, so callers never see a blank ID.
    return when (this) {
        is NavigationMenu -> uuid.takeIf(String::isNotBlank)
            ?: id.takeIf(String::isNotBlank)
            ?: url.orEmpty()

        is HomeMenu -> uuid.takeIf(String::isNotBlank)
            ?: uri.takeIf(String::isNotBlank)
            ?: id.toString()

        else -> uuid
    }?.takeIf(String::isNotBlank)
}

/**
 * Default position used when there is no matching stored selection.
 */
internal const val ROOT_CATEGORY_POSITION = 0
