/*
 * String constants for page names used as analytics values. Being const vals, they are inlined
 * into callers at compile time, so a changed value reaches callers only once they are recompiled.
 * The string, not the constant name, is what any consumer of these values receives, so renaming a
 * constant keeps the values the same, while editing a string changes the page name passed along.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

public object AppPageName {
  public const val VIDEO_TAB: String = "main_video"

  public const val TOPIC_VIDEO_NEWS: String = "video_topic_news"

  public const val TOPIC_VIDEO_VIBES: String = "video_topic_vibes"

  public const val LIVESTREAM: String = "video_livestream"

  public const val CA_LISTING: String = "video_calisting"

  public const val UGC: String = "ugc"

  public const val GAME_ARCHIVE: String = "game_archive"

  public const val GAMES_OVERVIEW: String = "games_overview"

  public const val GAME_PAGE: String = "game_page"

  public const val DRAMA_LISTING: String = "listing_drama"

  public const val SYNOPSIS_LISTING: String = "listing_sypnosis"

  public const val INBOX_NEWS: String = "inbox_news"

  public const val INBOX_VIBES: String = "inbox_vibes"

  public const val HOROSCOPE: String = "horoscope"

  public const val ZODIAC: String = "zodiac"

  public const val PODCAST: String = "main_podcast"

  public const val PROFILE: String = "main_profile"

  public const val BOOKMARKS: String = "bookmarks"

  public const val SEARCH: String = "search"

  public const val SETTINGS_FONT: String = "settings_font"

  public const val SETTINGS_DARKMODE: String = "settings_darkmode"
}
