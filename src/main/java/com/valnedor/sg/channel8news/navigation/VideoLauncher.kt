package com.valnedor.sg.channel8news.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.domain.model.analytics.VideoType
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivityArgs
import com.valnedor.sg.channel8news.ui.main.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the Koin-generation screens send a tap: their videos play in the main program's players
 * (PlayVideoActivity for Brightcove, EmbedVideoActivity for YouTube and Vimeo), content opens by
 * its path as the main program's deep links do, and the login goes through MainActivity's web login.
 */
object VideoLauncher {

    /** Plays a Brightcove (formerly Ooyala) video; a live-stream [videoType] ordinal plays it live. */
    fun launchEmbeddedVideo(
        fragment: Fragment,
        assetId: String,
        description: String,
        shareUrl: String?,
        dateTime: Long,
        videoLength: Int,
        videoType: Int,
        series: String,
        name: String,
        houseId: String?,
        mRefId: String?,
        mediaId: Int,
        videoUrl: String
    ) {
        val live = videoType == VideoType.LIVE_STREAM_RECURRING.ordinal ||
            videoType == VideoType.LIVE_STREAM_SPECIAL_REPORT.ordinal
        val published = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(dateTime))
        // name is "nid_title" (or "NA_NA_NA"): its first part is the article's id.
        val content = PlayVideoContent(
            assetId, null, videoLength.toString(), mediaId.toString(), description, videoUrl, null, null,
            description, name.substringBefore('_'), description, null, published, null, mRefId, houseId,
            null, liveStream = live
        )
        val context = fragment.requireContext()
        context.startActivity(
            Intent(context, PlayVideoActivity::class.java).putExtras(PlayVideoActivityArgs(content).toBundle())
        )
    }

    /** Plays a YouTube video from its page or embed URL; without a URL nothing plays. */
    fun launchYoutubeVideo(fragment: Fragment, videoUrl: String?) {
        if (videoUrl == null) return
        EmbedVideoActivity.start(fragment.requireContext(), videoUrl, null, videoUrl)
    }

    /** Plays a Vimeo video in an embedded player frame. */
    fun launchVimeoVideo(fragment: Fragment, videoUrl: String) {
        val script = "<iframe src=\"$videoUrl\" width=\"100%\" height=\"100%\" frameborder=\"0\" allowfullscreen></iframe>"
        EmbedVideoActivity.start(fragment.requireContext(), script, null, videoUrl)
    }

    /**
     * Opens the article, vodcast or episode at [path] in MainActivity, which routes it by its
     * path translation as it routes a deep link.
     */
    fun openContent(
        fragment: Fragment,
        path: String,
        tid: Int? = -1,
        sectionName: String = "",
        contentType: Int = 0,
        parentPath: String? = null
    ) {
        val context = fragment.requireContext()
        val host = context.getString(R.string.deeplink_host)
        val link = Uri.parse("https://$host/${path.removePrefix("/")}")
        context.startActivity(Intent(Intent.ACTION_VIEW, link, context, MainActivity::class.java))
    }

    /** Opens the article at [path] out of a list of [articlePaths] (comma-joined). */
    fun navigateToArticlePager(
        fragment: Fragment,
        path: String,
        arguments: Bundle?,
        category: String,
        subCategory: String,
        fromNotification: Boolean,
        fromSearch: Boolean,
        articlePaths: String,
        source: Int
    ) {
        openContent(fragment, path)
    }

    /** Asks MainActivity for the web login, as the main program's screens do. */
    fun launchLogin(fragment: Fragment) {
        val activity = fragment.activity as? MainActivity ?: return
        ViewModelProvider(activity)[MainViewModel::class.java].requestWebAuthLogin("", "")
    }
}
