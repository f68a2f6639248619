/*
 * Models a photo-gallery analytics value that is either a single string or a list of media
 * records.
 */
package com.valnedor.sg.channel8news.content.model.analytics

sealed class AnalyticsPhotoGallery {

    data class PhotoGalleryString(
            var value: String? = null) : AnalyticsPhotoGallery()

    data class PhotoGalleryList(
            var value: List<AnalyticsMediaResponse>? = null) : AnalyticsPhotoGallery()
}
