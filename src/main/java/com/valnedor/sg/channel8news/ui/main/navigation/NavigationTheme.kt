/*
 * Holds optional color ints for tab text and subcategory background, null by default.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import androidx.annotation.ColorInt

data class NavigationTheme(
    @ColorInt var tabTextColor: Int? = null,

    @ColorInt var subCategoryBackgroundColor: Int? = null

)
