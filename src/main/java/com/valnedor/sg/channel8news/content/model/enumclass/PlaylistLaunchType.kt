/*
 * Pairs each playlist launch point with a playlist suffix and a page path.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

enum class PlaylistLaunchType (val type: String, val path:String) {
    LANDING(REALTIME,"/"),PODCAST_PAGE(PODCAST,"/podcasts");
}
