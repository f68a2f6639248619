/*
 * Enumerates the profile menu entries, from app font and notifications through rewards items and
 * log out to font variant and view mode.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class ProfileMenuType {
    APP_FONT,
    NOTIFICATIONS,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    ABOUT,
    VIBES_PROFILE,
    CONTACT_US,
    SUBSCRIPTIONS,
    BOOKMARK,
    MEREWARDS_CASHBACK,
    MEREWARDS_COUPONS,
    MEREWARDS_SURVEY,
    LOG_OUT,
    MECONNECT,
    OUR_TALENT,
    FONT_VARIANT,
    VIEW_MODE
}
