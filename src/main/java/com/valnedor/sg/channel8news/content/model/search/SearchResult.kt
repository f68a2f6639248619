/*
 * SearchResult holds one search hit parsed by Gson. Several fields can arrive either as a single
 * value or as a list, so they are wrapped in response types, and the getters reduce each one to
 * its first entry. toStory first calls updateByStatus, which changes the media fields in place and
 * clears any media whose status flag is missing or false. toStory then derives the thumbnail,
 * media type and gallery count from those trimmed fields. The variant field is read each time a
 * category name is produced, so updateVariant changes later category output.
 */
package com.valnedor.sg.channel8news.content.model.search

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import java.util.Locale

/**
 * The var media fields are overwritten by updateByStatus. Any copy made before that call keeps the
 * untrimmed values.
 */
data class SearchResult(
    val objectID: String?,
    val title: String?,
    val type: String? = null,
    val nid: Int? = null,
    val categories: SearchResultCategoriesResponse? = null,
    @SerializedName("category_english_name") val categoryEnglishName: SearchResultCategoriesResponse? = null,
    val topic: SearchResultTopicResponse? = null,
    @SerializedName("primary_topic") val primaryTopic: String? = null,
    @SerializedName("primary_topic_tid") val primaryTopicTid: Int? = null,
    @SerializedName("category_tid") val categoryTid: SearchResultCategoryTidResponse? = null,
    @SerializedName("topic_tid") val topicTid: SearchResultTopicTidResponse? = null,
    @SerializedName("field_release_date") val fieldReleaseDate: Long? = null,
    @SerializedName("hero_image_url") var heroImageUrl: String? = null,
    val duration: String? = null,
    val uuid: String? = null,
    @SerializedName("data_source") val dataSource: String? = null,
    @SerializedName("hero_video_duration") var heroVideoDuration: Int? = null,
    @SerializedName("hero_gallery_url") var heroGalleryUrl: SearchHeroGalleryResponse? = null,
    @SerializedName("hero_video_thumbnail_url") var heroVideoThumbnailUrl: String? = null,
    @SerializedName("sponsor_tid") val sponsorTid: SearchResultSponsorResponse? = null,
    @SerializedName("hero_video_status") val heroVideoStatus: Boolean? = null,
    @SerializedName("hero_image_status") val heroImageStatus: Boolean? = null,
    @SerializedName("hero_gallery_status") val heroGalleryStatus: SearchResultGalleryStatusResponse? = null,
    var textSize: TextSize? = TextSize.MEDIUM,
    var variant: FontVariant? = FontVariant.SIMPLIFIED
): FontVariable<SearchResult> {

    // Only the title is converted here. Category names are converted later, when they are read,
    // using the variant field, which copy carries over unchanged.
    override fun applyFontVariant(fontVariant: FontVariant): SearchResult = copy(title = title.applyFontVariant(fontVariant))


    private fun getCategory(
        category: SearchResultCategoriesResponse?
    ): String? {
        // The var is read into a local so the null check smart-casts. When the variant is null,
        // every category lookup returns null.
        val variant = this.variant
        if (variant == null) return null
        // A string form is used as is, and a list form gives its first entry. An empty or null
        // list gives null, which is then passed to applyFontVariant.
        val text =
            when (category) {
                is SearchResultCategoriesResponse.SearchResultCategoryString -> category.value
                is SearchResultCategoriesResponse.SearchResultCategoryList -> category.value?.firstOrNull()
                else -> null
            }
        return text.applyFontVariant(variant)
    }

    // For a non-news result that has an English category name, that name is used. News results, or
    // results without an English name, fall back to categories.
    fun getFirstCategory() =
        if (categoryEnglishName != null && !isNews()) {
            getCategory(categoryEnglishName)
        } else {
            getCategory(categories)
        }

    // The numeric id is turned into a string. An empty list or a missing value gives null, which
    // toStory turns into an empty id.
    fun getFirstCategoryId() =
        when (categoryTid) {
            is SearchResultCategoryTidResponse.SearchResultCategoryTid -> categoryTid.value?.toString()
            is SearchResultCategoryTidResponse.SearchResultCategoryTidList ->
                categoryTid.value?.firstOrNull()?.toString()
            else -> null
        }

    fun getFirstSponsorId() =
        when (sponsorTid) {
            is SearchResultSponsorResponse.SearchResultSponsor -> sponsorTid.value
            is SearchResultSponsorResponse.SearchResultSponsorList ->
                sponsorTid.value?.firstOrNull()
            else -> null
        }

    fun getFirstTopic() = primaryTopic

    fun getFirstTopicId() = primaryTopicTid?.toString()

    // A single non-null URL counts as 1 and a non-empty list counts as its size. A null value or
    // an empty list gives null rather than 0.
    fun getGalleryCount(): Int? =
        when (heroGalleryUrl) {
            is SearchHeroGalleryResponse.SearchHeroGalleryString ->
                if ((heroGalleryUrl as SearchHeroGalleryResponse.SearchHeroGalleryString).value != null) 1 else null
            is SearchHeroGalleryResponse.SearchHeroGalleryList ->
                if ((heroGalleryUrl as SearchHeroGalleryResponse.SearchHeroGalleryList).value?.isNotEmpty() == true) (heroGalleryUrl as SearchHeroGalleryResponse.SearchHeroGalleryList).value?.size else null
            else -> null
        }

    fun getGalleryUrl(): String? =
        when (heroGalleryUrl) {
            is SearchHeroGalleryResponse.SearchHeroGalleryString -> (heroGalleryUrl as SearchHeroGalleryResponse.SearchHeroGalleryString).value
            is SearchHeroGalleryResponse.SearchHeroGalleryList -> (heroGalleryUrl as SearchHeroGalleryResponse.SearchHeroGalleryList).value?.firstOrNull()
            else -> null
        }

    // Precedence is worked out case by case. A video thumbnail always wins, a gallery beats an
    // image, and an image alone gives "Image". For example, an image plus a gallery gives
    // "Gallery", and an image plus a video gives "Video". When nothing is set, the result is
    // "Empty".
    fun mediaType(): String =
        when {
            heroImageUrl != null && heroVideoThumbnailUrl == null && getGalleryUrl() == null -> "Image"
            heroImageUrl == null && heroVideoThumbnailUrl != null && getGalleryUrl() == null -> "Video"
            heroImageUrl == null && heroVideoThumbnailUrl == null && getGalleryUrl() != null -> "Gallery"
            heroImageUrl != null && heroVideoThumbnailUrl != null && getGalleryUrl() == null -> "Video"
            heroImageUrl != null && heroVideoThumbnailUrl == null && getGalleryUrl() != null -> "Gallery"
            heroImageUrl == null && heroVideoThumbnailUrl != null && getGalleryUrl() != null -> "Video"
            heroImageUrl != null && heroVideoThumbnailUrl != null && getGalleryUrl() != null -> "Video"
            else -> "Empty"
        }

    fun getScreenMode(): String {
        // A null dataSource becomes an empty string and so gives "light". "entertainment" is
        // checked first, so a source containing both words gives "dark".
        val screenMode = dataSource?.lowercase(Locale.ROOT) ?: ""
        return when {
            screenMode.contains("entertainment") -> "dark"
            screenMode.contains("young") -> "green"
            else -> "light"
        }
    }

    // The thumbnail precedence differs from mediaType: an image wins over a video, and a video
    // wins over a gallery. So an image plus a video has media type "Video" but uses the image as
    // its thumbnail.
    fun getThumbnailUrl(): String? {
        val image = heroImageUrl
        val video = heroVideoThumbnailUrl
        val gallery = getGalleryUrl()

        return when {
            image != null && video == null && gallery == null -> image
            image == null && video != null && gallery == null -> video
            image == null && video == null && gallery != null -> gallery
            image != null && video != null && gallery == null -> image
            image != null && video == null && gallery != null -> image
            image == null && video != null && gallery != null -> video
            image != null && video != null && gallery != null -> image
            else -> null
        }
    }

    // A null or empty dataSource counts as news. Otherwise a result is news unless its source
    // contains "entertainment" in any letter case.
    fun isNews(): Boolean =
        if (!dataSource.isNullOrEmpty()) {
            !dataSource.lowercase(Locale.ROOT).contains("entertainment")
        } else {
          true
        }

    fun toStory(textSize: TextSize): Story {
        // This changes the SearchResult itself, so every getter below sees the media left after
        // the status checks. The object stays trimmed after toStory returns.
        updateByStatus()

        return Story(
            id = "$nid",
            title = title,
            description = "",
            releaseDate = fieldReleaseDate?.getFullDateTimeFormat(),
            category = Category(
                id = getFirstCategoryId().orEmpty(),
                name = getFirstCategory(),
                nameEnglish = getFirstCategory(),
                screenMode = getScreenMode()
            ),
            sponsorTid = getFirstSponsorId(),
            primaryTopic = Topic(
                id = getFirstTopicId().orEmpty(),
                name = getFirstTopic()
            ),
            titleUrl = "",
            topic = Topic(
                id = getFirstTopicId().orEmpty(),
                name = getFirstTopic()
            ),
            heroMedia = HeroImage(
                thumbnailUrl = getThumbnailUrl(),
                mediaImageUrl = getThumbnailUrl(),
                description = ""
            ),
            dataSource = dataSource,
            uuid = uuid,
            heroVideoDuration = heroVideoDuration,
            mediaType = mediaType(),
            galleryItemCount = getGalleryCount(),
            heroGalleryUrlCount = getGalleryCount(),
            mediaDuration = heroVideoDuration?.toLong()?.getDurationString(),
            isNews = isNews(),
            textSize = textSize
        )
    }

    // For video and image, a null status is treated like false and the related fields are cleared.
    // For the gallery, a missing status clears the URL entirely, and a single false status clears
    // it too.
    fun updateByStatus() {
        // For Video
        if (heroVideoStatus == null || !heroVideoStatus) {
            heroVideoDuration = null
            heroVideoThumbnailUrl = null
        }

        // For Image
        if (heroImageStatus == null || !heroImageStatus) {
            heroImageUrl = null
        }

        // For Gallery
        heroGalleryStatus?.let {
            when (it) {
                is SearchResultGalleryStatusResponse.SearchResultGalleryStatus -> {
                    if (it.value == false) {
                        heroGalleryUrl = null
                    }
                }
                is SearchResultGalleryStatusResponse.SearchResultGalleryStatusList -> {
                    // Keeps only the gallery URLs whose status at the same index is true. For
                    // example, URLs [a, b, c] with statuses [true, false, true] become [a, c].
                    // A single URL counts as a list of one. Status entries past the end of the URL
                    // list add nothing.
                    val galleryUrls = mutableListOf<String>()
                    it.value?.forEachIndexed { index, shown ->
                        if (shown == true) {
                            // heroGalleryUrl is only reassigned after the loop, so each index here
                            // refers to the URLs from before filtering. The string form is turned
                            // into a list of one so both forms are indexed the same way.
                            when (val url = heroGalleryUrl) {
                                is SearchHeroGalleryResponse.SearchHeroGalleryString -> listOfNotNull(url.value)
                                is SearchHeroGalleryResponse.SearchHeroGalleryList -> url.value
                                else -> null
                            }?.let { values ->
                                if (values.isNotEmpty() && values.size > index) {
                                    galleryUrls.add(values[index])
                                }
                            }
                        }
                    }
                    // The gallery is always replaced with a list here, even an empty one. An empty
                    // list then makes getGalleryUrl and getGalleryCount return null, so mediaType
                    // no longer sees a gallery.
                    heroGalleryUrl = SearchHeroGalleryResponse.SearchHeroGalleryList(galleryUrls)
                }
            }
        } ?: run {
            heroGalleryUrl = null
        }
    }

    // The stored size is not used by toStory, which takes its own textSize argument.
    fun updateTextSize(textSize: TextSize) {
        this.textSize = textSize
    }

    // The new variant only affects category names read after this call; the title is converted
    // separately through applyFontVariant.
    fun updateVariant(variant: FontVariant) {
        this.variant = variant
    }
}
