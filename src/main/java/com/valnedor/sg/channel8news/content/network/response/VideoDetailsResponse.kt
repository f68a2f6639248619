package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.HeroGallery

/**
 * Class will allow us to save details of video in a common class
 * @property nid it store the node id of the video
 * @property uuid it store the unique id of the video
 * @property title it store the title of the video
 * @property publishDate it store the publish date of the video
 * @property brief it store the short description of the video detail
 * @property videoExport it store the response of video export from field_hero_video_export
 * @property sponsors it store the response of video sponsors
 * @property dataTheme it store the response of video theme type
 * @property heroImage it store the media response of hero image
 * @property heroGallery it store the hero gallery field
 */
data class VideoDetailsResponse(
    @SerializedName("nid")
    val nid: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("publishdate")
    val publishDate: String?,
    @SerializedName("hero_image")
    val heroImage: MediaResponse?,
    @SerializedName("brief")
    val brief: String?,
    @SerializedName("field_hero_video_export")
    val videoExport: ArticleResponse.ContentResponse.VideoResponse?,
    @SerializedName("field_data_theme")
    val dataTheme: String?,
    @SerializedName("sponsor")
    val sponsors: List<SponsorResponse>?,
    @SerializedName("hero_gallery")
    val heroGallery: HeroGallery? = null,
)
