/*
 * Bundles, for each of four screen themes, the colour and drawable resources used by tabs,
 * toolbar, divider, home dropdown, podcast page, widget and inbox screens. Each entry passes 19
 * positional arguments: 14 theme attribute ids, then 5 drawable ids, in constructor order. Adding
 * a field means updating every entry in that same position. Attribute ids are not colours, so a
 * caller must resolve each against the current Context theme to get a colour value. The enum is
 * Serializable, so it can go into an Intent or Bundle as a Serializable extra.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.valnedor.sg.channel8news.R
import java.io.Serializable

/**
Colour attributes and drawables for each screen's theme
 */
enum class ScreenTheme (
    @AttrRes val tabTextColor: Int, @AttrRes val tabIndicatorColor: Int,
    @AttrRes val tabBarColor: Int, @AttrRes val tabIconColor: Int,
    @AttrRes val toolbarColor: Int, @AttrRes val toolbarIconColor: Int,
    @AttrRes val toolbarBackgroundColor: Int,
    @AttrRes val dividerColor: Int,
    @AttrRes val homeDropdownTextColor: Int,
    @AttrRes val podcastPageBackgroundColor: Int,
    @AttrRes val widgetColor: Int,
    @AttrRes val inboxTabIndicatorColor: Int,
    @AttrRes val inboxColor: Int,
    @AttrRes val inboxNotificationToolbarTextColor: Int,
    @DrawableRes val inboxNotificationBackground: Int,
    @DrawableRes val inboxNotificationToolbarIcon: Int,
    @DrawableRes val inboxNotificationEnabledBackground: Int,
    @DrawableRes val inboxCancelEditActionBackground: Int,
   @DrawableRes val  inboxToolBarSearchIcon: Int
):Serializable {

    /**
     * Uses red for the tab indicator, home dropdown text and inbox tab indicator, and a grey/white
     * widget colour.
     */
    MY_FEED_THEME(
        R.attr.textColorBlack1White, R.attr.colorRed, R.attr.colorWhiteBlack6,
        R.attr.commonColorBlack, R.attr.colorWhiteBlack2, R.attr.commonColorWhite,
        R.attr.colorWhiteBlack2, R.attr.colorWhite6Black, R.attr.colorRed,
        R.attr.colorWhite2Black, R.attr.widgetGreyWidgetWhite, R.attr.colorRed,
        R.attr.colorWhiteBlack, R.attr.textColorBlack2White, R.drawable.bg_red_2_alpha_round_x2,
        R.drawable.ic_inbox_light, R.drawable.bg_grey_8_round_x2, R.drawable.bg_blue_rounded_corners,
        R.drawable.ic_search_grey
    ),
    /**
     * Uses blue for the tab and inbox indicators and a blue toolbar, with white dropdown text and
     * widget. Its drawables match MY_FEED_THEME.
     */
    NEWS_THEME(
        R.attr.textColorBlack1White, R.attr.colorBlue, R.attr.colorWhiteBlack6,
        R.attr.commonColorBlack, R.attr.commonColorBlue, R.attr.commonColorWhite,
        R.attr.colorWhiteBlack2, R.attr.colorWhite6Black, R.attr.commonColorWhite,
        R.attr.colorWhite2Black,
        R.attr.commonColorWhite, R.attr.colorBlue, R.attr.colorWhite2Black, R.attr.textColorBlack2White,
        R.drawable.bg_red_2_alpha_round_x2, R.drawable.ic_inbox_light, R.drawable.bg_grey_8_round_x2,
        R.drawable.bg_blue_rounded_corners, R.drawable.ic_search_grey
    ),
    /**
     * Fills every colour slot with a common-prefixed attribute, using pink accents. Its drawables
     * are the only set that differs: dark inbox icon, white search icon, and black and pink
     * backgrounds.
     */
    VIBES_THEME(
        R.attr.commonColorWhite, R.attr.commonColorPink, R.attr.commonColorBlack2,
        R.attr.commonColorWhite, R.attr.commonColorPink, R.attr.commonColorWhite,
        R.attr.commonColorBlack2, R.attr.commonColorBlack, R.attr.commonColorWhite,
        R.attr.commonColorBlack, R.attr.commonColorWhite, R.attr.commonColorPink,
        R.attr.commonColorBlack, R.attr.commonColorWhite, R.drawable.bg_black_2_alpha_round_x2,
        R.drawable.ic_inbox_dark, R.drawable.bg_black_9_round_x2, R.drawable.bg_pink_rounded_corners,
        R.drawable.ic_search_white
    ),
    /**
     * Matches NEWS_THEME's blue toolbar but uses green for the tab and inbox indicators and for
     * the dropdown text. It keeps MY_FEED_THEME's drawables, including the blue rounded
     * background.
     */
    SO_YOUNG_THEME(
        R.attr.textColorBlack1White, R.attr.colorSoYoungGreen, R.attr.colorWhiteBlack6,
        R.attr.commonColorBlack, R.attr.commonColorBlue, R.attr.commonColorWhite,
        R.attr.colorWhiteBlack2, R.attr.colorWhite6Black, R.attr.colorLightGreenBrightGreen,
        R.attr.colorWhite2Black, R.attr.widgetGreyWidgetWhite, R.attr.colorSoYoungGreen,
        R.attr.colorWhite2Black, R.attr.textColorBlack2White, R.drawable.bg_red_2_alpha_round_x2,
        R.drawable.ic_inbox_light, R.drawable.bg_grey_8_round_x2, R.drawable.bg_blue_rounded_corners,
        R.drawable.ic_search_grey
    )

}
