/*
 * Turns a YouTube link into a video id, builds an ad tag URL and produces an HTML page that
 * creates a YouTube player with ads from that URL. getYTPfPHTML writes the id and ad URL it is
 * given straight into the page script. isFullscreen switches that page between an embedded box and
 * a full-screen autoplaying player. register configures the WebView inside a YouTubePlayerView for
 * ads, and these functions share no state.
 */
package com.valnedor.sg.channel8news.utils

import android.webkit.WebSettings
import com.google.android.gms.ads.MobileAds
import com.valnedor.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.net.URLEncoder
import java.util.regex.Pattern

// --- Helper Functions ---

fun String?.extractYTVideoIdIfExisted(): String? {
    // Null, empty or whitespace-only input returns null before any regex work.
    if (isNullOrBlank()) return null
    // Zero-width lookbehinds start the id right after v/, V/, be/, ?v=, &v=, embed/ or shorts/,
    // and the possessive [\w-]++ then takes letters, digits, _ and - up to the first other
    // character.
    val pattern = "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/)|(?<=shorts/))([\\w-]++)"
    // This is a plain substring test, so the host text may appear anywhere in the string, even in
    // a query.
    return if (contains("youtube.com") || contains("youtu.be")) {
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(this)
        if (matcher.find()) matcher.group() else null
    } else null
}

/**
 * nanoTime has an arbitrary origin, so this is a changing number, not a timestamp, and it may be
 * negative.
 */
fun generateCorrelator() = System.nanoTime().toString()

fun getYTAdsUrl(url: String, correlator: String): String = buildString {
    append("https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/passback/youtube_pfp")
    append("&description_url=${URLEncoder.encode(url, "UTF-8")}")
    append("&tfcd=0&npa=0&sz=1024x768&cust_params=ytplayer%3DYTPFP&min_ad_duration=0&max_ad_duration=60000")
    append("&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&correlator=$correlator")
}

fun getYTPfPHTML(videoId: String, adsUrl: String, isFullscreen: Boolean = false): String {
    val pfpRules = if (!isFullscreen) "position:fixed;" else ""
    // Padding percentages are relative to the containing block's width, so the embedded box is 60%
    // as tall as it is wide, e.g. 360px wide gives 216px; #player fills it absolutely.
    val widthHeightRules = if (isFullscreen) "width:100%; height:100%;" else "padding-bottom: 60%;"
    // Fullscreen pages call playVideo from onPlayerReady besides setting autoplay=1, while
    // embedded pages leave onPlayerReady empty.
    val playActionRules = if (isFullscreen) "plyr.playVideo();" else ""
    val autoPlay = if (isFullscreen) 1 else 0
    val fullScreenEnable = if (!isFullscreen) 1 else 0

    // Once loaded, the IFrame API calls the global onYouTubeIframeAPIReady, which builds the
    // player in #player with makeAdsRequest setting the ad tag and onPlayerReady as the ready
    // callback; renaming that function stops the player being created.
    return """

        <!doctype html>

        <html>
               <head>

              <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">

                <style>

                    html,

                    body {

                        height: 100%;

                        width: 100%;

                        margin: 0;

                        padding: 0;

                        background-color: ${if (isFullscreen) "#000000" else "#121212"};

                        overflow: hidden;
                        
                        ${if (isFullscreen) "display:flex; justify-content:center; align-items:center;" else ""}
                        
                        $pfpRules
                    }
                    



                    #video-player {

                        position: relative;

                            $widthHeightRules

                    }



                    #player {

                        position: absolute;

                        width: 100%;

                        height: 100%;

                    }

                </style>



                <script defer src="https://imasdk.googleapis.com/js/sdkloader/ima3_debug.js"></script>

                <script defer src="https://www.youtube.com/iframe_api?ima=1"></script>

            </head>



            <body>

                <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->

                <div id="video-player">

                    <div id="player"></div>

                </div>



                <script>

                    function makeAdsRequest(adsRequest, adsRenderingSettings) {

                        adsRequest.adTagUrl = "$adsUrl";

                        adsRenderingSettings.useStyledNonLinearAds = true;

                        adsRenderingSettings.enablePreloading = true;

                        adsRenderingSettings.uiElements = [

                            window.google.ima.UiElements.AD_ATTRIBUTION,

                            window.google.ima.UiElements.COUNTDOWN];

                    }



                    function onPlayerReady(plyr, ima) {
                        $playActionRules
                    }

                    function onYouTubeIframeAPIReady() {

                        YT.createPlayerForPublishers(

                            'player',

                            makeAdsRequest,

                            {

                                youtubeOptions: {

                                    height: '100%',

                                    width: '100%',

                                    videoId: "$videoId",

                                    playerVars: {

                                        "autoplay": $autoPlay,

                                        "mute": 0,

                                        "controls": 1,

                                        "enablejsapi": 1,

                                        "fs": $fullScreenEnable,

                                        "origin": "https://www.newsportal.example",

                                        "rel": 0,

                                        "showinfo": 0,

                                        "iv_load_policy": 3,

                                        "modestbranding": 1,

                                        "cc_load_policy": 0

                                    }

                                }

                            },

                            onPlayerReady

                        );

                    }

                </script>

            </body>



        </html>

    """.trimIndent()
}

fun YouTubePlayerView.register() {
    // Media may start without a user tap, and LOAD_DEFAULT replaces the earlier cache mode so
    // cached responses are reused while they are valid.
    playerView.webViewYouTubePlayer.settings.mediaPlaybackRequiresUserGesture = false
    playerView.webViewYouTubePlayer.settings.cacheMode = WebSettings.LOAD_DEFAULT
    // Registers that WebView with the Google Mobile Ads SDK so the SDK can handle ads shown inside
    // it.
    MobileAds.registerWebView(playerView.webViewYouTubePlayer)
}
