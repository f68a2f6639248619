/*
 * Models a topics card component parsed by Gson: a titled list of bundles, each holding topics,
 * and each topic holding an image and a list of articles. Every field is nullable, so callers must
 * handle any level being absent.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class TopicsCardComponentResponse(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: List<TopicsCardBundle>?,
    @SerializedName("24lb_token")
    val token: String?
) {

    data class TopicsCardBundle(
        @SerializedName("bundle")
        val bundle: String?,
        @SerializedName("topics")
        val topics: List<TopicCardData>?
    )

    /**
     * Articles are read from either the content key or the articles key.
     */
    data class TopicCardData(
        @SerializedName("tid")
        val tid: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("image")
        val image: TopicCardImage?,
        @SerializedName(value = "content", alternate = ["articles"])
        val articles: List<TopicArticleData>?
    ) {
        /**
         * Picks the first non-null resolution in the order 16x9, original, 4x3, 2x3, 1x1. For
         * example, with only 4x3 and 1x1 present it returns the 4x3 path. Returns null when the
         * image or its paths are missing.
         */
        fun getBannerUrl() = image?.imageResolutionPaths?.let {
            it.image16x9 ?: it.original ?: it.image4x3 ?: it.image2x3 ?: it.image1x1
        }
    }

    data class TopicCardImage(
        @SerializedName("image_resolution_paths")
        val imageResolutionPaths: ImageCollectionResponse?,
        @SerializedName("id")
        val id: String?
    )

    data class TopicArticleData(
        @SerializedName("nid")
        val nid: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("release_date")
        val releaseDate: String?,
        @SerializedName("absolute_url")
        val absoluteUrl: String?,
    )
}
