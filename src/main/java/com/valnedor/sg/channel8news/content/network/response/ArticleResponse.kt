/*
 * Describes for Gson the JSON shape of one article payload, so a parser can turn it into
 * ArticleResponse without hand-written mapping. The top level holds metadata, hero media, flags
 * and a list of ContentResponse blocks, and nested classes mirror the nested JSON objects inside
 * those fields. Many properties list alternate keys, so the same classes decode payloads that name
 * a field differently; when decoding, Gson accepts any listed name, and on output it writes only
 * the primary one. The only logic is VideoResponse.isPortrait(); ContentType holds string
 * constants for comparing block kinds.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.HeroGallery
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

/**
 * A data class, so equals and hashCode cover every property; because nested types such as
 * ContentResponse are plain classes compared by identity, two separately parsed copies of one
 * article compare unequal once contents is non-empty. primaryCategory is the only var, and
 * reassigning it after parsing changes this object's hashCode. Properties typed Any? take whatever
 * JSON shape arrives: objects become maps, arrays become lists, and numbers become Double, so 1
 * reads back as 1.0. The categories key must hold a JSON array under either "category" or
 * "categories", since a single object cannot decode into a List.
 */
data class ArticleResponse(
    @SerializedName("nid") val nid: String,
    @SerializedName("type") val type: String?,
    @SerializedName("legacyid") val legacyId: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
    @SerializedName(
        value = "publishdate",
        alternate = ["release_date"],
    ) val publishDate: String?,
    @SerializedName("lastupdated") val lastUpDated: String?,
    @SerializedName("hero_image") val heroImage: MediaResponse?,
    @SerializedName("brief") val brief: String?,
    @SerializedName(
        value = "category", alternate = ["categories"]
    ) val categories: List<CategoryResponse>?,
    @SerializedName("topics") val topics: List<TopicResponse>?,
    @SerializedName("source") val source: SourceResponse?,
    @SerializedName("flags") val flags: List<FlagResponse>?,
    @SerializedName("ciakeywords") val ciaKeywords: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("byline") val byline: List<String>?,
    @SerializedName("initials") val initials: String?,
    @SerializedName("sponsor_data") val sponsorData: String?,
    @SerializedName("sponsor") val sponsors: List<SponsorResponse>?,
    @SerializedName("content") val contents: List<ContentResponse>?,
    @SerializedName("hideads") val hideAds: Boolean?,
    @SerializedName("hidelongads") val hideLongAds: Boolean?,
    @SerializedName("tldr") val tldr: String?,
    @SerializedName("field_caption_export") val fieldCaptionExport: String?,
    @SerializedName("isEverGreenContent") val isEverGreenContent: Boolean?,
    @SerializedName("isOriginalContent") val isOriginalContent: Boolean?,
    @SerializedName("isFeelGoodContent") val isFeelGoodContent: Boolean?,
    @SerializedName("englishName") val englishName: String?,
    @SerializedName("ogMedia") val ogMedia: MediaResponse?,
    @SerializedName("field_show_as_freeform") val fieldShowAsFreeform: String?,
    @SerializedName("field_show_as_web_view") val fieldShowAsWebView: String?,
    @SerializedName("field_hide_header_footer") val fieldHideHeaderFooter: String?,
    @SerializedName("field_data_theme") val fieldDataTheme: String?,
    @SerializedName("episode_no") val episodeNo: String?,
    @SerializedName("episode_type") val episodeType: String?,
    @SerializedName("season_no") val seasonNo: String?,
    @SerializedName(
        value = "hero_video", alternate =
            ["field_hero_video_export"]
    ) val heroVideo: HeroVideo?,
    @SerializedName("hero_gallery") val heroGallery: HeroGallery?,
    @SerializedName("video_categories") val videoCategories: List<VideoCategoryObject>?,
    @SerializedName("program_details") val programDetails: ProgramDetails? = null,
    @SerializedName("primary_topic") val primaryTopic: TopicResponse?,
    @SerializedName("primary_category") var primaryCategory: CategoryResponse?,
    @SerializedName("noAd") val noAd: Any? = null,
    @SerializedName("schedule_date") val scheduleDate: Any? = null,
    @SerializedName("prgads") val prgads: Any? = null,
    @SerializedName("largeads") val largeads: Any? = null,
    @SerializedName("byline_ext") val bylineExt: List<AuthorResponse>?,
    @SerializedName("image") val mediaImage: MediaResponse?,
    @SerializedName("field_text_to_speech_export") val textToSpeech: TextToSpeech?,
    @SerializedName("fast") val fast: StoryResponse.FastResponse? = null,
    @SerializedName("english_summary") val englishSummary: StoryResponse.EnglishSummaryResponse? = null,
    @SerializedName("fast_en") val fastEn: StoryResponse.FastResponse? = null,
) {
    // One class serves every block kind, so a block fills only the fields its bundle uses and the
    // rest stay null. Some JSON keys are renamed here: "article" fills referenceCardList, "image"
    // fills imageList, and either "links" or "link_url" fills textWithLink. mediaItems is
    // List<Any>, so its elements arrive as generic maps, lists, strings, Double values or
    // booleans, not typed objects.
    class ContentResponse(
        @SerializedName("bundle") val bundle: String?,
        @SerializedName("caption") val caption: String?,
        @SerializedName("body") val body: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("media_items") val mediaItems: List<Any>?,
        @SerializedName("article") val referenceCardList: List<ReferenceCardResponse>?,
        @SerializedName("image") val imageList: List<MediaResponse>?,
        @SerializedName("view_mode_selection") val viewModeSelection: String?,
        @SerializedName("video") val video: VideoResponse?,
        @SerializedName("podcast") val podcasts: List<PodcastResponse>?,
        @SerializedName("quote") val quote: String?,
        @SerializedName("source") val source: String?,
        @SerializedName("script") val script: String?,
        @SerializedName(value = "links", alternate = ["link_url"]) val textWithLink: String?,
        @SerializedName("social_media") val socialMedia: String?,
        @SerializedName("file") val files: List<FileResponse>?,
        @SerializedName("media") val media: MediaResponse?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("data_source") val dataSource: String?,
        @SerializedName("data_theme") @ScreenMode val dataTheme: String?,
        @SerializedName("headline") val headline: String?,
        @SerializedName("tldr_summary") val tldrSummary: String?,
    ) {
        /**
         * The JSON "id" fills audioId, while "omnystudio_migrated_id" fills the property named id,
         * so code reading id gets the migrated value. durationSeconds stays a string and must be
         * parsed before any arithmetic on it.
         */
        class PodcastResponse(
            @SerializedName("id") val audioId: String?,
            @SerializedName("audio_url") val audioUrl: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("durationseconds") val durationSeconds: String?,
            @SerializedName("embedurl") val embedUrl: String?,
            @SerializedName("imageurl") val imageUrl: ImageUrlResponse?,
            @SerializedName("omnystudio_migrated_id") val id: String?,
            @SerializedName("playlistid") val playlistIds: List<String>?,
            @SerializedName("name") val name: String?,
        )

        /**
         * Holds no members of its own; RUNTIME retention keeps it visible to reflection if it is
         * applied to a declaration, and its companion supplies the string values.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ContentType {
            /**
             * The constant names do not always match their values, so comparisons must use the
             * constants and not their names spelled out.
             */
            companion object {
                const val TEXT: String = "text"
                const val IMAGE: String = "image"
                const val PODCAST: String = "podcast"
                const val EMBED: String = "embed"
                const val VIDEO: String = "video"
                /**
                 * The plural value "attachments" is what matches, not "attachment".
                 */
                const val ATTACHMENT: String = "attachments"
                const val QUOTE: String = "quote"
                const val LIVEBLOG: String = "liveblog"
                const val CONTEXT_SNIPPET: String = "context_snippet"
                /**
                 * The value is "referenced_card", which differs from the constant's spelling.
                 */
                const val REFERNCE_CARD: String = "referenced_card"
                const val EN_TLDR: String = "english_tldr"
                const val GALLERY: String = "gallery"
                const val LINK_WITH_IMAGES: String = "link_with_images"
                /**
                 * LINK stands for "link_with_attributes", which is distinct from LINK_WITH_IMAGES.
                 */
                const val LINK: String = "link_with_attributes"
                const val SOCIAL_MEDIA:String = "social_media"
            }
        }

        /**
         * Wraps one attached file; its url and size sit one level deeper, inside media_file.
         */
        class FileResponse(
            @SerializedName("id") val id: String?,
            @SerializedName("media_file") val mediaFile: MediaFileResponse?,
        ) {
            /**
             * fileSize accepts either "size" or "file_size" and stays a string, so any unit or
             * number format in it passes through untouched.
             */
            class MediaFileResponse(
                @SerializedName("url") val url: String?,
                @SerializedName(
                    value = "size",
                    alternate = ["file_size"],
                ) val fileSize: String?,
            )
        }

        /**
         * Carries a linked card's summary; mediaCount is the only numeric field, and the hero can
         * come as a media image, a video or a gallery.
         */
        class ReferenceCardResponse(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("uid") val uid: String?,
            @SerializedName("created") val created: String?,
            @SerializedName("category") val categoryList: List<ReferenceCardCategory>?,
            @SerializedName("hero_media") val heroMedia: MediaResponse?,
            @SerializedName("hero_video") val heroVideo: VideoResponse?,
            @SerializedName("media_count") val mediaCount: Int?,
            @SerializedName("media_type") val mediaType: String?,
            @SerializedName("hero_gallery") val heroGallery: HeroGallery?,
        ) {
            /**
             * id accepts "id" or "tid", and url accepts "url" or "link", so differently keyed
             * category objects still fill the same properties.
             */
            class ReferenceCardCategory(
                @SerializedName(
                    value = "id",
                    alternate = ["tid"]
                ) val id: String?,
                @SerializedName(
                    value = "url",
                    alternate = ["link"],
                ) val url: String?,
                @SerializedName("name") val name: String?,
                @SerializedName("related_landing_page_nid") val relatedLandingPageNid: String?,
                @SerializedName("related_landing_page_url") val relatedLandingPageUrl: String?,
            )
        }

        /**
         * Offers several stream forms (DASH, HLS, MP4, MP4 for TV) side by side, and callers pick
         * among them. The raw is_portrait string is kept, and the method below turns it into a
         * Boolean.
         */
        data class VideoResponse(
            @SerializedName("id") val id: String,
            @SerializedName("brightcove_id") val brightcoveId: String,
            @SerializedName("description") val description: String?,
            @SerializedName("duration") val duration: String?,
            @SerializedName("image") val image: MediaResponse?,
            @SerializedName("master_reference_key") val masterReferenceKey: String?,
            @SerializedName("thumbnail_url") val thumbnailUrl: String?,
            @SerializedName("video_house_id") val videoHouseId: String?,
            @SerializedName("video_url_dash") val videoUrlDash: String?,
            @SerializedName("video_url_hls") val videoUrlHls: String?,
            @SerializedName("video_url_mp4") val videoUrlMp4: String?,
            @SerializedName("video_url_mp4_tv") val videoUrlMp4Tv: String?,
            @SerializedName("youtube_syndication") val youtubeSyndication: String?,
            @SerializedName("video_title") val videoTitle: String?,
            @SerializedName("is_portrait") val isPortrait: String?
        ){
            /**
             * Returns true only for the exact strings "1" or "true"; null, "0", "TRUE" or " true"
             * all give false. For example, a payload with "is_portrait": "1" gives true, and one
             * with the key absent gives false.
             */
            fun isPortrait():Boolean{
                return (isPortrait == "1" || isPortrait == "true")
            }
        }

    }

    // Each flag keeps its id, display name and link as given.
    class FlagResponse(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("link") val link: String?,
    )

    // Pairs a category name with its englishName.
    class VideoCategoryObject(
        @SerializedName("name") val name: String?,
        @SerializedName("english_name") val englishName: String?,
    )

    // Filled from the top-level "hero_video" key or from "field_hero_video_export". Properties
    // without an annotation, description and image, use their own names as JSON keys. isVertical
    // reads the same "is_portrait" key as VideoResponse but stays a raw string with no Boolean
    // helper, so callers must interpret values such as "1" or "true" themselves.
    data class HeroVideo(
        @SerializedName("id") val id: String?,
        @SerializedName("brightcove_id") val brightcoveID: String?,
        val description: String?,
        @SerializedName("duration") val duration: String?,
        val image: VideoImage?,
        @SerializedName("thumbnail_url") val thumbnailURL: String?,
        @SerializedName("video_url_dash") val videoURLDash: String?,
        @SerializedName("video_url_hls") val videoURLHLS: String?,
        @SerializedName("video_url_mp4") val videoURLMp4: String?,
        @SerializedName("video_url_mp4_tv") val videoURLMp4Tv: String?,
        @SerializedName("youtube_syndication") val youtubeSyndication: String?,
        @SerializedName("master_reference_key") val masterReferenceKey: String?,
        @SerializedName("video_house_id") val videoHouseId: String?,
        @SerializedName("video_title") val videoTitle: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("media_video_embed_field") val videoEmbedScript: String?,
        @SerializedName("is_portrait") val isVertical: String?,
    ) {
        /**
         * title, url, name and thumbnail are matched by property name; imageResolutionPaths and
         * mediaImage come from snake_case keys.
         */
        data class VideoImage(
            val title: String?,
            val url: String?,
            @SerializedName("image_resolution_paths")
            val imageResolutionPaths: ImageCollectionResponse?,
            @SerializedName("media_image")
            val mediaImage: String?,
            val name: String?,
            val thumbnail: String?,
        )

        /**
         * Every key matches its property name, since no field is annotated.
         */
        class VideoTag(
            val id: String?,
            val name: String?,
            val link: String?,
        )
    }

    // category is a list of detailed entries, while programCategories is a single object carrying
    // only a name; both are optional.
    data class ProgramDetails(
        val category: List<ProgramCategory>?,
        val description: String?,
        @SerializedName("english_name") val englishName: String?,
        @SerializedName("program_categories") val programCategories: ProgramCategories?,
        val name: String?,
    ) {

        data class ProgramCategories(
            val name: String?,
        )

        /**
         * highlightOnMobile stays a string, so its true or false meaning is left to the reader of
         * the value. The related landing page nid and url sit beside the category's own link.
         */
        data class ProgramCategory(
            val id: String?,
            val name: String?,
            val link: String?,

            @SerializedName("data_theme")
            val dataTheme: String?,
            @SerializedName("english_name")
            val englishName: String?,

            @SerializedName("highlight_on_mobile")
            val highlightOnMobile: String?,
            @SerializedName("related_landing_page_nid")
            val relatedLandingPageNid: String?,
            @SerializedName("related_landing_page_url")
            val relatedLandingPageUrl: String?,
        )
    }

    // Maps the "audio_"-prefixed keys onto shorter names; duration and publishDate remain unparsed
    // strings.
    data class TextToSpeech(
        @SerializedName("audio_id") val id: String?,
        @SerializedName("audio_title") val title: String?,
        @SerializedName("audio_duration") val duration: String?,
        @SerializedName("audio_publish_date") val publishDate: String?,
    )

}
