/*
 * Gson decodes one media item into a Serializable model. The extension below checks a reference
 * card's image sources in a fixed order, returns the first one that is not null, and returns null
 * if there is none.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("media_image")
    val mediaImage: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_resolution_paths")
    val imageCollection: ImageCollectionResponse?,
    @SerializedName("id")
    val id: String?
) : Serializable

// Returns the first available image: hero media, then hero video, then a gallery item.
fun ArticleResponse.ContentResponse.ReferenceCardResponse.getImagePath() : String? {
    return when {
        heroMedia?.imageCollection?.image16x9 != null -> heroMedia?.imageCollection?.image16x9
        heroMedia?.mediaImage != null -> heroMedia?.mediaImage
        heroVideo?.image?.imageCollection?.image16x9 != null -> heroVideo?.image?.imageCollection?.image16x9
        heroVideo?.image?.mediaImage != null -> heroVideo?.image?.mediaImage
        heroVideo?.thumbnailUrl != null -> heroVideo?.thumbnailUrl
        // A null gallery gives a null list, which isNullOrEmpty counts as empty, so this branch is
        // skipped.
        !heroGallery?.mediaItemList.isNullOrEmpty() -> {
            // The last gallery item is used. If its mediaImage is null, the result is null and no
            // earlier item is tried.
            heroGallery?.mediaItemList?.lastOrNull()?.mediaImage
        }
        else -> null
    }
}
