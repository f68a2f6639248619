package com.valnedor.sg.channel8news.ui.main.navigation

/**
 * Represents the resolved category position after applying stored selection
 * rules to an updated category list.
 *
 * @property position Category position that should be shown. This is `0` when
 * the previous stable selection or legacy position cannot be safely reused.
 * @property stableSelectionRemoved `true` when a stored stable category
 * identifier could not be restored.
 */
data class CategorySelectionResolution(
    val position: Int,
    val stableSelectionRemoved: Boolean
)
