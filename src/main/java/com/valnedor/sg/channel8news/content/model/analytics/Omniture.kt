/*
 * Holds one analytics payload as a flat set of mostly optional text values, with a few nested
 * objects for thumbnails, photo galleries, videos, podcasts, live blogs and text-to-speech. Gson
 * uses each @SerializedName key, not the Kotlin property name, both when writing this object to
 * JSON and when reading it back, so the JSON keys are dotted strings such as "mcs.aep.pagename"
 * rather than "pageName". The nested properties become nested JSON objects under their own keys,
 * shaped by their own classes. Every property is a var, so callers can fill in or overwrite values
 * after construction, before the object is serialized.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

/**
 * Every constructor argument except mediaTitle has no default, so callers must pass all of them,
 * using null for anything unknown; naming the arguments keeps the long list readable.
 * mobileDeviceId is the only non-nullable parameter, so Kotlin rejects a null device id at
 * construction. Every key here carries the "mcs.aep." prefix except visitorNameSpace, which is
 * written under "s.visitorNamespace". A rename must therefore change the annotation, not the
 * property name, to change the JSON key. With Gson's default settings, null properties are left
 * out of the output. For example, a null sponsorName produces no "mcs.aep.sponsorname" entry at
 * all.
 */
data class Omniture(
    @SerializedName("mcs.aep.mediaid")
    var mediaId: String?,

    @SerializedName("mcs.aep.pagename")
    var pageName: String?,
    @SerializedName("mcs.aep.custompagename")
    var customPageName: String?,
    @SerializedName("mcs.aep.channel")
    var channel: String?,
    @SerializedName("mcs.aep.contentname")
    var contentName: String?,
    @SerializedName("mcs.aep.hier1")
    var hier1: String?,
    @SerializedName("mcs.aep.server")
    var server: String?,
    @SerializedName("s.visitorNamespace")
    var visitorNameSpace: String?,
    @SerializedName("mcs.aep.division")
    var division: String?,
    @SerializedName("mcs.aep.site")
    var site: String?,
    @SerializedName("mcs.aep.sitesection")
    var siteSection: String?,
    @SerializedName("mcs.aep.subsection")
    var subSection: String?,
    @SerializedName("mcs.aep.subsection1")
    var subSection1: String?,
    @SerializedName("mcs.aep.subsection2")
    var subSection2: String?,
    @SerializedName("mcs.aep.contenttype")
    var contentType: String?,
    @SerializedName("mcs.aep.hourofday")
    var hourOfDay: String?,
    @SerializedName("mcs.aep.dayofweek")
    var dayOfWeek: String?,
    @SerializedName("mcs.aep.daytype")
    var dayType: String?,
    @SerializedName("mcs.aep.pageurl")
    var pageUrl: String?,
    @SerializedName("mcs.aep.sitelanguage")
    var siteLanguage: String?,
    @SerializedName("mcs.aep.loginstatus")
    var loginStatus: String?,
    @SerializedName("mcs.aep.thumbnailphoto")
    var thumbNailPhoto: AnalyticsThumbnailPhoto?,
    @SerializedName("mcs.aep.photo_gallery")
    var photoGallery: AnalyticsPhotoGallery?,
    @SerializedName("mcs.aep.videos")
    var videos: AnalyticsVideo?,
    @SerializedName("mcs.aep.podcasts")
    var podcasts: AnalyticsPodcast?,
    @SerializedName("mcs.aep.liveblog")
    var liveBlog: AnalyticsLiveBlog?,
    @SerializedName("mcs.aep.usertype")
    var userType: String?,
    @SerializedName("mcs.aep.newrepeat")
    var newRepeat: String?,
    @SerializedName("mcs.aep.loginsource")
    var loginSource: String?,
    @SerializedName("mcs.aep.cpv")
    var cpv: String?,
    @SerializedName("mcs.aep.ssoid")
    var ssoid: String?,
    @SerializedName("mcs.aep.uid")
    var uid: String?,
    @SerializedName("mcs.aep.mobiledeviceid")
    var mobileDeviceId: String,
    @SerializedName("mcs.aep.property")
    var property: String?,
    @SerializedName("mcs.aep.ciaKeywords")
    var ciaKeyword: String?,
    @SerializedName("mcs.aep.cmKeywords")
    var cmKeywords: String?,
    @SerializedName("mcs.aep.thumbnailurl")
    var thumbnailUrl: String?,
    @SerializedName("mcs.aep.sponsorname")
    var sponsorName: String?,
    @SerializedName("mcs.aep.uuid")
    var uuid: String?,
    @SerializedName("mcs.aep.contentpublishdate")
    var contentPublishDate: String?,
    @SerializedName("mcs.aep.doctype")
    var docType: String?,
    @SerializedName("mcs.aep.contentsource")
    var contentSource: String?,
    @SerializedName("mcs.aep.subsection3")
    var subSection3: String?,
    @SerializedName("mcs.aep.contentid")
    var contentId: String?,
    @SerializedName("mcs.aep.contentlength")
    var contentLength: String?,
    @SerializedName("mcs.aep.mediainfo")
    var mediaInfo: String?,
    @SerializedName("mcs.aep.mediacontenttype")
    var mediaContentType: String?,
    @SerializedName("mcs.aep.contentauthor")
    var contentAuthor: String?,
    @SerializedName("mcs.aep.mediatitle")
    var mediaTitle: String? = null,
    @SerializedName("mcs.aep.authorinfo")
    var infoAuthor: String?,
    @SerializedName("mcs.aep.tts")
    var tts: TTS?,
    @SerializedName("mcs.aep.section")
    var section: String?,
    @SerializedName("mcs.aep.mediapublishdate")
    var mediaPublishDate: String?,
    @SerializedName("mcs.aep.mediaplayer")
    var mediaPlayer: String?,
    @SerializedName("mcs.aep.mediatype")
    var mediaType: String?,
    @SerializedName("mcs.aep.mediacategory")
    var mediaCategory: String?,
    @SerializedName("mcs.aep.mediaduration")
    var mediaDuration: String?,
    @SerializedName("mcs.aep.masrefid")
    var masrefid: String?,
    @SerializedName("mcs.aep.mediaseriesname")
    var mediaSeriesName: String?,
    @SerializedName("mcs.aep.pageurlevar")
    var pageUrlEvar: String?,
    @SerializedName("mcs.aep.playlistcategory")
    var ttsPlaylistCategory: String?
)
