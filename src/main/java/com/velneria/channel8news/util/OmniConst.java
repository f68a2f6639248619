/*
 * Holds fixed key strings, setting values and integer indexes for analytics page data, and builds
 * a lookup table of per-screen values from them. OMNI_TABLE is a two-dimensional array: an
 * OMNI_PAGE_* constant selects the row and an OMNI_INDEX_* constant selects the column. Each
 * OMNI_INDEX_* constant has an OMNI_* key string of the same suffix. The path strings in the table
 * join SETTING_PROP1, SETTING_PROP2 and the mutable SETTING_PROP3, so reloadOmniTable must rebuild
 * the table after SETTING_PROP3 changes. The TAG_* tokens stay in the entries literally as slots
 * for category, date, id and title.
 */
package com.velneria.channel8news.util;

/**
 * Every member is static, so callers read constants and the shared table through the class name,
 * and all callers share one OMNI_TABLE and one SETTING_PROP3.
 */
public class OmniConst {
    //constant value
    public static final String TAG_CATEGORYNAME = "<CATEGORYNAME>";
    /**
     * These TAG_* tokens, TAG_CATEGORYNAME included, are concatenated into OMNI_TABLE entries as
     * plain text. reloadOmniTable never replaces them, so a read entry such as
     * "...:news:<CATEGORYNAME>:home" still holds the token.
     */
    public static final String TAG_PUBDATE = "<PUBDATE>";
    public static final String TAG_CONTENTID = "<CONTENTID>";
    public static final String TAG_CONTENTTITLE = "<CONTENTTITLE>";

    /**
     * No OMNI_TABLE entry refers to this value; it is a plain constant for callers.
     */
    public static final String SETTING_SERVER = "Android app";
    /**
     * These event identifiers are paired by name with the OMNI_INTERNAL_SEARCHES and
     * OMNI_CUSTOM_PAGE_VIEW keys further down. They do not appear in OMNI_TABLE.
     */
    public static final String SETTING_INTERNAL_SEARCHES = "event1";
    public static final String SETTING_CUSTOMPAGE_VIEW = "event2";
    /**
     * SETTING_PROP1 and SETTING_PROP2 form the first two segments of every hierarchy and page-name
     * path that reloadOmniTable builds. Changing either value takes effect only on the next call
     * to reloadOmniTable, because the table holds concatenated copies and not references.
     */
    public static final String SETTING_PROP1 = "sg";
    public static final String SETTING_PROP2 = "ch8news";
    /**
     * These are the two values that SETTING_PROP3 starts from or can be set to. With the tablet
     * value, the landing-page name becomes "sg:ch8news:mobileandroidtablet:main" in place of
     * "sg:ch8news:mobileandroidphone:main".
     */
    public static final String SETTING_PROP3_PHONE = "mobileandroidphone";
    public static final String SETTING_PROP3_TABLET = "mobileandroidtablet";


    /**
     * These key strings share the "mcs.sdk4." prefix. Where an OMNI_INDEX_* constant carries the
     * same suffix, the value for that key comes from the matching OMNI_TABLE column.
     */
    public static final String OMNI_INTERNAL_SEARCHES= "mcs.sdk4.internalsearches";
    public static final String OMNI_CUSTOM_PAGE_VIEW= "mcs.sdk4.cpv";
    /**
     * OMNI_PROP4 pairs with column 0 (OMNI_INDEX_PROP4), which holds the top section path such as
     * "sg:ch8news:mobileandroidphone:news" or "...:ca".
     */
    public static final String OMNI_PROP1 = "mcs.sdk4.division";
    /**
     * OMNI_PROP2 and OMNI_PROP3 have no OMNI_INDEX_* column, so the table does not supply their
     * values.
     */
    public static final String OMNI_PROP2 = "mcs.sdk4.site";
    /**
     * OMNI_PROP3 is one of the keys with no table column, despite the SETTING_PROP3 value of a
     * similar name.
     */
    public static final String OMNI_PROP3 = "mcs.sdk4.sitesection";
    /**
     * OMNI_PROP4 and OMNI_PROP5 pair with columns 0 and 3. Column 3 holds the next path level
     * down, for example "...:news:<CATEGORYNAME>" on the news listing row.
     */
    public static final String OMNI_PROP4 = "mcs.sdk4.subsection";
    /**
     * OMNI_PROP5 is column 3 (OMNI_INDEX_PROP5); on tab rows such as the news tab it repeats the
     * page name.
     */
    public static final String OMNI_PROP5 = "mcs.sdk4.subsection2";
    /**
     * Columns 6 and 7 hold only the bare TAG_CONTENTTITLE and TAG_CONTENTID tokens on detail rows,
     * and an empty string on listing and tab rows.
     */
    public static final String OMNI_PROP6 = "mcs.sdk4.contenttitle";
    /**
     * OMNI_PROP7 pairs with column 7 (OMNI_INDEX_PROP7). That column is filled on the same rows as
     * column 6.
     */
    public static final String OMNI_PROP7 = "mcs.sdk4.contentid";


    /**
     * OMNI_PROP8 pairs with column 8, which holds plain labels such as "article detail page" or
     * "html page" rather than paths. Many tab rows leave it empty.
     */
    public static final String OMNI_PROP8 = "mcs.sdk4.contenttype";
    /**
     * None of OMNI_PROP11, PROP27, PROP29, PROP35, PROP50, PROP73 or PROP12 has an OMNI_INDEX_*
     * column, so OMNI_TABLE supplies nothing for them.
     */
    public static final String OMNI_PROP11 = "mcs.sdk4.internalsearchterm";
    public static final String OMNI_PROP27 = "mcs.sdk4.clickedlinkname";
    public static final String OMNI_PROP29 = "mcs.sdk4.previouspage";
    public static final String OMNI_PROP35 = "mcs.sdk4.loginstatus";
    public static final String OMNI_PROP50 = "mcs.sdk4.mobiledeviceid";
    /**
     * OMNI_PROP70, PROP71 and PROP72 pair with columns 4, 5 and 9. Column 9 is filled only on the
     * special report news, photos and videos rows, where it repeats a deeper path.
     */
    public static final String OMNI_PROP70 = "mcs.sdk4.subsection3";
    public static final String OMNI_PROP71 = "mcs.sdk4.subsection4";
    public static final String OMNI_PROP72 = "mcs.sdk4.subsection5";
    /**
     * OMNI_PROP73 has no table column.
     */
    public static final String OMNI_PROP73 = "mcs.sdk4.ssoid";
    public static final String OMNI_PROP12 = "mcs.sdk4.searchresult";
    /**
     * OMNI_PAGENAME pairs with column 2 and OMNI_HIER1 with column 1. The two columns hold the
     * same path segments, but the hierarchy joins them with '|' while the page name uses ':'.
     * Example: "sg|ch8news|mobileandroidphone|news|home" versus
     * "sg:ch8news:mobileandroidphone:news:home".
     */
    public static final String OMNI_PAGENAME = "mcs.sdk4.pagename";
    public static final String OMNI_HIER1 = "mcs.sdk4.hier1";

    /**
     * These two keys have no table column and are separate from the OMNI_PROP* group.
     */
    public static final String OMNI_EVAR84 = "mcs.sdk4.lotameid";
    public static final String OMNI_EVAR85 = "mcs.sdk4.cxenseid";

    /**
     * Each OMNI_PAGE_* value is a row index into OMNI_TABLE, and the numbering must follow the
     * order of rows in reloadOmniTable. Inserting a row without renumbering shifts every later
     * page onto the wrong entries. Example: OMNI_PAGE_NEWSDETAIL = 3 selects the fourth row, the
     * one whose page name ends ":news:<CATEGORYNAME>:<PUBDATE>:<CONTENTID>_<CONTENTTITLE>".
     */
    public static final int OMNI_PAGE_LANDINGSCREEN = 0;
    public static final int OMNI_PAGE_NEWSTAB = 1;
    public static final int OMNI_PAGE_NEWSLISTING = 2;
    public static final int OMNI_PAGE_NEWSDETAIL = 3;
    public static final int OMNI_PAGE_VIDEOSLISTING = 4;
    public static final int OMNI_PAGE_VIDEOSDETAIL = 5;
    public static final int OMNI_PAGE_PHOTOSLISTING = 6;
    public static final int OMNI_PAGE_PHOTOSDETAIL = 7;
    /**
     * Rows 8 to 11 are tab screens. Rows 8 and 9 use the ":ca" section, while rows 10 and 11 use
     * ":news".
     */
    public static final int OMNI_PAGE_CATAB = 8;
    public static final int OMNI_PAGE_NEWSBULLETINTAB = 9;
    public static final int OMNI_PAGE_SPECIALREPORTTAB = 10;
    public static final int OMNI_PAGE_LIVESTREAMINGTAB = 11;
    /**
     * Rows 12 to 19 all place "specialreports:<CATEGORYNAME>" after the ":news" section, followed
     * by the content kind.
     */
    public static final int OMNI_PAGE_SPECIALREPORT_NEWSLISTING = 12;
    public static final int OMNI_PAGE_SPECIALREPORT_NEWSDETAIL = 13;
    public static final int OMNI_PAGE_SPECIALREPORT_PHOTOSLISTING = 14;
    public static final int OMNI_PAGE_SPECIALREPORT_PHOTOSDETAIL = 15;
    public static final int OMNI_PAGE_SPECIALREPORT_VIDEOSLISTING = 16;
    public static final int OMNI_PAGE_SPECIALREPORT_VIDEOSDETAIL = 17;
    public static final int OMNI_PAGE_SPECIALREPORT_HTML = 18;
    public static final int OMNI_PAGE_SPECIALREPORT_LIVESTREAMING = 19;
    /**
     * Rows 20 to 25 use the ":ca" section with the category directly after it. The row comment "ca
     * html and live streaming" sits above both row 24 and row 25, which have no separate comment
     * each.
     */
    public static final int OMNI_PAGE_CA_LISTING = 20;
    public static final int OMNI_PAGE_CA_DETAIL = 21;
    public static final int OMNI_PAGE_CA_PHOTOSLISTING = 22;
    public static final int OMNI_PAGE_CA_PHOTOSDETAIL = 23;
    public static final int OMNI_PAGE_CA_HTML= 24;
    public static final int OMNI_PAGE_CA_LIVESTREAMING = 25;
    /**
     * Row 26 is a fixed path with no TAG_* tokens, like the search rows 27 and 28.
     */
    public static final int OMNI_PAGE_RADIO = 26;
    public static final int OMNI_PAGE_SEARCH = 27;
    public static final int OMNI_PAGE_SEARCHRESULT = 28;
    /**
     * Rows 29 to 33 are the last five table rows and must stay in this order: news outbrain, news
     * popular, ca related, ca popular, news related. The two popular rows combine TAG_CONTENTID
     * and TAG_CONTENTTITLE with '_', while the others use the title alone.
     */
    public static final int OMNI_PAGE_NEWS_OUTBRAIN = 29;
    public static final int OMNI_PAGE_NEWS_MOSTPOPULAR = 30;
    public static final int OMNI_PAGE_CA_RELATED = 31;
    public static final int OMNI_PAGE_CA_MOSTPOPULAR = 32;
    public static final int OMNI_PAGE_NEWS_RELATED = 33;

    /**
     * Each OMNI_INDEX_* value is a column position inside every OMNI_TABLE row, and the order
     * follows the table layout rather than the property numbers. For example, PROP70 is column 4
     * and PROP6 is column 6. A new column must be added at the same position in each row, or later
     * columns shift.
     */
    public static final int OMNI_INDEX_PROP4 = 0;
    public static final int OMNI_INDEX_HIER1 = 1;
    public static final int OMNI_INDEX_PAGENAME = 2;
    public static final int OMNI_INDEX_PROP5 = 3;
    public static final int OMNI_INDEX_PROP70 = 4;
    public static final int OMNI_INDEX_PROP71 = 5;
    public static final int OMNI_INDEX_PROP6 = 6;
    public static final int OMNI_INDEX_PROP7 = 7;
    public static final int OMNI_INDEX_PROP8 = 8;
    public static final int OMNI_INDEX_PROP72 = 9;

    /**
     * OMNI_TABLE stays null only until the static block below runs. After that, every call to
     * reloadOmniTable replaces it with a new array, so a reference a caller saved earlier keeps
     * the old strings.
     */
    public static String[][] OMNI_TABLE = null;


    /**
     * SETTING_PROP3 is the one setting that is public and not final, starting as the phone value.
     * Assigning it alone changes no table entry; reloadOmniTable must be called afterwards, or
     * OMNI_TABLE keeps paths built from the previous value.
     */
    public static String SETTING_PROP3 = SETTING_PROP3_PHONE;

    static {
        // Static initializers run in textual order, so SETTING_PROP3 already holds the phone value
        // when this block runs. If this block were placed above its declaration, the
        // concatenations would see null and produce segments reading "null".
        reloadOmniTable();
    }


    /**
     * reloadOmniTable builds a fresh array from the current SETTING_PROP1, SETTING_PROP2 and
     * SETTING_PROP3 and assigns it to OMNI_TABLE in one step. It is the only place the table is
     * built, and it runs once from the static block. Calling it again after SETTING_PROP3 changes
     * rewrites every path segment, for example from "mobileandroidphone" to "mobileandroidtablet".
     */
    public static void reloadOmniTable(){

        // The array is fully built before the assignment. If an exception is thrown while building
        // it, OMNI_TABLE keeps whatever it held before, which is null on the very first run.
        try {
            // The table has 34 rows, indexed 0 through 33 in the same order as the OMNI_PAGE_*
            // constants. A row entry is normally ten strings in OMNI_INDEX_* order: section,
            // hierarchy, page name, PROP5, PROP70, PROP71, title, id, label and PROP72. Traced for
            // OMNI_PAGE_NEWSLISTING = 2 on a phone: column 1 is
            // "sg|ch8news|mobileandroidphone|news|<CATEGORYNAME>|home", column 2 is
            // "sg:ch8news:mobileandroidphone:news:<CATEGORYNAME>:home", column 3 is
            // "...:news:<CATEGORYNAME>", column 4 is "...:news:<CATEGORYNAME>:home", and column 8
            // is "article landing page".
            OMNI_TABLE = new String[][]{
                    //landing page or home page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|main",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":main", "", "", "", "", "", "home page",""},
                    //news tab
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:home","","","","","",""},
                    //news listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|"+TAG_CATEGORYNAME+"|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME+":home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME+":home","","","","article landing page",""},
                    //news detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|"+TAG_CATEGORYNAME+"|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME+":"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:"+TAG_CATEGORYNAME+":"+TAG_PUBDATE,
                            TAG_CONTENTTITLE, TAG_CONTENTID, "article detail page",""},
                    //videos landing page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|videos|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos:home","","","","videos landing page",""},
                    //videos detail page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|videos|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:videos:"+TAG_PUBDATE,
                            "",TAG_CONTENTTITLE, TAG_CONTENTID, "videos detail page",""},
                    //photos landing page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|photos|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos:home","","","","photos landing page",""},
                    //photos detail page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|photos|"+TAG_CATEGORYNAME+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos:"+TAG_CATEGORYNAME+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:photos:"+TAG_CATEGORYNAME,
                            "",TAG_CONTENTTITLE, TAG_CONTENTID, "photos detail page",""},

                    //ca tab
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:home","","","","","",""},
                    //news bulletin tab
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|newsbulletin|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:newsbulletin:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:newsbulletin",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:newsbulletin:home","","","","",""},
                    //special report tab
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:home","","","","",""},
                    //live streaming tab
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|live streaming",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:live streaming",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:live streaming","", "","","","",""},
                    //special report news listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|news|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news","","","article landing page",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news:home"},
                    //special report news detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|news|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news",TAG_CONTENTTITLE,TAG_CONTENTID , "article detail page", SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":news:"+TAG_PUBDATE},
                    //special report photos listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|photos|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos","","","photos landing page",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos:home"},
                    //special report photos detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|photos|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos",TAG_CONTENTTITLE,TAG_CONTENTID,"photos detail page",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":photos:"+TAG_PUBDATE},
                    //special report videos listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|videos|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos","","","videos landing page",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos:home"},
                    //special report videos detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|videos|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos",TAG_CONTENTTITLE, TAG_CONTENTID, "videos detail page",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":videos:"+TAG_PUBDATE},
                    //special report html page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":"+TAG_CONTENTTITLE,"","","html page",""},
                    //special report live streaming
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|specialreports|"+TAG_CATEGORYNAME+"|livestreaming",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":livestreaming",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:specialreports:"+TAG_CATEGORYNAME+":livestreaming","","","",""},
                    //ca listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|episodes|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes:home","","","episode landing page",""},
                    //ca detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|episodes|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":episodes:"+TAG_PUBDATE,TAG_CONTENTTITLE,TAG_CONTENTID,"episode detail page",""},
                    //ca photos listing
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|photos|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos:home","","","photos landing page",""},
                    //ca photos detail
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|photos|"+TAG_PUBDATE+"|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos:"+TAG_PUBDATE+":"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":photos:"+TAG_PUBDATE,TAG_CONTENTTITLE,TAG_CONTENTID,"photos detail page",""},
                    //ca html and live streaming
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":"+TAG_CONTENTTITLE,"","","","html page",""},
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|"+TAG_CATEGORYNAME+"|livestreaming",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":livestreaming",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:"+TAG_CATEGORYNAME+":livestreaming","","","","",""},
                    //radio 958fm
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":radio", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|radio|958fm",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":radio:958fm",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":radio:958fm","","","","","",""},
                    //search page
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|search|home",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search:home",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search:home","","","","","","",""},
                    //search result
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|search|result",
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search:result",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":search:result","","","","","search result page",""},


                    //"news|outbrain|<headline>"

                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|outbrain|"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:outbrain:"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:outbrain",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:outbrain:"+TAG_CONTENTTITLE,"","","","",""},
                    //popular
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|popular|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:popular:"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:popular",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:popular:"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,"",TAG_CONTENTTITLE,TAG_CONTENTID,"",""},
                    //CA: related
                    //"ca|related|<headline>"

                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|related|"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:related:"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:related",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:related:"+TAG_CONTENTTITLE,"","","","",""},
                    //popular
                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|ca|popular|"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:popular:"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:popular",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":ca:popular:"+TAG_CONTENTID+"_"+TAG_CONTENTTITLE,"",TAG_CONTENTTITLE,TAG_CONTENTID,"",""},
                    //"news|related|<headline>"

                    {SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news", SETTING_PROP1+"|"+SETTING_PROP2+"|"+SETTING_PROP3+"|news|related|"+TAG_CONTENTTITLE,
                            SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:related:"+TAG_CONTENTTITLE,SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:related",SETTING_PROP1+":"+SETTING_PROP2+":"+SETTING_PROP3+":news:related:"+TAG_CONTENTTITLE,"","","","",""},






                    // end of the table
            };
        }catch (Exception e){

        }

    }
}
