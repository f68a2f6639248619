/*
 * Holds one media item's analytics values as Gson reads them from a JSON object whose keys are
 * dotted names such as "mcs.aep.mediaid". Every field is a nullable String that defaults to null,
 * so any key missing from the JSON leaves its field null. Values such as the publish date and
 * duration are kept as plain text and are never parsed here.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use. The duration field accepts either "mcs.aep.duration" or
 * "mcs.aep.mediaduration"; when both keys appear, the later one in the JSON wins, and serializing
 * writes only "mcs.aep.duration".
 */
data class AnalyticsMediaResponse(

        @SerializedName(value = "mcs.aep.mediatitle")
        var mediaTitle: String? = null,

        @SerializedName(value = "mcs.aep.mediaid")
        var mediaId: String? = null,

        @SerializedName(value = "mcs.aep.mediaurl")
        var mediaUrl: String? = null,

        @SerializedName(value = "mcs.aep.mediatype")
        var mediaType: String? = null,

        @SerializedName(value = "mcs.aep.mediapublishdate")
        var mediaPublishDate: String? = null,

        @SerializedName(value = "mcs.aep.mediacontenttype")
        var mediaContentType: String? = null,

        @SerializedName(value = "mcs.aep.videotype")
        var videoType: String? = null,

        @SerializedName(value = "mcs.aep.audiotype")
        var audioType: String? = null,

        @SerializedName(value = "mcs.aep.mediacategory")
        var mediaCategory: String? = null ,

        @SerializedName(value = "mcs.aep.mediaseriesname")
        var mediaSeriesName: String? = null,

        @SerializedName(value = "mcs.aep.mediareferenceid")
        var mediaReferenceId: String? = null,

        @SerializedName(value = "mcs.aep.masrefid")
        var massRefId: String? = null,

        @SerializedName(value = "mcs.aep.mediaplayer")
        var mediaPlayer: String? = null,

        @SerializedName(value = "mcs.aep.duration", alternate = ["mcs.aep.mediaduration"])
        var mediaDuration: String? = null,

        @SerializedName(value = "mcs.aep.mediasource")
        var mediaSource: String? = null,

        @SerializedName(value = "mcs.aep.mediainfo")
        var mediaInfo: String? = null,

        @SerializedName(value = "mcs.aep.cmvideokeywords")
        var cmvideokeywords: String? = null
)
