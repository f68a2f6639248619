/*
 * Gathers the string keys used for analytics context data, mostly under a shared mcs.sdk4 prefix,
 * along with some plain-word strings that read as values rather than keys. Keys declared const are
 * inlined into callers. The internal val entries are visible only inside this module and are read
 * at runtime. Some names share the same string, so writing both into one map keeps only the last
 * value.
 */
package com.valnedor.sg.channel8news.analytics.adobe

object ContextDataKey {
    /**
     * Unlike most keys, this one and the other a. and media. entries lack the mcs.sdk4 prefix, so
     * they sit outside that namespace.
     */
    const val CHILD_MEDIA_CONTENT_TYPE = "a.contenttype"
    const val AUTO_DELETE_MESSAGE_COUNT = "mcs.sdk4.automaticdeletcount"
    const val MASTER_REF_ID = "mcs.sdk4.masrefid"
    /**
     * As an internal val, this is visible only inside this module and is not a compile-time
     * constant, so it cannot be used where a const is required, such as an annotation argument.
     */
    internal val CHANNEL = "mcs.sdk4.channel"
    const val CLICKED_LINK_COUNT = "mcs.sdk4.clickedlinkcount"
    const val AUTH0_ID = "mcs.sdk4.auth0id"
    const val DIVISION = "mcs.sdk4.division"
    const val RAIL_CONTENT_PLAY = "mcs.sdk4.railcontentplay"
    /**
     * A value rather than a key: plain words with a space and no dotted prefix.
     */
    const val SERVER_DEFAULT = "8world Android"
    internal val CONTENT_VARIANT = "mcs.sdk4.contentvariant"
    internal val CIA_KEYWORDS = "mcs.sdk4.ciaKeywords"
    internal val CMS_KEYWORDS = "mcs.sdk4.cmKeywords"
    internal val SPONSOR_NAME = "mcs.sdk4.sponsorname"
    internal val SITE_SECTION = "mcs.sdk4.sitesection"
    const val MEDIA_TTS_PLAYLIST_CATEGORY = "mcs.sdk4.playlistcategory"
    internal val SITE_SOURCE = "mcs.sdk4.sitesource"
    internal val AUTHOR_NAME = "mcs.sdk4.authorname"
    const val LOTAME_ID = "mcs.sdk4.lotameid"
    const val MEDIA_SOURCE = "mcs.sdk4.mediasource"
    const val THREE_SIXTY_UID = "mcs.sdk4.uid"
    const val SSO_ID = "mcs.sdk4.ssoid"
    const val MEDIA_VIEW = "a.media.view"
    /**
     * INBOX_LAUNCH_TYPE_IND and INTERNAL_ID hold the identical string, so they address the same
     * context-data entry, and one overwrites the other in a shared map.
     */
    const val INBOX_LAUNCH_TYPE_IND = "mcs.sdk4.internalid"
    const val INTERNAL_ID = "mcs.sdk4.internalid"
    /**
     * Differs from PLAYER_NAME below in both prefix and letter case, so the two are separate keys,
     * because map keys match exactly.
     */
    const val DATA_MEDIA_NAME = "media.playerName"
    const val INBOX_MESSAGE_COUNT = "mcs.sdk4.numberofinboxmsg"
    const val LINK_TITLE = "mcs.sdk4.linktitle"
    const val PHOTO_VIEW = "mcs.sdk4.photoview"
    const val PREVIOUS_PAGE = "mcs.sdk4.previouspage"
    const val PAGE_NAME = "mcs.sdk4.pagename"
    const val PAGE_URL = "mcs.sdk4.pageurl"
    const val PAGE_URL_EVAR = "mcs.sdk4.pageurlevar"
    const val SITE_LANGUAGE = "mcs.sdk4.sitelanguage"
    const val ERROR_PAGE_VIEW = "mcs.sdk4.errorpageview"
    const val CONTENT_LENGTH = "mcs.sdk4.contentlength"
    const val GAME_COMPLETE = "mcs.sdk4.gamecomplete"
    const val GAME_START = "mcs.sdk4.gamestart"
    // App Mobile Fields
    const val REPEAT = "Repeat"
    const val NEW_REPEAT = "mcs.sdk4.newrepeat"
    const val NEW = "New"
    const val FREE = "Free"
    const val LIVE_BLOG = "mcs.sdk4.liveblog"
    const val CUSTOM_PAGE_NAME = "mcs.sdk4.custompagename"
    const val CUSTOM_PAGE_VIEW = "mcs.sdk4.cpv"
    const val SINGLE_DELETE_MESSAGE_COUNT = "mcs.sdk4.deletecount"
    const val MULTIPLE_DELETE_MESSAGE_COUNT = "mcs.sdk4.multipledeletecount"
    const val DELETE_ALL_MESSAGE_COUNT = "mcs.sdk4.clearallmsgcount"
    const val DELETE_MSG_COUNT = "mcs.sdk4.deletemsgcount"
    const val NA = "NA"
    const val MEDIA_DURATION = "mcs.sdk4.duration"
    const val USER_TYPE = "mcs.sdk4.usertype"
    const val CONTENT_DOC_TYPE = "mcs.sdk4.doctype"
    const val CONTENT_TYPE = "mcs.sdk4.contenttype"
    const val MEDIA_CONTENT_TYPE = "mcs.sdk4.mediacontenttype"
    const val CONTENT_TITLE = "mcs.sdk4.contenttitle"
    const val CONTENT_NAME = "mcs.sdk4.contentname"
    const val CONTENT_ID = "mcs.sdk4.contentid"
    const val UUID = "mcs.sdk4.uuid"
    const val CONTENT_PUBLISHED_DATE = "mcs.sdk4.contentpublishdate"
    const val MEDIA_URL = "mcs.sdk4.mediaurl"
    const val CONTENT_SOURCE = "mcs.sdk4.contentsource"
    const val HOUR_OF_DAY = "mcs.sdk4.hourofday"
    const val DAY_OF_WEEK = "mcs.sdk4.dayofweek"
    const val DAY_TYPE = "mcs.sdk4.daytype"
    const val CONTEXT_DATA_SERVER = "mcs.sdk4.server"
    const val ACTION_NAME = "mcs.sdk4.actionname"
    /**
     * A value, not a key: a colon-separated page name, distinct from the PAGE_NAME key.
     */
    const val DEFAULT_PAGE_NAME_MOBILE = "sg:8world:mobileandroidphone"
    const val ARTICLE_URL = "mcs.sdk4.articleurl"
    const val SECTION = "mcs.sdk4.pagesection"
    const val SUBSECTION = "mcs.sdk4.subsection"
    const val HIERARCHY_1 = "mcs.sdk4.hier1"
    const val AUDIO_TYPE = "mcs.sdk4.audiotype"
    const val MEDIA_TYPE = "mcs.sdk4.mediatype"
    const val MEDIA_NAME = "a.media.name"
    const val VIDEO_TYPE = "mcs.sdk4.videotype"
    const val MEDIA_TITLE = "mcs.sdk4.mediatitle"
    const val MEDIA_PUBLISH_DATE = "mcs.sdk4.mediapublishdate"
    const val VIDEO_URL = "mcs.sdk4.videourl"
    const val UNKNOWN_USER_UID_VALUE = "User not Logged-In"
    const val SPONSOR = "mcs.sdk4.sponsor"

    //signup and login success fields
    const val SIGNUP_SUCCESS = "mcs.sdk4.signupsuccess"
    const val LOGIN_SOURCE = "mcs.sdk4.loginsource"
    const val LOGIN_STATUS = "mcs.sdk4.loginstatus"
    const val LOGIN_SUCCESS = "mcs.sdk4.loginsuccess"
    const val FEATURED_CONTENT = "mcs.sdk4.featuredcontent"
    const val FEATURED_EVENT = "mcs.sdk4.featuredevent"

    const val TTS_PLAY = "mcs.sdk4.ttsplay"
    const val THUMBNAIL_URL = "mcs.sdk4.thumbnailurl"
    const val THUMBNAIL_PHOTO = "mcs.sdk4.thumbnailphoto"
    const val MEDIA_ID = "mcs.sdk4.mediaid"
    const val MEDIA_REFERENCE_ID = "mcs.sdk4.mediareferenceid"
    const val MEDIA_SERIES_NAME = "mcs.sdk4.mediaseriesname"
    const val MEDIA_CATEGORY = "mcs.sdk4.mediacategory"
    const val TTS_PLAYLIST_ENTRYPOINT = "mcs.sdk4.playlistentrypoint"
    const val TTS_PLAYLIST = "mcs.sdk4.playlistplay"

    const val PHOTO_GALLERY_ITEM = "mcs.sdk4.photo_gallery_photo"
    const val PHOTO_GALLERY = "mcs.sdk4.photo_gallery"
    /**
     * The four login-source values differ in letter case, from all caps to mixed case, so
     * comparisons against them must match case exactly unless ignoreCase is passed.
     */
    const val LOGIN_SOURCE_VALNEDOR = "ValneDor"
    const val LOGIN_SOURCE_FACEBOOK = "FACEBOOK"
    const val LOGIN_SOURCE_GOOGLE = "Google"
    const val LOGIN_SOURCE_APPLE = "Apple"
    const val DEVICE_ID = "mcs.sdk4.mobiledeviceid"
    const val DEVICE_ID_TYPE = "mcs.sdk4.mobiledeviceidtype"
    const val HOUSE_ID = "mcs.sdk4.houseid"

    // Media player fields
    const val PLAYER_NAME = "a.media.playername"
    const val MEDIA_PLAYER = "mcs.sdk4.mediaplayer"
    const val MEDIA_PLAYER_VERSION = "mcs.sdk4.mediaplayerversion"
    const val MOBILE_APP_MODE = "mcs.sdk4.appmode"

    // Podcasts
    const val PODCASTS = "mcs.sdk4.podcasts"
    const val PODCAST_PLAY = "mcs.sdk4.podcastaudioplay"
    const val PODCAST_ITEM = "mcs.sdk4.podcast"

    const val GAME_NAME = "mcs.sdk4.gamename" // games
    const val RAIL_NAME = "mcs.sdk4.railname"
    /**
     * Uses an s. prefix instead of mcs.sdk4, so it belongs to a separate key family.
     */
    const val VISITOR_NAMESPACE = "s.visitorNamespace"

    /**
     * These two use hyphens and no dots, so they follow a different naming scheme from the
     * context-data keys above.
     */
    const val EXTRA_REFERRER_ANALYTICS = "ext-an-referrer-source"
    const val EXTRA_REFERRER_PAGEURL = "ext-an-referrer-pageurl"
}
