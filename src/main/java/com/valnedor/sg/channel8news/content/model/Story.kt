/*
 * Story holds one news story's feed fields and derives display values from them: a screen mode
 * from the data source, image URLs picked through fallback chains, and a live check.
 * applyFontVariant returns a converted copy rather than changing the story. Equality and hashing
 * use only six identity fields, so two stories that differ elsewhere still count as equal.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import java.util.Locale
import java.util.Objects

data class Story(
    val id: String = "",
    val title: String? = "",
    val type: String? = "",
    val titleUrl: String? = "",
    val absoluteUrl: String? = "",
    val description: String? = "",
    val releaseDate: String? = "",
    val category: Category? = null,
    var sponsorData: String? = "",
    val sponsor: Sponsor? = null,
    val topic: Topic? = null,
    val changedDate: String? = "",
    val componentId: String = "",
    val duration: String = "",
    val bookmarkImageUrl: String? = null,
    val primaryTopic: Topic? = null,
    val heroMedia: HeroImage? = null,
    val heroVideo: HeroVideoModel? = null,
    val heroGallery: HeroGalleryModel? = null,
    val mediaType: String? = "",
    val mediaCount: Int? = null,
    val mediaDuration: String? = null,
    val galleryItemCount: Int? = null,
    var dataSource: String? = null,
    val heroVideoDuration: Int? = null,
    val heroGalleryUrlCount: Int? = null,
    val sponsorTid: Int? = null,
    val uuid: String? = null,
    val isNews: Boolean = false,
    var isKeyWordListStory : Boolean = false,
    var isVibesFeatureStory: Boolean = false,
    var textSize: TextSize = TextSize.MEDIUM,
    val flag : String = ""
) : FontVariable<Story> {

    // Derived once from the data source when the story is created.
    val source: String = dataSource?.lowercase() ?: ""
    /**
     * The entertainment match is checked before the young match, so a dataSource of
     * "Young_Entertainment" gives "dark". A null dataSource gives "light". The value is set at
     * construction, so assigning dataSource later does not change it.
     */
    val storyScreenMode: String =
        if (source.contains("entertainment")) "dark"
        else if (source.contains("young")) "green" else "light"

    companion object {
        const val LIVE = "live"
    }

    /**
     * Only title, description, sponsorData, category, topic and primaryTopic are converted. Every
     * other field, textSize included, is copied unchanged, and a null nested model stays null.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Story {
        return copy(
            title = title.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant),
            category = category?.applyFontVariant(fontVariant),
            sponsorData = sponsorData.applyFontVariant(fontVariant),
            topic = topic?.applyFontVariant(fontVariant),
            primaryTopic = primaryTopic?.applyFontVariant(fontVariant)
        )
    }

    /**
     * The fields compared here must stay the same as the ones hashed in hashCode, or hash-based
     * collections will misbehave.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Story

        if (id != other.id) return false
        if (title != other.title) return false
        if (titleUrl != other.titleUrl) return false
        if (absoluteUrl != other.absoluteUrl) return false
        if (changedDate != other.changedDate) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Takes the first non-null URL in this order: the 1x1 image, the 2x3 image, the original, then
     * the video thumbnail. Returns null when all of them are missing.
     */
    fun getFeaturedImageUrl(): String? {
        return heroMedia?.image1x1
            ?: heroMedia?.image2x3 ?: heroMedia?.imageOriginal ?: heroVideo?.thumbnailUrl
    }

    fun getImageUrl(): String? {
        return heroMedia?.mediaImageUrl ?: heroMedia?.image16x9 ?: heroMedia?.imageOriginal
    }

    val imageUrlForLandingPage: String? get() {
        // A mediaType of "Video" in any letter case adds the video thumbnail as the last fallback.
        // Any other mediaType stops at the original image.
        return if(mediaType.isNullOrEmpty().not() && mediaType.equals("Video",true)) {
            heroMedia?.mediaImageUrl ?: heroMedia?.image16x9 ?: heroMedia?.imageOriginal
            ?: heroVideo?.thumbnailUrl
        } else
            heroMedia?.mediaImageUrl ?: heroMedia?.image16x9 ?: heroMedia?.imageOriginal
    }

    val verticalImageUrl: String? get() {
        return if(mediaType.isNullOrEmpty().not() && mediaType.equals("Video",true)) {
            heroMedia?.image2x3 ?: heroMedia?.imageOriginal ?: heroVideo?.thumbnailUrl
        } else
            heroMedia?.image2x3 ?: heroMedia?.imageOriginal
    }


    /**
     * The match ignores case, so a screenMode of "Dark" gives true. A null category or an empty
     * screenMode gives false.
     */
    fun isEntertainment(): Boolean =
        if (category?.screenMode?.isNotEmpty() == true) {
            category.screenMode.lowercase(Locale.getDefault()).contains("dark")
        } else {
            false
        }

    override fun hashCode(): Int {
        return Objects.hash(id, title, titleUrl, absoluteUrl, changedDate, uuid)
    }

    /**
     * Returns the category's screenMode as stored, which may be empty. It falls back to "light"
     * only when that value is null, and it is separate from storyScreenMode.
     */
    fun getScreenMode(): String = category?.screenMode ?: "light"

    /**
     * The whole flag must match after lowercasing, so "LIVE" is true but "live now" is false.
     */
    fun isLive(): Boolean {
        return flag.lowercase() == LIVE
    }
}
