package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.Menu

/**
 * In-memory registry that remembers the last category selection per parent tab.
 *
 * The store keeps one entry per [NavigationTabId] and records both the selected
 * category position and a stable identifier derived from the menu payload.
 * That stable identifier makes restoration resilient when categories are
 * reordered.
 *
 * Restore resolution:
 * - a stored stable selection ID takes precedence over the stored position
 * - when that stable selection cannot be found, the selection had a non-root
 *   position and the stored tab context differs from the current first menu,
 *   the root category is returned without updating the store
 * - otherwise a missing stable selection falls back to the root category and
 *   is reported through [CategorySelectionResolution.stableSelectionRemoved]
 * - legacy selections without stable IDs remain position-based
 */
class CategorySelectionStore {
    /**
     * One entry per tab ID; every resolve that gets past the early returns and every update
     * replaces the whole entry for that tab.
     */
    private val selections = mutableMapOf<NavigationTabId, CategorySelection>()

    /**
     * Clears all stored selections.
     */
    fun clear() {
        selections.clear()
    }

    /**
     * Resolves the position that should be restored for [tabId] using the
     * current category list.
     *
     * Resolution priority:
     * 1. stable category ID, when available and still present
     * 2. root category, when a stable ID is stored but no longer present
     * 3. remembered position, for selections without a stable ID
     * 4. first category otherwise
     */
    fun resolve(
        tabId: NavigationTabId,
        menus: List<Menu>
    ): Int {
        // Has the same side effect as resolveWithResult: the entry for tabId may be rewritten.
        return resolveWithResult(
            tabId = tabId,
            menus = menus
        ).position
    }

    /**
     * Resolves the category restore target and reports whether a stored stable
     * category was removed and reset to root.
     */
    fun resolveWithResult(
        tabId: NavigationTabId,
        menus: List<Menu>
    ): CategorySelectionResolution {
        // Returns early without touching the store, so a stored selection survives an empty list.
        if (menus.isEmpty()) {
            return CategorySelectionResolution(
                position = ROOT_CATEGORY_POSITION,
                stableSelectionRemoved = false
            )
        }

        val selection = selections[tabId]
        // Blank IDs count as absent, so such a selection is handled by position.
        val stableSelectionId = selection?.stableId?.takeIf { it.isNotBlank() }
        val persistedTabStableId = selection?.tabStableId?.takeIf { it.isNotBlank() }
        // The first menu stands for the current tab; it is compared with the stored tab ID.
        val currentTabStableId = menus.firstOrNull()?.let(Menu::categorySelectionId)
        // A selection stored without a tab ID never counts as a changed context.
        val tabContextChanged = persistedTabStableId != null && persistedTabStableId != currentTabStableId
        // True when there is nothing to restore by ID, or when that ID is still in the list.
        val shouldRestoreStableSelection = stableSelectionId == null || menus.any { menu ->
            menu.categorySelectionId() == stableSelectionId
        }

        // Leaves the stored entry as it was, so the old selection can still be found if that tab
        // context returns.
        if (
            selection != null &&
            selection.position > ROOT_CATEGORY_POSITION &&
            stableSelectionId != null &&
            !shouldRestoreStableSelection &&
            tabContextChanged
        ) {
            return CategorySelectionResolution(
                position = ROOT_CATEGORY_POSITION,
                stableSelectionRemoved = false
            )
        }

        val resolvedPosition = resolveCategorySelectionPosition(menus, selection)
        // Never null here: menus is non-empty and the resolved position is always one of its
        // indices or 0.
        val resolvedSelection = menus.getOrNull(resolvedPosition)
            .toCategorySelection(
                position = resolvedPosition,
                tabMenu = menus.firstOrNull().takeIf { persistedTabStableId != null }
            )

        // Keeps a tab ID when the entry had one, so the tab-context check still applies to this
        // entry.
        selections[tabId] = resolvedSelection

        // For example, a stored ID "a" that is gone resolves to the root item; if that item's ID
        // differs, this is true.
        return CategorySelectionResolution(
            position = resolvedPosition,
            stableSelectionRemoved = stableSelectionId != null && stableSelectionId != resolvedSelection.stableId
        )
    }

    /**
     * Updates the stored selection for [tabId].
     */
    fun update(
        tabId: NavigationTabId,
        position: Int,
        menu: Menu?,
        tabMenu: Menu? = null
    ) {
        // Passing no tabMenu stores a null tab ID.
        selections[tabId] = menu.toCategorySelection(
            position = position,
            tabMenu = tabMenu
        )
    }
}
