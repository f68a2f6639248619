/*
 * Describes the JSON shape of one bookmarked article as Gson reads it. Each property is bound to
 * its wire key by @SerializedName. The nested Image and Attribute types model the image object and
 * its alt and title pair.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.MediaVideo

/**
 * Every field except nid is nullable, so callers must handle absent keys. mediaVideo reuses the
 * MediaVideo model rather than a dedicated response type.
 */
data class ArticleBookmarkResponse (
        @SerializedName("type") val type: String?,
        @SerializedName("nid") val nid: String,
        @SerializedName("title") val title: String?,
        @SerializedName("title_url") val titleUrl: String?,
        @SerializedName("absolute_url") val absoluteUrl: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("release_date") val releaseDate: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("changed_date") val changedDate: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("image") val image: Image?,
        @SerializedName("media_type") val mediaType: String?,
        @SerializedName("media_count") val mediaCount: Int?,
        @SerializedName("video") val mediaVideo: MediaVideo?  = null,
        @SerializedName("sponsor_data") val sponsorData: String?
)

{
        data class Image(

                @SerializedName("#theme") val theme: String?,
                @SerializedName("#attributes") val attributes: Attribute?,
                @SerializedName("#responsive_image_style_id") val responsiveImageStyleId: String?,
                @SerializedName("#uri")val uri: String?,
                @SerializedName("#media_status") val mediaStatus: Boolean?

        )

        data class Attribute(

                @SerializedName("alt") val alt: String?,
                @SerializedName("title") val title: String?

        )

    }
