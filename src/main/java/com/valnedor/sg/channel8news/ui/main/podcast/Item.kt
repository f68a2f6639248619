/*
 * Holds one podcast entry as an immutable record of text, numbers, flags and loosely typed values,
 * with no behaviour of its own.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

/**
 * As a data class, equals, hashCode, toString and copy come from every constructor property, so
 * two items with identical values compare equal; no property is nullable, so the Any fields take
 * any non-null value.
 */
data class Item(
    val abstract: String,
    val algorithm: String,
    val audioLanguage: List<String>,
    val author: Any,
    val billingId: Any,
    val cast: List<Any>,
    val clickThroughUrl: String,
    val clickTracker: String,
    val contentId: String,
    val cuePoints: Any,
    val duration: Int,
    val episodeName: String,
    val episodeNum: Int,
    val expireDate: Any,
    val genre: List<String>,
    val geoRule: Any,
    val id: String,
    val image: Any,
    val info: String,
    val isSeries: Boolean,
    val mediaType: String,
    val monetizable: Boolean,
    val owner: Any,
    val product: Any,
    val publishDate: String,
    val rankingAlgorithm: String,
    val rankingScore: Int,
    val section: Any,
    val sectionLabel: String,
    val seriesContentId: String,
    val seriesId: String,
    val seriesTitle: String,
    val site: String,
    val siteLabel: String,
    val slotGroup: String,
    val slotPosition: String,
    val status: Any,
    val thumbnail: String,
    val thumbnailType: String,
    val title: String,
    val url: String,
    val urlEncrypted: String,
    val videLength: String
)
