/*
 * Tags how playlist playback moved on: next button, back button or auto-next. NONE carries a null
 * tag.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class PlaylistPlayInit (val initType: String?){
    NEXT("ttsplayer-nextbutton"),PREV("ttsplayer-backbutton"), AUTO("ttsplayer-autonextplay"),NONE(null);
}
