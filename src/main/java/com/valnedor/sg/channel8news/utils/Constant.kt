/*
 * Holds the app-wide top-level constants: ad slot sizes and ad unit names, analytics labels, URL
 * paths and query templates, preference, intent and JWT claim keys, paging sizes, texture limits,
 * timing values and theme color or attribute resource ids. The const vals are compile-time
 * constants, so the compiler copies their values into each place that uses them. The plain vals
 * are read from the generated R class and from list builders when the file's class is first
 * loaded. Two top-level vars are mutable, process-wide state that any caller can read or
 * overwrite.
 */
package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.R

/**
 * A width-to-height ratio of 1 to 1 describes a square.
 */
const val AD_RATIO_WIDTH: Int = 1
const val AD_RATIO_HEIGHT: Int = 1
const val IS_SECURED = true

const val ME_ID = "meid"
/**
 * Each ad slot below has a smallest width and height pair and a reserve pair. For example,
 * IMU_AD_1 keeps width 300 in both pairs while its height grows from 250 to 600, so the reserve is
 * 350 taller than the smallest size.
 */
const val IMU_AD_SMALLEST_WIDTH = 300
const val IMU_AD_SMALLEST_HEIGHT = 250
const val IMU_AD_RESERVE_WIDTH = 300
const val IMU_AD_RESERVE_HEIGHT = 250
const val GAMES_BANNER_AD_SMALLEST_WIDTH = 320
const val GAMES_BANNER_AD_SMALLEST_HEIGHT = 50
const val GAMES_BANNER_AD_RESERVE_WIDTH = 320
const val GAMES_BANNER_AD_RESERVE_HEIGHT = 100
const val IMU_AD_1_SMALLEST_WIDTH = 300
const val IMU_AD_1_SMALLEST_HEIGHT = 250
const val IMU_AD_1_RESERVE_WIDTH = 300
const val IMU_AD_1_RESERVE_HEIGHT = 600
const val IMU_AD_2_SMALLEST_WIDTH = 300
const val IMU_AD_2_SMALLEST_HEIGHT = 250
const val IMU_AD_2_RESERVE_WIDTH = 300
const val IMU_AD_2_RESERVE_HEIGHT = 600
/**
 * Dividing 300 by 169 gives about 1.775, which is close to a 16:9 shape (about 1.778).
 */
const val OUTSTREAM_AD_WIDTH = 300
const val OUTSTREAM_AD_HEIGHT = 169
const val OUTSTREAM_AD_1_SMALLEST_WIDTH = 300
const val OUTSTREAM_AD_1_SMALLEST_HEIGHT = 169
const val OUTSTREAM_AD_1_RESERVE_WIDTH = 300
const val OUTSTREAM_AD_1_RESERVE_HEIGHT = 250
const val OUTSTREAM_AD_2_SMALLEST_WIDTH = 300
const val OUTSTREAM_AD_2_SMALLEST_HEIGHT = 169
const val OUTSTREAM_AD_2_RESERVE_WIDTH = 300
const val OUTSTREAM_AD_2_RESERVE_HEIGHT = 250
const val LEADERBOARD_AD_1_SMALLEST_WIDTH = 300
const val LEADERBOARD_AD_1_SMALLEST_HEIGHT = 50
const val LEADERBOARD_AD_1_RESERVE_WIDTH = 300
const val LEADERBOARD_AD_1_RESERVE_HEIGHT = 100
const val FLUID_AD_1_SMALLEST_WIDTH = 300
const val FLUID_AD_1_SMALLEST_HEIGHT = 250
const val FLUID_AD_1_RESERVE_WIDTH = 300
const val FLUID_AD_1_RESERVE_HEIGHT = 600
/**
 * These are fixed sizes kept apart from the smallest and reserve pairs above. IMU_AD_1_WIDTH and
 * HEIGHT (320 by 50) do not match IMU_AD_1_SMALLEST (300 by 250).
 */
const val IMU_AD_1_WIDTH = 320
const val IMU_AD_1_HEIGHT = 50
const val IMU_AD_2_WIDTH = 320
const val IMU_AD_2_HEIGHT = 100
const val IMU_AD_3_WIDTH = 300
const val IMU_AD_3_HEIGHT = 600
const val GAMES_OVERVIEW_AD_SEGMENT = "landingpage"
const val AD_UNIT_NEWS = "8worldnew_android"
const val AD_UNIT_VIBES = "8worldent_android"
const val AD_SAFETY_CONTEXT = "adSafetyContext"
const val NEWS_CHINESE = "新闻网"
const val ENT_CHINESE = "娱乐生活志"
const val BEYONDWORDS_PLAYER = "BeyondWordsPlayer"
const val ANALYTICS_NEWS = "news"
const val ANALYTICS_ENT = "entertainment"
/**
 * Each value joins a Chinese label and an English label with a pipe, so splitting on "|" gives
 * exactly two parts.
 */
const val REALTIME = "即时|Realtime"
const val LATEST = "最新|Latest"
const val OVERVIEW = "总览|Overview"
/**
 * These are bare scheme names without "://", so code that compares against a URI scheme matches
 * them directly.
 */
const val HTTPS = "https"
const val HTTP = "http"
const val SYNOPSIS_LISTING_URL = "/synopsis"
const val CA_LISTING_URL = "/In-Depth?isLanding=1"
const val TOPIC_VIDEO_OVERALL_URL = "/videos/overall"
const val KEY_CATEGORY = "category"
const val KEY_LATEST = "key_analytics_latest"

const val FAST_LANDING = "fast article_widget"
const val NA = "NA"
const val KEY_DEEP_LINK_URL = "deepLinkURL"
const val URL_C = "url"
const val MENU_POSITION = "menu_position"
const val MENU_TITLE = "menu_title"
const val MENU_URI = "menu"
/**
 * Both names point to the same color resource, so either one gives the same id.
 */
val TRANSPARENT_THEME = R.color.transparent
val THEME_WINDOW_CLEAR = R.color.transparent

// MEWATCH VIDEO CATEGORY
const val MEWATCH_HOST = "watch.example"
const val VIDEO_CATEGORY_NEWS_BULLETIN = "news-bulletin"
const val VIDEO_CATEGORY_NEWS_BITE = "news-bite"
const val NEWS = "news"
const val VIDEO_CATEGORY_DIGITAL_EXCLUSIVES = "digital-exclusives"
const val VIBES = "vibes"
/**
 * This value lists two categories separated by a comma, while VIDEO_CATEGORY_NEWS joins two with a
 * plus sign. Code that splits either value must use the matching separator.
 */
const val VIDEO_CATEGORY_ENTERTAINMENT = "Entertainment,Lifestyle"
const val SUBSCRIPTION_NEWS = "8WorldNews"
const val SUBSCRIPTION_LIFESTYLE = "8WorldLifestyle"
const val SUBSCRIPTION_SO_YOUNG = "8worldSoYoung"
const val VIDEO_CATEGORY_NEWS = "news_bulletin+news_bite"
const val ARTICLE_SUMMARY_FEATURED_CONTENT = "article summary"
const val PLATFORM = "mobileandroidphone"
const val ARTICLE = "article"
const val VIDEO_ME_WATCH = "meWATCH"
const val HOME_HEADPHONE = "home headphone icon"
const val REALTIME_HEADPHONE = "realtime headphone icon"
const val EMPTY_STRING = ""
const val TOKEN_EXCHANGE_REALM = "token-exchange"
const val SDK_CONFIG = "sdk_config"
const val TOKEN_EXPIRED = "Token Expired"
const val USER_AGENT = "8world-mobileapp-Android/3.5.9-235"
const val USER_AGENT_KEY = "user_agent"
const val VIDEO_SHORTS = "shorts_"

/**
 * These are HTTP status codes: 200 means OK and 429 means Too Many Requests.
 */
const val SUCCESS = 200
const val TOO_MANY_RETRIES = 429

// CID
const val BASE_QUERY = "?cid=internal_app-web-view_androidphone_%s_8world&header-footer-hide=true"
const val CID = "?cid=internal_app-web-view_androidphone_%s_8world"
const val CID_SOCIAL = "&cid=internal_app-web-view_androidphone_%s_8world"

//NUMBER
const val DEFAULT_VALUE = 0
/**
 * A fraction of 0.5 places the anchor halfway along its axis.
 */
const val DEFAULT_ANCHOR_FRACTION = 0.5f
/**
 * Subtracting TEXTURE_SIZE_MARGIN from the default gives 16383 - 32 = 16351.
 * ABSOLUTE_TEXTURE_SIZE_CAP is exactly twice the default: 2 × 16383 = 32766.
 */
const val DEFAULT_GL_MAX_TEXTURE_SIZE = 16383
const val TEXTURE_SIZE_MARGIN = 32
const val ABSOLUTE_TEXTURE_SIZE_CAP = 32766
const val FALLBACK_TEXTURE_SIZE_CAP = 8192
const val LAST_RESORT_DEFAULT_HEIGHT = 1024
/**
 * 512000 equals 500 × 1024, so the value counts 1024-byte kilobytes.
 */
const val FIVE_HUNDRED_KB = 512000

const val NONE = "none"
const val VIDEO_SHORTS_NEWS = "news"
const val VIDEO_SHORTS_ENTERTAINMENT = "entlife"
const val VIDEO_SHORTS_SO_YOUNG = "soyoung"
const val SHORTS_SHARE = "shorts_share"
const val CONTENT_ID = "content_id"

const val ANALYTICS_VIBES = "vibes"
const val ANALYTICS_FOLLOW_TOPIC = "followtopic"
const val ANALYTICS_MY_FEED = "myfeed"
const val ANALYTICS_MY_PREF = "my preference"
const val ANALYTICS_BOOKMARK = "bookmark"
const val ANALYTICS_PROFILE = "login"
const val ANALYTICS_FEED = "feed"
const val ANALYTICS_SO_YOUNG = "soyoung"
/**
 * There are separate offsets for phone and tablet layouts, so the caller has to choose one by
 * device type.
 */
const val VIBES_ADS_PLACEMENT_OFFSET_MOBILE = 6
const val VIBES_ADS_PLACEMENT_OFFSET_TABLET = 7
const val NEWS_ADS_PLACEMENT_OFFSET_MOBILE = 11
const val UID_KEY = "uid"

// VideoList UID
const val VIDEO_TAB_UID = "8world_videotab_uuid"
/**
 * The leading underscore lets this value be appended directly after another string.
 */
const val PODCAST_TAB_UID = "_podcasttab_uuid"

// for TTS
const val TTS_LOCATION_ARTICLE = "Article"
const val TTS_LOCATION_PLAYLIST = "playlist"
const val TTS_PLAYLIST_ACTION = "tts_playlist"

const val ARTICLE_SHARE = "article_share"
const val FAST_SHARE = "fast_share"
const val FIRST_CATEGORY = 0

// COLUMN SPAN SIZE
const val COLUMN_SPAN_SIZE_ONE = 1
const val COLUMN_SPAN_SIZE_TWO = 2
const val COLUMN_SPAN_SIZE_THREE = 3

// PAGING LIB
const val PAGING_NUMBER_PER_PAGE = 15
const val PAGING_INITIAL_LOAD_SIZE_HINT = 45
const val NEWS_ARTICLE = "News"
const val FAST_PROGRESS_PATH = "/fast/progress-card"
const val GET_MOBILE_MENU_PATH = "mobile-menu"
const val PROMPT = "prompt"
const val PAGE_ANALYTICS = 2
val BLUE_THEME_WINDOW_BACKGROUND = R.color.blue_light
val BLUE_THEME_WINDOW_BACKGROUND_DARK = R.color.blue
val DEFAULT_PINK_THEME_WINDOW_BACKGROUND = R.color.pink
val YELLOW_THEME_WINDOW_BACKGROUND = R.color.meConnectBg
val SO_YOUNG_THEME = R.color.so_young_green
val DEFAULT_LIGHT_THEME_WINDOW_BACKGROUND = R.color.white
val DEFAULT_DARKER_THEME_WINDOW_BACKGROUND = R.color.black
val DEFAULT_DARK_THEME_WINDOW_BACKGROUND = R.color.black_2
val DEFAULT_MAIN_SELECTED_ITEM_TAB_COLOR = R.attr.colorRed
val DEFAULT_MAIN_UNSELECTED_ITEM_TAB_COLOR = R.color.black

val DEFAULT_MAIN_BOTTOM_BAR_BG = R.attr.commonColorTransparent

const val INBOX_NEWS_TAB_UUID = "8world_news_inboxtab_uuid"
const val DEFAULT_CATEGORY_NEWS = "Realtime"

const val INBOX_ENTLIFE_TAB_UUID = "8world_vibes_inboxtab_uuid"
const val DEFAULT_CATEGORY_ENT = "Latest"

const val INBOX_EXPIRED_DELETED_COUNT = "inbox_expired_deleted_count"

const val IS_USER_MIGRATED = "is_user_migrated"

const val CATEGORY_TOPIC_SEPARATOR = "  "

const val DEFAULT_CATEGORY_SO_YOUNG = "Just In"

/**
 * The explicit Long type makes the literal 300_000 a Long rather than an Int.
 */
const val REFRESH_WEATHER_PERIOD : Long = 300_000

//connection limits
const val CONNECT_TIMEOUT: Long = 120

/**
 * Both start as EMPTY_STRING and are top-level vars. Any code may assign them, and every reader
 * sees the last value written in the process.
 */
var meid_seg = EMPTY_STRING
var lotame_abbr = EMPTY_STRING

const val LOTAME_ID = "lotame_id"
const val ADOBE_TRACKING_ID = "adobe_id"
const val PRE_PROD = "preproduction"
const val STAGING = "staging"
/**
 * EIGHT_WORLD and WORLD hold the same string, so a comparison against either one matches the same
 * input.
 */
const val EIGHT_WORLD = "8world"
const val WORLD = "8world"

const val CMS_KEYWORDS = "cmskeyword"
const val EIGHT_WORLD_SO_YOUNG = "8worldsoyoung"
const val EIGHT_WORLD_VIBES = "8worldvibes"
/**
 * These are claim names read from a decoded JWT payload. "sub" is the standard subject claim.
 */
const val JWT_MC_NEW_USER = "mc_new_user"
const val JWT_SUB = "sub"
const val JWT_FIRST_NAME = "first_name"
const val JWT_LAST_NAME = "last_name"
const val JWT_EXTERNAL_ID = "external_id"
const val JWT_PICTURE = "picture"
const val JWT_IDENTITY_PROVIDER = "identity_provider"
const val JWT_EMAIL = "email"
const val CORRELATOR = "correlator"
const val AUDIENCE = "audience"
const val ID = "id"
const val LOTAME_ABBR = "LOTAME_ABBR"
const val LAST_SAVED_THEME = "last_saved_theme"
const val MEID_SEG = "MEID_SEG"
const val CONTEXT = "context"
/**
 * The package name identifies the system WebView app. The feature string is the name passed to
 * PackageManager.hasSystemFeature to check whether WebView support exists.
 */
const val ANDROID_WEBVIEW_PACKAGE = "com.google.android.webview"
const val ANDROID_WEBVIEW_FEATURE = "android.software.webview"
/**
 * The trailing slash lets a file name be appended with no separator.
 */
const val BASE_DICTIONARY_GUIDE_PATH = "https://static.newsapp.example/static/dictionary_guide/"
const val VIDEO_CATEGORY_TYPE_NEWS = "News"
const val VIDEO_CATEGORY_TYPE_ENTERTAINMENT = "Entertainment"
const val VIDEO_CATEGORY_TYPE_CURRENT_EVENT = "Current"
const val SO_YOUNG_URI = "/mobile-soyoung"
const val NEWS_URI = "/mobile-news"
const val ENT_URI = "/mobile-entertainment"
const val MY_FEED_URI = "/my-feed"
const val MY_HOME_URI = "/home"
const val REALTIME_LANDING_URI = "/new-real-time"
const val URL = "url"
const val TRIGGER_ACTION = "trigger_action"

// AGOLIA PAGING_LIBRARY
const val AGOLIA_PAGING_COUNT = 20
/**
 * This holds the same "NA" value as NA, so either constant matches an empty previous-page marker.
 */
const val EMPTY_PREVIOUS_PAGE_NAME = "NA"
const val SAVE_ORDER = "saved_order_"
const val EPISODE_ARTICLE = "Episode"
const val SHORTS_PAGING_NUMBER = 4
const val WEBVIEW = "webview"
const val DARK_MODE = "dark"
const val LIGHT_MODE = "light"

/**
 * The default language code is the same value as LANGUAGE_CODE_CHINESE.
 */
const val DEFAULT_LANGUAGE_CODE = "zh_SG"
const val LANGUAGE_CODE_CHINESE = "zh_SG"
const val LANGUAGE_CODE_ENGLISH = "en"
const val PODCAST_PAGE = "podcast page"
const val PHOTO_VIEWER = "photoviewer"
const val ENTERTAINMENT = "entertainment"

const val SITE = "site"
const val EXTRA_REFERRER_SOURCE = "ext-an-referrer-source"
const val EXTRA_REFERRER_SOURCE_CHAR_LIMIT = 250
/**
 * The L suffix makes this a Long, so it can be passed where a Long identifier is expected without
 * conversion.
 */
const val DEFAULT_UNIQUE_IDENTIFIER = 6700L
const val KEY_IS_FIRST_LAUNCH = "is_first_launch"

const val DEFAULT_GRID_COLUMN = 2
const val THREE_COLUMN_GRID = 3
const val SCOPE = "scope"
const val ENABLE = "enable"

const val LIFESTYLE = "lifestyle"
const val LIVEBLOG = "liveblog"
const val GE = "/ge-"
const val ARTICLE_ANALYTICS = 1
const val SHORT_ANALYTICS = 3
/**
 * These flags are strings, not Booleans. They must be compared as text or turned into a Boolean
 * with toBoolean().
 */
const val DEFAULT_NOTIFICATION_CODE = "true"
const val NOTIFICATION_ON = "true"
const val NOTIFICATION_OFF = "false"
const val FALSE = "false"
const val TRUE = "true"

const val HUAWEI_ANDROID_WEBVIEW_APP_ID = "C100869695"

const val ADS_NOT_AVAILABLE = "na"

/**
 * These durations are Int, unlike SEEK_INTERVAL_MS and SPLASH_TIMEOUT, which are Long.
 */
const val INBOX_TOOLTIP_DURATION = 5000
const val NOTIFICATION_ENABLED_DURATION = 3000

/**
 * These lists are lowercase while the defaults are capitalized. For example, DEFAULT_CATEGORY_NEWS
 * is "Realtime" but this list holds "realtime", so a match needs the input lowercased first.
 */
val HIDE_NEWS_CATEGORY = listOf<String>("realtime")
val HIDE_ENT_CATEGORY  = listOf<String>("latest")
val HIDE_SO_YOUNG_CATEGORY  = listOf<String>("just in")

/**
 * This list is built from ANALYTICS_ENT, ANALYTICS_VIBES and ENT_CHINESE, so changing any of those
 * constants changes these keys too.
 */
val VIBES_INBOX_TAB_KEYS = listOf(ANALYTICS_ENT, ANALYTICS_VIBES, ENT_CHINESE)
/**
 * Each entry is a path with a leading slash. "/synopsis", "/horoscope" and "/zodiac" repeat
 * SYNOPSIS_LISTING_URL and the two ASTROLOGY URL constants.
 */
val ENTLIFE_CATEGORIES = listOf("/e-news","/people","/jk-zone","/movies-shows","/music","/synopsis","/food","/travel","/life","/beauty-fashion","/tech","/arts-culture","/verse","/bodysos","/omg","/horoscope","/zodiac","/columns")

const val NUMBER_ITEM_PER_ADS = 10

const val ASTROLOGY_HOROSCOPE_URL = "/horoscope"
const val ASTROLOGY_ZODIAC_URL = "/zodiac"

const val TOPICS_CARD_LABEL = "专题"

const val YOUTUBE_BE = "youtu.be"
const val YOUTUBE_COM = "youtube.com"

const val REVIEW_ARTICLE_COUNT = 6

const val SEEK_INTERVAL_MS = 3000L

/**
 * Both names hold the same string, so changing one does not change the other.
 */
const val YOUTUBE_ORIGIN = "https://www.newsapp.example"
const val YOUTUBE_URL = "https://www.newsapp.example"

const val WORLDNEW_ANDROID = "8worldnew_android"
const val WORLDENT_ANDROID = "8worldent_android"

const val NEW_ON_BOARDING_INDEX = "new_on_boarding_index"

const val NEW_ON_BOARDING_COMPLETED = "new_on_boarding_completed"

/**
 * These are plain vals, not const, so each use reads the property instead of an inlined value.
 */
val SPLASH_TIMEOUT = 4000L
val HOMEPAGE_REFRESH_INTERVAL = 60000L

const val DEEPLINK_HANDLED = "deeplink_handled"

/**
 * This is a JSON file name, kept apart from MIX_PANEL_CONFIG, which is a key.
 */
const val MIX_PANEL_CONFIG_FILE_NAME = "mixpanel_config.json"
const val MIX_PANEL_CONFIG = "eightworld_mix_panel_config"

const val INTERNAL_DOMAIN = "newsapp.example"
const val ERROR_MEDIA = "errorMedia"
const val NUMBER_OF_EPISODES = 4
const val WENT_TO_BACKGROUND = "went_to_background"
const val BRIGHTCOVE_PLAYER = "brightcoveplayer"
const val PODCAST_PLAYER = "podcastplayer"
const val FAST = "fast"
const val BROWSER_CLOSED = "Browser was closed"
const val DEFAULT = "default"
/**
 * There are three spellings here: hyphenated, joined and a bare fragment. SOYOUNG equals
 * ANALYTICS_SO_YOUNG and VIDEO_SHORTS_SO_YOUNG, so matching code has to use the spelling its
 * source produces.
 */
const val SO_YOUNG = "so-young"
const val SOYOUNG = "soyoung"
const val YOUNG = "young"
