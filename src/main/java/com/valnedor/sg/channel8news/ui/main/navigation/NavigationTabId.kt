/*
 * Declares one constant per navigation tab, each pairing a title string resource with theme
 * attribute IDs and a rounded-border drawable that style the tab, its subcategory area and its
 * reorder control.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import androidx.annotation.StringRes
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/**
 * Color parameters hold theme attribute IDs that must be resolved against a theme. As vars on enum
 * singletons, any reassignment applies process-wide. No entry passes textSize, so each starts at
 * MEDIUM.
 */
enum class NavigationTabId(
     @StringRes val title: Int,
    var tabTextColor:Int,
    var backgroundColor:Int,

    var subCategoryBackgroundColor:Int,
    var buttonCloseColor:Int,

    var reorderButtonTextColor:Int,
    var reOrderDrawable:Int,
                            var textSize: TextSize = TextSize.MEDIUM) {

    MY_FEED(
        R.string.nav_my_feed,R.attr.textColorBlack1White,R.attr.bgColorWhite3Black14,
        R.attr.bgColorWhiteBlack13, R.attr.colorBlackWhite, R.attr.colorRed,R.drawable.bg_rounded_border_10_red
    ),

      NEWS(R.string.nav_8world, R.attr.textColorBlack1White, R.attr.bgColorWhite3Black14,
              R.attr.bgColorWhiteBlack13, R.attr.colorBlackWhite, R.attr.colorBlue,R.drawable.bg_rounded_border_10_blue
      ),

      /**
       * Unlike the other entries, this one takes all its colors from common* attributes.
       */
      ENTERTAINMENT(R.string.nav_vibes, R.attr.commonColorWhite, R.attr.commonColorBlack4,
              R.attr.commonColorBlack5, R.attr.commonColorWhite, R.attr.commonColorPink,R.drawable.bg_rounded_border_10_pink
      ),

      SO_YOUNG(R.string.nav_so_young, R.attr.textColorBlack1White, R.attr.bgColorWhite3Black14,
              R.attr.bgColorWhiteBlack13, R.attr.colorBlackWhite, R.attr.bgColorSoYoung,R.drawable.bg_rounded_border_10_green
      )

}
