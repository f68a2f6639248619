/*
 * Collects the application's shared static values: a build-mode switch, server endpoints, feed
 * section titles and item type strings, reload intervals in milliseconds, event and intent-style
 * data key strings, placement and font-size tables, date patterns and housekeeping limits. APPMODE
 * picks one entry out of each two-element *_ARR table when the class is initialized, so logging,
 * tagging and the main index endpoint all follow that one switch. Many fields are public but not
 * final, so they act as process-wide mutable state that other code can overwrite after class
 * loading.
 */
package com.velneria.channel8news.util;

/**
 * Has no instance state; every member is static and is read as Const.NAME.
 */
public class Const {

    // base constants
    public static final int APPMODE_DEV = 0;
    public static final int APPMODE_PROD = 1;
    /**
     * Index into every two-element *_ARR table below, which is why APPMODE_DEV is 0 and
     * APPMODE_PROD is 1. With 1, ENABLED_LOGGING becomes false, ENABLED_OMMITURETAGGING becomes
     * true and API_MAIN_INDEX takes the second URL. A value outside 0..1 makes class
     * initialization throw on the first array lookup.
     */
    public static final int APPMODE = APPMODE_PROD;

    /**
     * Not final and starts as an empty string rather than null, so calling equals on it before it
     * is assigned does not throw.
     */
    public static String DEVICETYPE = "";
    public static final String TAG_TABLET = "tablet";

    public static final String BASEURL = "https://www.newsapp.example/";

    /**
     * Integer flags, not booleans, so they can be compared with int fields or values read as
     * numbers.
     */
    public static final int FLAG_YES = 1;
    public static final int FLAG_NO = 0;

    /**
     * Holds text, and TAG_VIEWPORT_600 is the string "600", so any match against it is a string
     * comparison, not a numeric one.
     */
    public static String VIEWPORT = "";
    public static final String TAG_VIEWPORT_600 = "600";


    public static String DEVICEID = "";

    public static final int CUSTOM_LOTAME_CLIENT_ID = 5225;
    public static final String ADMOD_UNITID_BANNERAD = "YOUR_BANNER_AD_UNIT_ID";
    public static final String ADMOD_UNITID_SPLASHAD = "YOUR_SPLASH_AD_UNIT_ID";
    public static final int LOTAME_CLIENTID = 6175;


    // api constants
    public static final int API_VIDEO_RELOAD_INTERVAL = 600000; // millis
    /**
     * 60000 ms is one minute, the shortest interval here; 300000 is five minutes and 600000 is
     * ten.
     */
    public static final int API_MAIN_INDEX_RELOAD_INTERVAL = 60000; // millis
    public static final int API_HOMEPAGE_INDEX_RELOAD_INTERVAL = 300000; // millis
    public static final int API_STATICHTML_RELOAD_INTERVAL = 600000; // millis

    public static final int API_SECTIONINDEX_RELOAD_INTERVAL = 600000; // millis

    public static final String API_APPVERSION = "http://mobile.newsportal.example/newsapp/json/version_update.json";

    public static final String API_WEATHER = "http://mobile.newsportal.example/news/json/weather_sg.json";
    public static final int API_WEATHER_INTERVAL = 300000; // 5 minutes

    public static final String API_ENCAT_NEWS = "caugc";

    /**
     * These titles contain spaces and mixed case, so exact equals matches need the same spelling;
     * "Live Stream" differs from LIVE_STREAM, which is "LiveStream".
     */
    public static final String API_ENTITLE_HOMEPAGE = "home page";
    public static final String API_ENTITLE_WEBHOMEPAGE = "web home page";
    public static final String API_ENTITLE_LATESTNEWS = "latest news";
    public static final String API_ENTITLE_MOSTPOPULARNEWS = "most popular";
    public static final String API_ENTITLE_SPECIALREPORT = "specialreports";
    public static final String API_ENTITLE_RECOMMENDEDNEWS = "highlight";
    public static final String API_ENTITLE_CA = "ca";
    public static final String API_ENTITLE_LATESTEPISODE = "latest episodes";
    public static final String API_ENTITLE_MOSTPOPULARCA = "most popular episodes";
    public static final String API_ENTITLE_NEWSBULLETIN = "fullepisode";
    public static final String API_ENTITLE_ADVERTORIAL = "advertorial";
    public static final String API_ENTITLE_MOSTPOPULARVIDEOS = "most popular videos";
    public static final String API_ENTITLE_BREAKINGNEWS = "breaking news";
    public static final String API_ENTITLE_POLL = "polls";
    public static final String API_ENTITLE_SEARCH = "search";
    public static final String API_ENTITLE_TOPNEWS = "top news";
    public static final String API_ENTITLE_LIVESTREAMING = "Live Stream";
    public static final String API_ENTITLE_LIVESTREAMING2 = "Live Stream2";

    /**
     * API_TYPE_NEWS, API_TYPE_HTML, API_TYPE_VIDEO and API_TYPE_PHOTO have the same values as
     * their API_SECTIONTYPE counterparts, so a plain string check cannot tell which set a value
     * came from.
     */
    public static final String API_TYPE_ADVERTISEMENT = "advertisement";
    public static final String API_TYPE_NEWS = "news";
    public static final String API_TYPE_CA = "currentaffair";
    public static final String API_TYPE_SPECIALREPORT = "specialreport";
    public static final String API_TYPE_HTML = "html";
    public static final String API_TYPE_VIDEO = "videos";
    public static final String API_TYPE_PHOTO = "photos";
    public static final String API_TYPE_OTHERS = "others";

    public static final int API_TOPNEWS_RELOAD_INTERVAL = 300000;   //millis
    /**
     * No unit is written here; read as milliseconds like the neighbouring values, 300000 is five
     * minutes.
     */
    public static final int API_LIVESTREAMING_RELOAD_INTERVAL = 300000;
    public static final int API_BREAKINGNEWS_RELOAD_INTERVAL = 300000;
    public static final int API_CA_CONTENT_RELOAD_INTERVAL = 600000;    //millis
    public static final int API_CA_INDEX_RELOAD_INTERVAL = 600000;  //millis
    public static final int API_NEWS_CONTENT_RELOAD_INTERVAL = 300000;
    /**
     * 1800000 ms is thirty minutes, the longest interval here, still well inside the int range.
     */
    public static final int API_MOSTPOPULAR_RELOAD_INTERVAL = 1800000;
    public static final int API_LATEST5NEWS_RELOAD_INTERVAL = 600000;


    public static final String API_SECTIONTYPE_EPISODE = "episode";
    public static final String API_SECTIONTYPE_NEWS = "news";
    public static final String API_SECTIONTYPE_VIDEO = "videos";
    public static final String API_SECTIONTYPE_PHOTO = "photos";
    public static final String API_SECTIONTYPE_HTML = "html";
    public static final String API_SECTIONTYPE_LIVESTREAMING = "livestreaming";

    public static final String API_PHOTOSECTION_GALLERYPHOTOS = "gallery photos";
    public static final String API_PHOTOSECTION_NEWSPHOTOS = "news photos";
    public static final String API_PHOTOSECTION_MOSTPOPULAR = "most popular photos";

    /**
     * The value is "home", not the words in the field name, so matches must use this value.
     */
    public static final String API_SECTIONNAME_LATESTNEWS = "home";

    public static final int API_PHOTO_RELOAD_INTERVAL = 600000;
    public static final int API_POLL_RELOAD_INTERVAL = 600000;



    // preference
    public static final boolean[] ENABLED_LOGGING_ARR = {true, false};
    /**
     * The array must stay declared above this field, because static initializers run in textual
     * order.
     */
    public static boolean ENABLED_LOGGING = ENABLED_LOGGING_ARR[APPMODE];

    public static final boolean[] ENABLED_OMMITURETAGGING_ARR = {false, true};
    public static boolean ENABLED_OMMITURETAGGING = ENABLED_OMMITURETAGGING_ARR[APPMODE];


    /**
     * Each device class has three sizes, so a size index must be 0, 1 or 2. Each step up in device
     * size adds 2 to every entry, for example index 1 gives 20, 22 and 24.
     */
    public static final int[] FONTSIZE_PHONE_ARR = {18, 20, 23};
    public static final int[] FONTSIZE_SMALLTABLET_ARR = {20, 22, 25};
    public static final int[] FONTSIZE_BIGTABLET_ARR = {22, 24, 27};

    public static final String ALTETRA_CLIENTID = "YOUR_ALTETRA_CLIENT_ID";
    public static final String ALTETRA_UID = "YOUR_ALTETRA_USERNAME";
    public static final String ALTETRA_APIKEY = "YOUR_ALTETRA_API_KEY";


    public static final String OUTBRAIN_WIDGETID = "SDK_3";
    public static final String GFK_CONTENT_ID = "GFK_CONTENT_ID";

    public static final String PUSH_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Each entry in the with-top-news set is two less than the one in the without set: 4, 9 and 14
     * become 2, 7 and 12. Both sets are spaced five apart.
     */
    public static final int[] ADMOD_INDEXES_WITHOUTTOPNEWS = {4, 9, 14};
    public static final int[] ADMOD_INDEXES_WITHTOPNEWS = {2, 7, 12};

    /**
     * These _CONTENTNO sets are spaced four apart and keep the same shift of two between the with
     * and without variants.
     */
    public static final int[] ADMOD_INDEXES_WITHOUTTOPNEWS_CONTENTNO = {4, 8, 12};
    public static final int[] ADMOD_INDEXES_WITHTOPNEWS_CONTENTNO = {2, 6, 10};

    public static final int[] ADMOD_INDEXES_TABLET = {1, 5, 9};
    /**
     * The tablet sets differ in spacing: four apart for the first, fourteen apart for the
     * _CONTENTNO one.
     */
    public static final int[] ADMOD_INDEXES_TABLET_CONTENTNO = {3, 17, 31};

    /**
     * Entry order must follow the mode constants: index 0 is read in APPMODE_DEV, index 1 in
     * APPMODE_PROD.
     */
    public static final String[] API_MAIN_INDEX_ARR =
            {
                    "https://beta.newsapp.example/starterkit/servlet/newsapp/json/feeds?mcCommercialFeed=1213874",
                    "https://www.newsapp.example/newsappfeeds/1721804/index.json"
            };

    /**
     * Not final, so code that reassigns it changes the index URL for every later reader; only its
     * starting value comes from APPMODE.
     */
    public static String API_MAIN_INDEX = API_MAIN_INDEX_ARR[APPMODE];


    public static final String FILENAME_HOMEPAGE = "homepage.json";
    /**
     * Declared as short, so comparing against an int parameter widens it without loss.
     */
    public static final short FILETYPE_NORMAL = 0;
    public static final short FILETYPE_PERMANENT = 1;

    /**
     * These two endpoints are mutable statics, unlike the final URLs above.
     */
    public static String PUSH_SERVER_URL = "https://notification.newsportal.example/newsapp/notification/GCM/post_from_app.php";
    public static String PUSH_CLICKED_URL = "https://notification.newsportal.example/newsapp/notification/GCM/onclick_message.php";

    public static final String RADIOSTATION = "http://radio.newsportal.example/958fm.android";

    /**
     * Most EVENT_ strings are not final, so they are not constant expressions and cannot be used
     * as switch case labels; compare them with equals. Each value repeats its field name, so
     * values stay distinct as long as names do.
     */
    public static String EVENT_HOMEPAGE_LOADED = "EVENT_HOMEPAGE_LOADED";
    public static String EVENT_START_MAINPROGRESSBAR = "EVENT_START_MAINPROGRESSBAR";
    public static String EVENT_STOP_MAINPROGRESSBAR = "EVENT_STOP_MAINPROGRESSBAR";
    public static String EVENT_APP_UPDATE = "EVENT_APP_UPDATE";
    public static String EVENT_DOWNLOAD_ALL = "EVENT_DOWNLOAD_ALL";
    public static String EVENT_DOWNLOAD_ALL_COMPLETED = "EVENT_DOWNLOAD_ALL_COMPLETED";
    public static String EVENT_DOWNLOAD_ALL_STATUS = "EVENT_DOWNLOAD_ALL_STATUS";
    public static String EVENT_START_PROGRESSBAR = "EVENT_START_PROGRESSBAR";
    public static String EVENT_STOP_PROGRESSBAR = "EVENT_STOP_PROGRESSBAR";
    public static String EVENT_DLIMAGE_STOP = "EVENT_DLIMAGE_STOP";
    public static String EVENT_DLIMAGE_START = "EVENT_DLIMAGE_START";

    public static String EVENT_HTTP_EXCEPTION = "EVENT_HTTP_EXCEPTION";

    public static String EVENT_NEWS_LOADED = "EVENT_NEWS_LOADED";
    public static String EVENT_MEDIA_LOADED = "EVENT_MEDIA_LOADED";
    public static String EVENT_MAININDEX_LOADED = "EVENT_MAININDEX_LOADED";
    public static String EVENT_PHOTOGALLERY_LOADED = "EVENT_PHOTOGALLERY_LOADED";
    public static String EVENT_PHOTOGALLERY_UPDATEUI = "EVENT_PHOTOGALLERY_UPDATEUI";

    public static String EVENT_NEWSCATEGORY_THUMBNAILCHANGED = "EVENT_NEWSCATEGORY_THUMBNAILCHANGED";

    public static String EVENT_SECTIONINDEX_LOADED = "EVENT_SECTIONINDEX_LOADED";
    public static String EVENT_CA_LOADED = "EVENT_CA_LOADED";

    public static String EVENT_SHOWTAB = "EVENT_SHOWTAB";

    public static String EVENT_MUSTHAVEINTERNET = "EVENT_MUSTHAVEINTERNET";

    public static String EVENT_BREAKING_NEWS = "EVENT_BREAKING_NEWS";

    /**
     * The only EVENT_ field declared final, so it alone can appear in a switch case label.
     */
    public static final String EVENT_LIVESTREAMING = "EVENT_LIVESTREAMING";

    public static String EVENT_FONTSIZECHANGED = "EVENT_FONTSIZECHANGED";

    public static String EVENT_SECTIONS_LOADED = "EVENT_SECTIONS_LOADED";
    public static String EVENT_STATICHTML_LOADED = "EVENT_STATICHTML_LOADED";

    public static String EVENT_ARTICLE_STATUSCHANGED = "EVENT_ARTICLE_STATUSCHANGED";

    public static String EVENT_RADIO_START = "EVENT_RADIO_START";
    public static String EVENT_RADIO_STOP = "EVENT_RADIO_STOP";

    public static String EVENT_VIDEO_START = "EVENT_VIDEO_START";
    public static String EVENT_VIDEO_STOP = "EVENT_VIDEO_STOP";

    public static String EVENT_SEARCH_RESULT = "EVENT_SEARCH_RESULT";

    public static String EVENT_WEATHER = "EVENT_WEATHER";

    public static String EVENT_POLL = "EVENT_POLL";
    public static String EVENT_ADBANNER = "EVENT_ADBANNER";

    /**
     * Same scheme as the event names: each key's value is its own field name, which keeps keys
     * from colliding when several are stored together.
     */
    public static String DATA_RADIO_STREAMINGURL = "DATA_RADIO_STREAMINGURL";
    public static String DATA_PUSHID = "DATA_PUSHID";
    public static String DATA_PUSHURL = "DATA_PUSHURL";
    public static String DATA_PUSHMSGID = "DATA_PUSHMSGID";
    public static String DATA_PUSHMSG = "DATA_PUSHMSG";
    public static String DATA_PUSHTITLE = "DATA_PUSHTITLE";
    public static String DATA_NOTIFICATION = "DATA_NOTIFICATION";
    public static String DATA_MESSAGE = "DATA_MESSAGE";



    public static String DATA_ADVSTATUS = "DATA_ADVSTATUS";
    public static String DATA_DOWNLOAD_ALL_STATUS = "DATA_DOWNLOAD_ALL_STATUS";


    public static String DATA_SECTIONINDEX_OBJ = "DATA_SECTIONINDEX_OBJ";
    public static String DATA_PHOTOGALLERY_OBJ = "DATA_PHOTOGALLERY_OBJ";
    public static String DATA_ARTICLE_OBJ = "DATA_ARTICLE_OBJ";
    public static String DATA_SIZE = "DATA_SIZE";
    public static String DATA_POSITION = "DATA_POSITION";

    public static String DATA_FEEDURL = "DATA_FEEDURL";
    public static String DATA_NEWSCATEGORY_OBJ = "DATA_NEWSCATEGORY_OBJ";

    public static String DATA_RELOADFEED = "DATA_RELOADFEED";

    public static String DATA_GUID = "DATA_GUID";

    public static String DATA_VIDEODURATION = "DATA_VIDEODURATION";
    public static String DATA_VURL = "DATA_VURL";
    public static String DATA_VCMCTID = "DATA_VCMCTID";
    public static String DATA_CTITLE = "DATA_CTITLE";
    public static String DATA_VTITLE = "DATA_VTITLE";
    public static String DATA_VMDSNAME = "DATA_VMDSNAME";
    public static String DATA_VOMNIVTYPE = "DATA_VOMNIVTYPE";
    public static String DATA_VCONTENTID = "DATA_VCONTENTID";
    public static String DATA_VWEBEXC = "DATA_VWEBEXC";


    public static String DATA_MEDIA_OBJ = "DATA_MEDIA_OBJ";
    public static String DATA_HEADER_TITLE = "DATA_HEADER_TITLE";
    public static String DATA_URL = "DATA_URL";
    public static String DATA_TAB_ID = "DATA_TAB_ID";
    public static String DATA_ISNEWSPHOTO = "DATA_ISNEWSPHOTO";
    public static String DATA_CLASS = "DATA_CLASS";
    public static String DATA_SECTION_OBJ = "DATA_SECTION_OBJ";
    public static String DATA_ISLASTITEM = "DATA_ISLASTITEM";
    public static String DATA_TOTALNO = "DATA_TOTALNO";
    public static String DATA_BREAKINGNEWS_OBJ = "DATA_BREAKINGNEWS_OBJ";
    public static String DATA_DISPLAYCATEGORY = "DATA_DISPLAYCATEGORY";

    public static String DATA_SHOWHEADERIMG = "DATA_SHOWHEADERIMG";
    public static String DATA_SEARCHKEYWORD = "DATA_SEARCHKEYWORD";

    public static String DATA_OVERRIDEURLLOADING = "DATA_OVERRIDEURLLOADING";
    /**
     * Three distinct modes stored under DATA_OVERRIDEURLLOADING; 0 means none of the browser
     * options applies.
     */
    public static final int OVERRIDEURLLOADING_NA = 0; //not applicable
    public static final int OVERRIDEURLLOADING_OPENEMBEDDEDBROWSER = 1;
    public static final int OVERRIDEURLLOADING_OPENEXTERNALBROWSER = 2;

    public static String DATA_HTMLDATA = "DATA_HTMLDATA";

    public static String DATA_CATEGORY = "DATA_CATEGORY";
    public static String DATA_ENCATEGORY = "DATA_ENCATEGORY";
    public static String DATA_CONTENTTYPE = "DATA_CONTENTTYPE";
    public static String DATA_HASCACHELIST = "DATA_HASCACHELIST";
    public static String DATA_TITLE = "DATA_TITLE";
    public static String DATA_SELECTED_INDEX = "DATA_SELECTED_INDEX";


    public static final int MAX_STORIES_SPECIALREPORT = 2;
    public static final int MAXLENGTH_SEARCH_KEYWORD = 30;

    public static final int REQUESTCODE_MEDIASELECTED = 2;

    /**
     * Tab ids are contiguous from 0, so they can double as positions in a three-tab list.
     */
    public static final int TAB_ID_CA = 0;
    public static final int TAB_ID_NEWSBULLETIN = 1;
    public static final int TAB_ID_SPECIALREPORT = 2;

    /**
     * A separate numbering from the tab ids: TAB_ID_CA is 0 while CONTENTTYPE_CA is 3, so the two
     * sets must not be mixed.
     */
    public static final int CONTENTTYPE_NEWS = 0;
    public static final int CONTENTTYPE_SPECIALREPORT = 1;
    public static final int CONTENTTYPE_TOPNEWS = 2;
    public static final int CONTENTTYPE_CA = 3;

    public static final String URL_ABOUT = "http://www.newsapp.example/html/app/about";
    public static final String URL_PRIVACY = "http://www.newsportal.example/en/privacypolicy";
    public static final String URL_REGULATION = "http://www.newsapp.example/html/app/terms";

    public static final int BOOKMARK_VALIDPERIOD = 3;

    /**
     * SimpleDateFormat patterns: EEE and MMM are locale-dependent names, HH is a 24-hour clock,
     * and the first pattern has no space after the comma, so input must match that exactly.
     */
    public static final String DATETIMEFORMAT_LASTBUILDDATE = "EEE,dd MMM yyyy HH:mm:ss";
    public static final String DATETIMEFORMAT_APP = "dd/MM/yyyy HH:mm";
    public static final String DATETIMEFORMAT_SERVER = "dd MMM yyyy HH:mm:ss";
    /**
     * The two weather patterns order the same fields oppositely, day first versus year first, so
     * converting between them reorders day and year.
     */
    public static final String DATETIMEFORMAT_SERVER_WEATHER = "dd-MM-yyyy";
    public static final String DATEFORMAT_WEATHER = "yyyy-MM-dd";

    public static final String DATEFORMAT_OMNIREPORT = "yyyyMMdd";
    /**
     * 24 × 60 × 60 × 1000. Multiplying it by a day count in int arithmetic exceeds
     * Integer.MAX_VALUE beyond 24 days, so larger spans need long math.
     */
    public static final int DAYINMILLIS = 86400000;

    public static final String LIVE_STREAM = "LiveStream";

    public static final String OB_APIKEY = "YOUR_OUTBRAIN_API_KEY";

    /**
     * IMGHOUSEKEEPING_EXPIREDDAYS times DAYINMILLIS gives 2 × 86400000 = 172800000 ms, which still
     * fits in an int.
     */
    public static final int IMGHOUSEKEEPING_INTERVAL = 1;
    public static final int IMGHOUSEKEEPING_MAXDELETEDIMG = 200;
    public static final int IMGHOUSEKEEPING_EXPIREDDAYS = 2;
}
