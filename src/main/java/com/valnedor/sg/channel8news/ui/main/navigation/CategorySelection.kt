package com.valnedor.sg.channel8news.ui.main.navigation

/**
 * Represents the last category item selected by the user for a given top-level
 * navigation tab.
 *
 * The selection is stored at two levels:
 * - [stableId] identifies the selected category itself.
 * - [tabStableId] identifies the parent tab/root item that owned that
 *   selection when it was recorded.
 *
 * When the app rebuilds the same logical tab, [CategorySelectionStore] uses
 * this state to restore the last visible category instead of falling back to
 * position-only restoration.
 */
data class CategorySelection(
    /** Last integer position remembered for the tab. */
    val position: Int,
    /** Stable identifier of the selected category/page, when available. */
    val stableId: String?,
    /** Stable identifier of the parent tab/root owning this selection. */
    val tabStableId: String?
)
