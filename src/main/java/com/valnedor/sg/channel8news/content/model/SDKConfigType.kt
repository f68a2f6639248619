/*
 * Names 38 constants with no fields or methods, so each one carries only its name and ordinal.
 * Inserting or reordering entries changes the ordinals that code may store or compare.
 */
package com.valnedor.sg.channel8news.content.model

/**
 * valueOf throws IllegalArgumentException for any string that does not exactly match one of these
 * names.
 */
enum class SDKConfigType {
     GOOGLEADSVIDEO,
     GOOGLEADS,
     FACEBOOK,
     GOOGLE,
     APPLE,
     ADOBE,
     COMSCORE,
     GFK,
     LOTAME,
     OUTBRAIN,
     NEWRELIC,
     PREBID,
     CHARTBEAT,
     MOAT,
     INBOX_FEATURE,
     TTS,
     IN_APP_RATING,
     IN_APP_RATING_LOGIN,
    ALGOLIA_INSIGHT,
    APP_HARBR,
    MSCLARITY,
    LANGUAGE_TOGGLE,
    SHORTS_VIDEO,
    WEBVIEW_RENDER_MODE,
    NEWRELIC_LOGGING,
    WEBVIEW_USER_AGENT,
    MIX_PANEL,
    ARTICLE_DICTIONARY,
    AGE_VERIFICATION,
    AGE_VERIFICATION_TEST_MODE,
    FAST,
    FAST_VIBES,
    FAST_SO_YOUNG,
    FAST_EN_SUMMARY,
    WEATHER,
    GAMES,
    MIXPANEL_REPLAY_SESSION,
    GOOGLE_PREFERRED_SOURCES
}
