/*
 * Holds the string constants and enum-to-string mappings used to name Mixpanel events, super
 * properties, user properties and event property values. Nested objects hold bare const keys. The
 * enums pair each constant with the exact text in use, so callers read fields such as pageName,
 * type or label rather than the enum name. The one list field, EXCLUDE_LOWER_CASE_VALUE_KEYS,
 * gathers key strings from several nested objects into a single collection for lookups by key.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

import androidx.compose.runtime.Stable
import java.io.Serializable

object MixPanelKeys {
    /**
     * A plain string ending in a hyphen, so appending an id such as "42" gives "valnedor-42".
     */
    const val UNIQUE_USER_ID_PREFIX = "valnedor-"
    /**
     * This is a List, so it cannot be const, and it is built when MixPanelKeys is first accessed.
     * The entries are strings, not constant names. SuperProperties and UserPropertyKeys share
     * "sso_id", "unique_userid" and "me_id", so those strings appear twice, which a contains check
     * ignores. Any key from another object with the same string also matches.
     */
    val EXCLUDE_LOWER_CASE_VALUE_KEYS = listOf(
            SuperProperties.SSO_ID,
            UserPropertyKeys.SSO_ID,
            SuperProperties.UNIQUE_USERID,
            UserPropertyKeys.UNIQUE_USERID,
            SuperProperties.AIRSHIP_ID,
            SuperProperties.ME_ID_MIXPANEL,
            UserPropertyKeys.ME_ID_MIXPANEL,
            UserPropertyKeys.ANDROID_URBAN_AIRSHIP_CHANNEL_ID,
            SuperProperties.DEVICE_TYPE,
            SuperProperties.SOURCE_PLATFORM,
            MixPanelKeys.UserPropertyKeys.LOGIN_TYPE,
            MixPanelKeys.UserPropertyKeys.REGISTER_TYPE,
            MixPanelKeys.EventPropertyKeys.REGISTER_TYPE,
            MixPanelKeys.EventPropertyKeys.LOGIN_TYPE,
            MixPanelKeys.UserPropertyKeys.PLATFORMS_TOUCHPOINT,
            MixPanelKeys.EventPropertyKeys.LOGIN_METHOD,
            MixPanelKeys.EventPropertyKeys.CONTENT_SECTION
    )

    @Stable
    enum class LaunchType(val pageName: String) {
        // HOME's "Home Page" is the same text as EventPropertyValues.HOME, so the two compare
        // equal as strings.
        HOME("Home Page"),
        ARTICLE("Article Page"),
        SECTION("Section Page"),
        FORCE_UPDATE("Force Update Page");
    }

    @Stable
    enum class EntrySource(val launchType: String) {
        /**
         * Despite the parameter name, each value holds the entry source text; for example,
         * PUSH.launchType is "push".
         */
        DEEP_LINK("deeplink"),
        PUSH("push"),
        ORGANIC_LAUNCH("organic launch");
    }

    @Stable
    enum class ProductType(val type: String) {
        /**
         * EIGHT_WORLD's "8world" equals the single entry of
         * EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT, and SO_YOUNG's text equals
         * ContentSection.SO_YOUNG.label.
         */
        EIGHT_WORLD("8world"),
        VIBES("Vibes"),
        SO_YOUNG("So Young");
    }

    @Stable
    object SuperProperties {
        /**
         * The string, not the constant name, is the key, so renaming a constant leaves the key
         * unchanged while editing a value changes it. Only some keys here carry the 8world_
         * prefix.
         */
        const val LANGUAGE = "8world_language"
        const val DARK_MODE = "darkmode"
        const val FONT_SIZE = "fontsize"
        const val LOGGED_IN = "logged_in"
        /**
         * SSO_ID, UNIQUE_USERID and ME_ID_MIXPANEL equal their UserPropertyKeys counterparts, and
         * all three are in EXCLUDE_LOWER_CASE_VALUE_KEYS. ADOBE_ID is the only id key here that is
         * not in that list.
         */
        const val SSO_ID = "sso_id"
        const val UNIQUE_USERID = "unique_userid"
        const val AIRSHIP_ID = "airship_id"
        const val ME_ID_MIXPANEL = "me_id"
        const val ADOBE_ID = "adobe_id"
        const val DEVICE_TYPE = "device_type"
        const val SOURCE_PLATFORM = "source_platform"
        const val EIGHT_WORLD_ENTRY_SOURCE = "8world_entry_source"
        /**
         * This is the same string as EventPropertyKeys.EIGHT_WORLD_PRODUCT, so the super property
         * and the event property use one key.
         */
        const val EIGHT_WORLD_PRODUCT = "8world_product"
        const val VALNEDOR_PRODUCT = "valnedor_product"
    }

    @Stable
    object EventNames {
        /**
         * Among the event names, only SUPER_PROPS and EIGHT_WORLD_LAUNCH carry the 8world_ prefix.
         */
        const val SUPER_PROPS = "8world_super_props"
        const val PAGE_LOADS ="page_loads"
        const val ARTICLE_SUMMARY_CARD_VIEWED = "article_summary_card_viewed"
        const val ARTICLE_SUMMARY_CARD_EXPANDED = "article_summary_card_expanded"
        const val ARTICLE_SUMMARY_CARD_COLLAPSED = "article_summary_card_collapsed"
        const val ARTICLE_SUMMARY_TAB_CLICKED = "article_summary_tab_clicked"
        const val LOGIN_SUCCESSFUL = "login_successful"
        const val ARTICLE_SHARE = "article_share"
        const val ARTICLE_READ = "article_read"
        const val BOOKMARK_SUCCESS = "bookmark_success"
        const val TTS_EXIT = "tts_exit"
        const val TTS_PLAY = "tts_play"
        const val TTS_COMPLETED = "tts_completed"
        const val APP_ONBOARDING_OVERLAY = "app_onboarding_overlay"
        const val CONTENT_CLICK = "content_click"
        const val VIDEO_START = "video_start"
        const val VIDEO_SHARE = "video_share"
        const val VIDEO_EXIT = "video_exit"
        const val VIDEO_COMPLETED = "video_completed"
        const val APP_BOTTOM_BAR_CLICK = "app_bottombar_click"
        const val CREATE_ALIAS = "create_alias"
        const val RE_CALL_ALIAS = "re_call_alias"
        const val EIGHT_WORLD_LAUNCH = "8world_launch"
        const val RESTRICTION_POPUP_SHOWN = "restriction_popup_shown"
        const val GAMES_LANDING_VIEWED = "games_landing_viewed"
        const val GAME_PLAYPAGE_VIEWED = "game_playpage_viewed"
        const val GAME_ARCHIVE_VIEWED = "game_archive_viewed"
        const val GAME_CARD_CLICKED = "game_card_clicked"
        const val GAME_COMPLETED = "game_completed"
        const val FAST_READ = "fast_read"
        const val FAST_EXPAND = "fast_expand"
        const val FAST_COLLAPSE = "fast_collapse"
        const val FAST_LAUNCH = "fast_launch"
        const val FAST_EXIT = "fast_exit"
        /**
         * "fast_end" is also EventPropertyKeys.FAST_END, so a search for that string finds both
         * the event name and the property key.
         */
        const val FAST_END = "fast_end"
        const val FAST_CATEGORY_CLICK = "fast_category_click"
        const val FAST_ICON_CLICK = "fast_icon_click"
        const val FAST_FULL_STORY_OPEN = "fast_fullstory_open"
        const val FAST_FULL_STORY_CLOSE = "fast_fullstory_close"
    }

    @Stable
    object EventPropertyKeys {
        const val ENTRY_SOURCE = "entry_source"
        const val PAGE_NAME = "page_name"
        const val ARTICLE_CATEGORY = "article_category"
        const val ARTICLE_TITLE = "article_title"
        const val TIME_SPENT = "time_spent"
        const val TTS = "tts"
        const val SHARE_TO = "share_to"
        const val POPUP_SHOWN = "popup_shown"
        const val ONBOARDING_SCREEN = "onboarding_screen"
        const val TTS_DURATION = "tts_duration"
        const val TTS_LOCATION = "tts_location"
        const val WORD_COUNT = "word_count"
        const val PARA_COUNT = "para_count"
        const val TRIGGER_ACTION = "trigger_action"
        const val PREVIOUS_PAGE_TYPE = "previous_page_type"
        const val PAGE_TYPE = "page_type"
        const val LOGIN_TYPE = "login_type"
        const val REGISTER_TYPE = "registration_type"
        const val MIXPANEL_DISTINCT_ID = "mixpanel_distinct_id"
        const val AUTHOR_NAME = "author_name"
        const val CATEGORIES = "categories"
        const val OPEN = "open"
        const val CLOSE = "close"
        const val EXPAND = "expand"
        const val COLLAPSE = "collapse"
        const val ARTICLE_ID = "article_id"
        const val VIDEO_DURATION = "video_duration"
        const val DEFAULT_TAB = "default_tab"
        const val SELECTED_TAB = "selected_tab"
        const val SECTION_TITLE = "section_title"
        const val ICON_TYPE = "icon_type" // IconType
        /**
         * The value differs from the constant name: FAST_EXPANDED writes the key
         * "card_expand_shown".
         */
        const val FAST_EXPANDED = "card_expand_shown"
        const val FAST_CATEGORY = "fast_category"
        const val FAST_COUNT = "fast_count"
        const val FAST_END = "fast_end"
        const val LIVESTREAM = "livestream"
        const val VIDEO_TYPE = "video_type"
        const val VIDEO_ID = "video_id"
        const val CARD_TYPE = "card_type"
        const val CARD_STATE = "card_state"
        const val LOGIN_METHOD = "login_method"
        const val ENTRY = "entry"
        const val GAME_DATE = "game_date"
        const val PAGE_URL = "page_url"
        const val GAME_SERIES_NAME = "game_series_name"
        const val GAME_SERIES_ID = "game_series_id"
        const val GAME_RECENCY = "game_recency"
        const val GAME_TITLE_KEY = "game_title"
        const val GAME_TIME_SPENT = "game_time_spent"
        /**
         * CONTENT_SECTION, LOGIN_METHOD, LOGIN_TYPE and REGISTER_TYPE are the event keys listed in
         * EXCLUDE_LOWER_CASE_VALUE_KEYS.
         */
        const val CONTENT_SECTION = "content_section"
        const val BOTTOM_BAR_CLICK = "bottom_bar_click"
        const val EIGHT_WORLD_PRODUCT = "8world_product"
    }

    @Stable
    object EventSegments {
        /**
         * Unlike the snake_case keys elsewhere, these values are camelCase, for example
         * "setSuperProps".
         */
        const val SET_SUPER_PROPS = "setSuperProps"
        const val SET_EVENT_PROPS = "setEventProps"
        const val SET_USER_PROPS = "setUserProps"
        const val UNION_USER_PROPS = "unionUserProps"
    }

    @Stable
    object UserPropertyKeys {
        const val SSO_ID = "sso_id"
        const val UNIQUE_USERID = "unique_userid"
        /**
         * The backslash stops Kotlin from reading the dollar sign as a string template, so the
         * stored key begins with a literal $.
         */
        const val ANDROID_URBAN_AIRSHIP_CHANNEL_ID = "\$android_urban_airship_channel_id"
        const val ME_ID_MIXPANEL = "me_id"
        /**
         * These keys are distinct from the EventPropertyKeys entries of the same name; LOGIN_TYPE
         * here is "8world_login_type" rather than "login_type". Both forms are in
         * EXCLUDE_LOWER_CASE_VALUE_KEYS.
         */
        const val LAST_LOGIN_DATE = "8world_last_login_date"
        const val LOGIN_TYPE = "8world_login_type"
        const val LOGGED_IN = "8world_logged_in"
        const val REGISTER_TYPE = "8world_registration_type"
        const val PLATFORMS_TOUCHPOINT = "8world_platforms_touchpoint"
        /**
         * This key shares its name with EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT, which is
         * a one-item list rather than a key.
         */
        const val VALNEDOR_PRODUCTS_TOUCHPOINT = "valnedor_products_touchpoint"
    }

    @Stable
    enum class IconType(val iconType: String) {
        SHARE("Share"),
        CATEGORY("Category"),
        LIKE("Like")
    }

    enum class FontSize(val fontName: String) {
        /**
         * fontName holds spaced words; for example, XLARGE gives "extra large".
         */
        XSMALL("extra small"),
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
        XLARGE("extra large")
    }

    enum class PageType(val type: String) {
        /**
         * HOMEPAGE and HOME_PAGE are separate entries with different text, "homepage" and "home
         * page", so a lookup by string must use the exact one.
         */
        HOMEPAGE("homepage"),
        HOME_PAGE("home page"),
        ARTICLE_PAGE("article page"),
        SECTION_PAGE("section page"),
        TOPIC_PAGE("topic page"),
        MY_FEED("myfeed"),
        BOOKMARK("bookmark"),
        SEARCH("search page"),
        CATEGORY_PAGE("category"),
        INBOX_PAGE("inbox"),
        /**
         * CA_DETAIL's "ca_details" matches TriggerAction.CA_DETAIL. FORCE_UPDATE's "forceUpdate"
         * is camelCase, unlike the spaced strings around it.
         */
        CA_DETAIL("ca_details"),
        CA_LISTING("ca_listing"),
        AUTHOR("author"),
        HOT_TOPIC("hot topic"),
        PODCAST("podcast"),
        VIDEO_PAGE("video page"),
        EPISODE("episode page"),
        SYNOPSIS("synopsis page"),
        FORCE_UPDATE("forceUpdate"),
        LOGIN_PAGE("login page"),
        SETTINGS("settings"),
        ASTROLOGY("astrology"),
        UGC("ugc"),
        ERROR("error page"),
        WEB_VIEW("webview page"),
        FAST("fast"),
        GAMES_OVERVIEW("games overview"),
        GAME_PAGE("game page"),
        GAME_ARCHIVE("game archive"),
        GAMES_LEVELS("games levels page"),
        ONBOARDING_PAGE("onboarding page"),
    }

    /**
     * Enum constants are serialized by name, so renaming a constant changes the serialized form
     * while editing its triggerAction text does not.
     */
    enum class TriggerAction(val triggerAction: String) : Serializable {
        SWIPE("swipe"),
        IN_ARTICLE_LINK("inarticle link"),
        YOU_MAY_ALSO_LIKE("you may also like"),
        CIA_WIDGET("cia widget"),
        OUT_BRAIN("outbrain"),
        MY_FEED("myfeed"),
        BOOKMARK("bookmark"),
        SEARCH("search"),
        HOME_PAGE("homepage"),
        TOPIC_PAGE("topic page"),
        CATEGORY_PAGE("category page"),
        SECTION_PAGE("section page"),
        INBOX_PAGE("inbox page"),
        REFERENCE_CARD("reference card"),
        ARTICLE_STORY("article story"),
        BREAKING_NEWS("breaking news"),
        CA_DETAIL("ca_details"),
        AUTHOR("author"),
        ARTICLE_PROGRAM("article program"),
        HOT_TOPIC("hot topic"),
        PODCAST_PLAYLIST("podcast playlist"),
        VIDEO_PAGE("video page"),
        EPISODE("episode"),
        SYNOPSIS("synopsis"),
        BACK_ARROW("back arrow"),
        DEEP_LINK("deeplink"),
        TOP_MENU("top menu"),
        BOTTOM_BAR("bottom bar"),
        WIDGET_POPUP("widget popup"),
        ARTICLE_PAGE("article page"),
        FAST("fast"),
        /**
         * GAMES holds "game_landing_page", not "games", which is the same text as
         * GameEntrySource.GAME_LANDING_PAGE.
         */
        GAMES("game_landing_page"),
        ONBOARDING("onboarding"),
    }

    /**
     * The const values are inlined at each use site, so editing one needs every user recompiled to
     * pick up the change.
     */
    object EventPropertyValues {
        const val MOBILE = "Mobile"
        const val TABLET = "Tablet"
        const val HOME = "Home Page"
        const val SHARE = "share"
        /**
         * This value is the upper-case "FONT_SIZE", which differs from the SuperProperties key
         * "fontsize".
         */
        const val FONT_SIZE = "FONT_SIZE"
        const val FONT_SIMPLIFIED = "Simplified"
        const val FONT_TRADITIONAL = "Traditional"
        const val HORIZONTAL = "horizontal"
        const val VERTICAL = "vertical"
        const val ANDROID = "Android"
        const val MY_FEED = "myfeed"
        const val SUMMARY_TAB_EN = "in_brief"
        const val SUMMARY_TAB_ZH = "chinese_summary"
        const val CARD_STATE_EXPANDED = "expanded"
        const val CARD_STATE_COLLAPSED = "collapsed"
        const val CATEGORY = "category"
        /**
         * A List cannot be const, so this is a val created once at object initialization and
         * shared by every read.
         */
        val VALNEDOR_PRODUCTS_TOUCHPOINT = listOf("8world")
    }

    /** The onboarding screen's welcome pages, in page order (OnBoardingViewModel). */
    enum class AppOnboardingWelcome(val label: String) {
        /**
         * PAGE_1 through PAGE_7 have ordinals 0 to 6, one less than the number in each label.
         */
        PAGE_1("welcome 1"),
        PAGE_2("welcome 2"),
        PAGE_3("welcome 3"),
        PAGE_4("welcome 4"),
        PAGE_5("welcome 5"),
        PAGE_6("welcome 6"),
        PAGE_7("welcome 7")
    }

    @Stable
    enum class AppOnboardingOverlay(val label: String) {
        EDITION_INTRO("edition intro"),
        /**
         * The label, not the constant name, is the text in use; CATEGORY_INTO gives "category
         * intro".
         */
        CATEGORY_INTO("category intro"),
        TTS_INTO("tts intro")
    }

    @Stable
    object GameEntrySource {
        /**
         * "notification", "article_widget" and "direct" also appear in ArticleSummaryEntrySource,
         * so string comparisons cannot tell the two sources apart.
         */
        const val ALL_ARCHIVE = "all_archive"
        const val NOTIFICATION = "notification"
        const val ARTICLE_WIDGET = "article_widget"
        const val DIRECT = "direct"
        const val GAME_LANDING_PAGE = "game_landing_page"
    }

    object ArticleSummaryEntrySource {
        /**
         * HOME here is the lower-case "home", unlike EventPropertyValues.HOME, which is "Home
         * Page".
         */
        const val HOME = "home"
        const val LATEST = "latest"
        const val SEARCH = "search"
        const val SOCIAL = "social"
        const val ARTICLE_WIDGET = "article_widget"
        const val DIRECT = "direct"
        const val NOTIFICATION = "notification"
    }

    @Stable
    enum class ContentSection(val label: String) {
        /**
         * VIDEOS is "Video" and VIDEO_SECTION is "Video Section", so the two labels stay distinct.
         */
        REALTIME("Realtime"),
        LATEST("Latest"),
        SO_YOUNG("So Young"),
        MY_FEED("MyFeed"),
        VIDEOS("Video"),
        PODCAST("Podcast"),
        BOOKMARK("Bookmark"),
        VIDEO_SECTION("Video Section"),
        INBOX("Inbox"),
        SEARCH("Search"),
        SYNOPSIS("Synopsis"),
    }
}
