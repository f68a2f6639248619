/*
 * Gson maps a masthead JSON payload onto these data classes, with each field bound to its JSON key
 * by @SerializedName. Every property except the masthead id is nullable, so keys that are missing
 * or null come through as null. The two getImageUrl helpers walk nested image objects and return
 * the first image path that is present, or null if there is none. The nested classes describe
 * link, bundle, social media and live stream payloads.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ApiDataType

/**
 * Because data is typed Any?, Gson does not bind it to any class here and fills it with its
 * generic map, list or primitive values. id is the only non-null field, but Gson sets fields
 * reflectively, so a payload without "id" can still leave it null at runtime.
 */
data class MastheadResponse(
                        @SerializedName("id") val id: String,
                        @SerializedName("uuid") val uuid: String?,
                        @SerializedName("type") val type: String?,
                        @SerializedName("title") val title: String?,
                        @SerializedName("image") val mediaResponse: MediaResponse?,
                        @SerializedName("details") val details: String?,
                        @SerializedName("link") val link: LinkResponse?,
                        @SerializedName("data") val data: Any?,
                        @SerializedName("24lb_token") val token: String?
) {
    fun getImageUrl(): String? {

        // The first non-null variant wins in this order: 16x9, original, 4x3, 2x3, 1x1. For
        // example, if 16x9 is null and original is set, original is returned, even when 4x3 is
        // also set. The result is null if mediaResponse, its imageCollection or all five variants
        // are null.
        return mediaResponse?.imageCollection?.image16x9
                ?: mediaResponse?.imageCollection?.original
                ?: mediaResponse?.imageCollection?.image4x3
                ?: mediaResponse?.imageCollection?.image2x3
                ?: mediaResponse?.imageCollection?.image1x1

    }


    data class LinkResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("absolute_url") val absoluteUrl: String?,
        @SerializedName("apiType") @ApiDataType val apiType: String?,
        @SerializedName("ID") val id: Int?
    ):Any()

    /**
     * The image variants come from the nested "image_resolution_path" object, not from this
     * object's own fields.
     */
    data class ImageURL(
        @SerializedName("image_resolution_path") val image: ImageCollectionResponse?,
        @SerializedName("id") val id: String?
    ):Any()

    data class SocialMediaResponse(
        @SerializedName("id") val id: String?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("bundle") val bundle: String?,
        @SerializedName("youtube_url") val youtubeUrl: String?,
        @SerializedName("youtube_id") val youtubeId: String?,
        @SerializedName("youtube_script") val youtubeScript: String?
    ):Any()
    data class GenericBundleResponse(
        @SerializedName(value = "id", alternate = ["ID"])val id: String?,
        @SerializedName("bundle") val bundle: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("absolute_url") val absoluteUrl: String?,
        @SerializedName("apiType") val apiType: String?,
        @SerializedName("image_url") val imageUrl: ImageURL?,
        @SerializedName("mid") val mid: String?,
        @SerializedName("brightcove_id") val brightcoveId: String?,
        @SerializedName("video_url") val videoUrl: String?,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("script") val script: String?,
        @SerializedName("livestreams") val liveStreams: List<LiveStreamResponse>?,
        @SerializedName("social_media") val socialMedia: SocialMediaResponse?
    ):Any() {
        fun getImageUrl(): String? {
           // The order here starts with original and only then tries 16x9, which is the reverse of
           // the masthead's own getImageUrl. It returns null when imageUrl or its image is null.
           return  imageUrl?.image?.original
                ?: imageUrl?.image?.image16x9
                ?: imageUrl?.image?.image4x3
                ?: imageUrl?.image?.image2x3
                ?: imageUrl?.image?.image1x1
        }

    }

    /**
     * Times, flags and durations all stay raw strings here, and nothing in this file parses or
     * checks them.
     */
    data class LiveStreamResponse(
        @SerializedName("mid") val mid: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("field_description") val fieldDescription: String?,
        @SerializedName("field_check_recurring") val fieldCheckRecurring: String?,
        @SerializedName("field_brightcove_id") val brightCoveId: String?,
        @SerializedName("field_start_time") val startTime: String?,
        @SerializedName("field_end_time") val endTime: String?,
        @SerializedName("field_thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("field_video_url_mp4") val videoUrlMp4: String?,
        @SerializedName("field_video_url_dash") val videoUrlDash: String?,
        @SerializedName("field_video_url_hls") val videoUrlHls: String?,
        @SerializedName("field_video_url_mp4_tv") val videoUrlMp4Tv: String?,
        @SerializedName("field_show_background_image") val showBackgroundImage: String?,
        @SerializedName("field_show_countdown") val showCountDown: String?,
        @SerializedName("field_duration") val duration: String?,
        @SerializedName("field_recurring_event") val recurringEvent: String?
    ):Any()

}
