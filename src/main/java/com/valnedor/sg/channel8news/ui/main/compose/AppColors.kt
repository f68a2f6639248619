/*
 * Holds one theme's color palette and picks the color a composable should use for a given screen
 * mode string. Each getter compares the mode with the exact, case-sensitive literal "dark" and
 * returns a fixed color constant declared outside this class. Any other value, including an empty
 * string, falls back to the palette's own field. No state is kept beyond the constructor values,
 * so the getters can be called in any order.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.ui.graphics.Color

/**
 * Because this is a data class, two palettes with equal colors compare equal, and copy() can build
 * a variant by overriding single fields.
 */
data class AppColors(
    val bgColor: Color,
    val txtColor: Color,
    val newsCategoryColor: Color,
    val vibesCategoryColor: Color,
    val soYoungCategoryColor: Color,
    val timeColor: Color,
    val optionsBtnColor: Color,
    val expandButtonTxtColor: Color,
    val fastCategorySheetBgColor: Color,
    val fastCategoryTextColor: Color,
    val fastCategoryItemBgColor: Color,
    val fastTrackerHeaderTextColor: Color,
    val fastCategoryProgressTextColor: Color,
    val fastCategoryProgressBarColor: Color,
    val fastTrackerPageBgColor: Color,
    val fastTrackerPageBackBtnBgColor: Color,
    val adsLoader: Color,
    val adsTextColor: Color,
    val adsFailedBgColor: Color,
    val fastCardColorCharcoalGray: Color,
    val fastCardNeutralSurfaceDark: Color,
    val fastCardDarkCharcoalColor: Color,
    val fastBgColorTablet: Color,
    val gameCardBgColor: Color,
    val gamesScreenBgColor: Color,
    val gamesTopBarBgColor: Color,
    val gamesLevelBtnBgColor: Color,
    val gamesLevelSelectedBtnBgColor: Color,
    val gamesLevelSelectedBtnTextColor: Color
) {

    fun getBgColor(screenMode: String) = if (screenMode == "dark") colorBlack8 else bgColor

    /**
     * In dark mode the back button takes vibesCategoryColor, not a constant, so changing that
     * field changes this button too; getFastTrackerPageBackBtnBgColor does the same.
     */
    fun getBackButtonBgColor(screenMode: String) = if (screenMode == "dark") vibesCategoryColor else colorGrey

    fun getTxtColor(screenMode: String) = if (screenMode == "dark") colorWhite else txtColor

    fun getTimeColor(screenMode: String) = if (screenMode == "dark") colorWhiteAlpha40 else timeColor

    fun getOptionsBtnColor(screenMode: String) = if (screenMode == "dark") colorBlack3 else optionsBtnColor

    fun getExpandBtnTxtColor(screenMode: String) = if (screenMode == "dark") colorWhite else expandButtonTxtColor
    /**
     * This is the one three-way choice: "dark" gives vibesCategoryColor, "green" gives
     * soYoungCategoryColor, and anything else gives newsCategoryColor, so "light" yields
     * newsCategoryColor.
     */
    fun getCategoryColor(screenMode: String) = if (screenMode == "dark") vibesCategoryColor else if (screenMode == "green") soYoungCategoryColor else
        newsCategoryColor

    // Fast Category Sheet
    fun getFastCategorySheetItemBgColor(screenMode: String) = if (screenMode == "dark") colorRaisinBlack else fastCategoryItemBgColor

    fun getFastCategorySheetTextColor(screenMode: String) = if (screenMode == "dark") colorWhite else fastCategoryTextColor

    fun getFastCategorySheetProgressTextColor(screenMode: String) = if (screenMode == "dark") colorWhiteAlpha50 else fastCategoryProgressTextColor

    fun getFastCategorySheetProgressBarColor(screenMode: String) = if (screenMode == "dark") colorBlack16 else fastCategoryProgressBarColor

    // Fast Tracker
    fun getFastTrackerPageBgColor(screenMode: String) = if (screenMode == "dark") colorBlack8 else fastTrackerPageBgColor

    fun getFastTrackerPageBackBtnBgColor(screenMode: String) = if (screenMode == "dark") vibesCategoryColor else fastTrackerPageBackBtnBgColor

    fun getFastTrackerHeaderTextColor(screenMode: String) = if (screenMode == "dark") colorWhite else fastTrackerHeaderTextColor

    /**
     * Outside dark mode this shares fastCategoryItemBgColor with the sheet item getter, but dark
     * mode uses a different constant.
     */
    fun getFastCategoryTrackerItemBgColor(screenMode: String) = if (screenMode == "dark") colorBlack5 else fastCategoryItemBgColor

    /**
     * In dark mode both the fill and the border from the next getter use colorGrey5, so the border
     * blends into the fill. Otherwise the fill matches bgColor and the border uses
     * expandButtonTxtColor.
     */
    fun getFastExpandBtnBgColor(screenMode: String) = if (screenMode == "dark") colorGrey5 else bgColor

    fun getFastExpandBtnBorderColor(screenMode: String) = if (screenMode == "dark") colorGrey5 else expandButtonTxtColor

    fun getFastBgColorForTablet(screenMode: String) = if (screenMode == "dark") colorBlack else fastBgColorTablet

}
