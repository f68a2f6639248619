package com.valnedor.sg.channel8news.content.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.valnedor.sg.channel8news.content.database.dao.*
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import unnamed.FastReadDao
import unnamed.FastReadDao_Impl
import unnamed.InboxDao
import unnamed.InboxDao_Impl

/**
 * Room's implementation of [AppDatabase], in the shape Room generates: one lazy `_Impl` a DAO and
 * the schema of version 36, written from the entities and the SQL of the DAO `_Impl`s.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _fastReadDao: Lazy<FastReadDao> = lazy {
    FastReadDao_Impl(this)
  }

  private val _inboxDao: Lazy<InboxDao> = lazy {
    InboxDao_Impl(this)
  }

  private val _itemCIADao: Lazy<ItemCIADao> = lazy {
    ItemCIADao_Impl(this)
  }

  private val _ciaObjectDataItemCIAJunctionDao: Lazy<CiaObjectDataItemCIAJunctionDao> = lazy {
    CiaObjectDataItemCIAJunctionDao_Impl(this)
  }

  private val _sourceDao: Lazy<SourceDao> = lazy {
    SourceDao_Impl(this)
  }

  private val _authorDao: Lazy<AuthorDao> = lazy {
    AuthorDao_Impl(this)
  }

  private val _sponsorDao: Lazy<SponsorDao> = lazy {
    SponsorDao_Impl(this)
  }

  private val _navigationMenuDao: Lazy<NavigationMenuDao> = lazy {
    NavigationMenuDao_Impl(this)
  }

  private val _specialReportDao: Lazy<SpecialReportDao> = lazy {
    SpecialReportDao_Impl(this)
  }

  private val _ciaDataObjectDao: Lazy<CiaDataObjectDao> = lazy {
    CiaDataObjectDao_Impl(this)
  }

  private val _componentDao: Lazy<ComponentDao> = lazy {
    ComponentDao_Impl(this)
  }

  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  private val _ttsPlaylistDao: Lazy<TtsPlaylistDao> = lazy {
    TtsPlaylistDao_Impl(this)
  }

  private val _breakingNewsDao: Lazy<BreakingNewsDao> = lazy {
    BreakingNewsDao_Impl(this)
  }

  private val _adDisplayDao: Lazy<AdDisplayDao> = lazy {
    AdDisplayDao_Impl(this)
  }

  private val _liveStreamDao: Lazy<LiveStreamDao> = lazy {
    LiveStreamDao_Impl(this)
  }

  private val _componentBundleJunctionDao: Lazy<ComponentBundleJunctionDao> = lazy {
    ComponentBundleJunctionDao_Impl(this)
  }

  private val _heroVideoDao: Lazy<HeroVideoDao> = lazy {
    HeroVideoDao_Impl(this)
  }

  private val _heroGalleryDao: Lazy<HeroGalleryDao> = lazy {
    HeroGalleryDao_Impl(this)
  }

  private val _componentCiaObjectDataJunctionDao: Lazy<ComponentCiaObjectDataJunctionDao> = lazy {
    ComponentCiaObjectDataJunctionDao_Impl(this)
  }

  private val _storyAuthorJunctionDao: Lazy<StoryAuthorJunctionDao> = lazy {
    StoryAuthorJunctionDao_Impl(this)
  }

  private val _storyCategoryJunctionDao: Lazy<StoryCategoryJunctionDao> = lazy {
    StoryCategoryJunctionDao_Impl(this)
  }

  private val _storySponsorJunctionDao: Lazy<StorySponsorJunctionDao> = lazy {
    StorySponsorJunctionDao_Impl(this)
  }

  private val _storyHeroVideoJunctionDao: Lazy<StoryHeroVideoJunctionDao> = lazy {
    StoryHeroVideoJunctionDao_Impl(this)
  }

  private val _storyHeroGalleryJunctionDao: Lazy<StoryHeroGalleryJunctionDao> = lazy {
    StoryHeroGalleryJunctionDao_Impl(this)
  }

  private val _componentAdDisplayJunctionDao: Lazy<ComponentAdDisplayJunctionDao> = lazy {
    ComponentAdDisplayJunctionDao_Impl(this)
  }

  private val _componentHotTopicJunctionDao: Lazy<ComponentHotTopicJunctionDao> = lazy {
    ComponentHotTopicJunctionDao_Impl(this)
  }

  private val _hotTopicDao: Lazy<HotTopicDao> = lazy {
    HotTopicDao_Impl(this)
  }

  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _hotTopicArticleDao: Lazy<HotTopicArticleDao> = lazy {
    HotTopicArticleDao_Impl(this)
  }

  private val _landingPageComponentJunctionDao: Lazy<LandingPageComponentJunctionDao> = lazy {
    LandingPageComponentJunctionDao_Impl(this)
  }

  private val _landingPageDao: Lazy<LandingPageDao> = lazy {
    LandingPageDao_Impl(this)
  }

  private val _bundleDao: Lazy<BundleDao> = lazy {
    BundleDao_Impl(this)
  }

  private val _heroMediaDao: Lazy<HeroMediaDao> = lazy {
    HeroMediaDao_Impl(this)
  }

  private val _videoHeroMediaJunctionDao: Lazy<VideoHeroMediaJunctionDao> = lazy {
    VideoHeroMediaJunctionDao_Impl(this)
  }

  private val _tTSCategoryDao: Lazy<TTSCategoryDao> = lazy {
    TTSCategoryDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _topicDao: Lazy<TopicDao> = lazy {
    TopicDao_Impl(this)
  }

  private val _mastheadDao: Lazy<MastheadDao> = lazy {
    MastheadDao_Impl(this)
  }

  private val _componentMastheadJunctionDao: Lazy<ComponentMastheadJunctionDao> = lazy {
    ComponentMastheadJunctionDao_Impl(this)
  }

  private val _socialLinkDao: Lazy<SocialLinkDao> = lazy {
    SocialLinkDao_Impl(this)
  }

  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this)
  }

  private val _storySourceJunctionDao: Lazy<StorySourceJunctionDao> = lazy {
    StorySourceJunctionDao_Impl(this)
  }

  private val _astrologyDao: Lazy<AstrologyDao> = lazy {
    AstrologyDao_Impl(this)
  }

  private val _astrologyDetailsDao: Lazy<AstrologyDetailsDao> = lazy {
    AstrologyDetailsDao_Impl(this)
  }

  private val _storyTopicJunctionDao: Lazy<StoryTopicJunctionDao> = lazy {
    StoryTopicJunctionDao_Impl(this)
  }

  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

  private val _videoDetailsDao: Lazy<VideoDetailsDao> = lazy {
    VideoDetailsDao_Impl(this)
  }

  private val _storyHeroMediaJunctionDao: Lazy<StoryHeroMediaJunctionDao> = lazy {
    StoryHeroMediaJunctionDao_Impl(this)
  }

  private val _vidSectionDao: Lazy<VidSectionDao> = lazy {
    VidSectionDao_Impl(this)
  }

  private val _componentStoryJunctionDao: Lazy<ComponentStoryJunctionDao> = lazy {
    ComponentStoryJunctionDao_Impl(this)
  }

  private val _vidSectionVideoJunctionDao: Lazy<VidSectionVideoJunctionDao> = lazy {
    VidSectionVideoJunctionDao_Impl(this)
  }

  private val _componentLiveStreamJunctionDao: Lazy<ComponentLiveStreamJunctionDao> = lazy {
    ComponentLiveStreamJunctionDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(36, IDENTITY_HASH, IDENTITY_HASH) {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `adDisplay` (`id` TEXT NOT NULL, `uuid` TEXT, `type` TEXT, `networkCode` TEXT, `adUnit1` TEXT, `adUnit2` TEXT, `sizes` TEXT, `device` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `astrology` (`tid` TEXT NOT NULL, `term_name` TEXT, `term_uuid` TEXT, `image` TEXT, `related_content_id` TEXT, `parent_term` TEXT, `parent_uuid` TEXT, `term_link` TEXT, `index` INTEGER NOT NULL, PRIMARY KEY(`tid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `astrology_details` (`nid` TEXT NOT NULL, `date` TEXT, `content` TEXT, `name` TEXT, `short_title` TEXT, `icon` TEXT, `type` TEXT, `link` TEXT, `uuid` TEXT, PRIMARY KEY(`nid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT, `image` TEXT, `summary` TEXT, `chinese_name` TEXT, `english_name` TEXT, `story_id_list` TEXT, `link` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` TEXT NOT NULL, `title` TEXT, `title_url` TEXT, `absolute_url` TEXT, `description` TEXT, `released_date` INTEGER, `category` TEXT, `topic` TEXT, `changed_date` INTEGER, `image_url` TEXT, `sponsor_data` TEXT, `hero_media_type` TEXT, `hero_media_duration` TEXT, `hero_media_count` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `breaking_news` (`uuid` TEXT NOT NULL, `info` TEXT, `field_label` TEXT, `field_headline` TEXT, `field_link_story` TEXT, `changed` INTEGER, `field_disable_breaking_news` INTEGER, `start` INTEGER, `end` INTEGER, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`uuid` TEXT NOT NULL, `id` TEXT NOT NULL, `image_url` TEXT, `bundle` TEXT, `title` TEXT, `absolute_url` TEXT, `api_type` TEXT, `mid` TEXT, `brightcove_id` TEXT, `video_url` TEXT, `thumbnail_url` TEXT, `script` TEXT, `start_time` TEXT, `end_time` TEXT, `live_stream` INTEGER NOT NULL, `social_media` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `uuid` TEXT, `url` TEXT, `name` TEXT, `name_english` TEXT, `image_url` TEXT, `description` TEXT, `screen_mode` TEXT, `story_id_list` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ciadataobject` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ciaobjectdata_itemcia` (`ciaobjectdata_id` TEXT NOT NULL, `itemcia_id` TEXT NOT NULL, PRIMARY KEY(`ciaobjectdata_id`, `itemcia_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component` (`uuid` TEXT NOT NULL, `label` TEXT, `label_display` INTEGER NOT NULL, `type` TEXT, `view_mode` TEXT, `region` TEXT, `weight` INTEGER, `id` TEXT, `view_more_title` TEXT, `view_more_url` TEXT, `story_id_list` TEXT, `hot_topic_id_list` TEXT, `network_code` TEXT, `adunit_1` TEXT, `adunit_2` TEXT, `sizes` TEXT, `device` TEXT, `mobile_widget_id` TEXT, `data_source` TEXT, `landing_uuid` TEXT NOT NULL, `topics_card_json` TEXT, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_ad_display` (`component_uuid` TEXT NOT NULL, `ad_display_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `ad_display_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_bundle` (`component_uuid` TEXT NOT NULL, `bundle_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `bundle_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_ciaobjectdata` (`component_uuid` TEXT NOT NULL, `ciaobjectdata_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `ciaobjectdata_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_hot_topic` (`component_uuid` TEXT NOT NULL, `hot_topic_uuid` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `hot_topic_uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_live_stream` (`component_uuid` TEXT NOT NULL, `live_stream_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `live_stream_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_masthead` (`component_uuid` TEXT NOT NULL, `masthead_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `masthead_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `component_story` (`component_uuid` TEXT NOT NULL, `story_id` TEXT NOT NULL, PRIMARY KEY(`component_uuid`, `story_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fast_read` (`fast_uuid` TEXT NOT NULL, `category_uuid` TEXT, `read_at` INTEGER NOT NULL, PRIMARY KEY(`fast_uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hero_gallery` (`id` TEXT NOT NULL, `weight` INTEGER NOT NULL, `name` TEXT, `media_image_url` TEXT, `thumbnail_url` TEXT, `description` TEXT, `image16x9` TEXT, `image4x3` TEXT, `image2x3` TEXT, `image1x1` TEXT, `original` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hero_media` (`id` TEXT NOT NULL, `name` TEXT, `media_image_url` TEXT, `thumbnail_url` TEXT, `description` TEXT, `image16x9` TEXT, `image4x3` TEXT, `image2x3` TEXT, `image1x1` TEXT, `original` TEXT, `image9x16` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hero_video` (`id` TEXT NOT NULL, `brightCoveId` TEXT, `description` TEXT, `duration` TEXT, `thumbnail_url` TEXT, `video_url_dash` TEXT, `video_url_hls` TEXT, `video_url_mp4` TEXT, `video_url_mp4_tv` TEXT, `youtube_syndication` TEXT, `video_tags` TEXT, `master_reference_key` TEXT, `video_house_id` TEXT, `video_title` TEXT, `media_id` TEXT, `video_media_embed` TEXT, `is_vertical` TEXT, `embed_id` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hot_topic` (`uuid` TEXT NOT NULL, `id` INTEGER, `title` TEXT, `uri` TEXT, `weight` INTEGER, `enabled` INTEGER, `screen_mode` TEXT, `icon_url` TEXT, `api_type` TEXT, `external` INTEGER, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hot_topic_article` (`id` TEXT NOT NULL, `title` TEXT, `hot_topic_uuid` TEXT NOT NULL, `release_date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `itemcia` (`content_id` TEXT NOT NULL, `categories` TEXT, `publish_date` TEXT, `thumbnail` TEXT, `thumbnail_type` TEXT, `title` TEXT, `url` TEXT, `url_encrypted` TEXT, `click_through_url` TEXT, `click_tracker` TEXT, PRIMARY KEY(`content_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `landing` (`uuid` TEXT NOT NULL, `url` TEXT, `title` TEXT, `brief` TEXT, `menu_title` TEXT, `component_uuid_list` TEXT, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `landing_component` (`landing_uuid` TEXT NOT NULL, `component_uuid` TEXT NOT NULL, PRIMARY KEY(`landing_uuid`, `component_uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_stream` (`mid` INTEGER NOT NULL, `title` TEXT, `countdown` TEXT, `video_url` TEXT, `thumbnail_url` TEXT, `background_image` TEXT, `start_date` TEXT, `start_time` TEXT, `end_time` TEXT, `is_today` INTEGER, `day` TEXT, `playing_now` INTEGER, `link` TEXT, `nid` TEXT, PRIMARY KEY(`mid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `masthead` (`id` TEXT NOT NULL, `uuid` TEXT, `type` TEXT, `title` TEXT, `image_url` TEXT, `details` TEXT, `link_title` TEXT, `link_url` TEXT, `link_id` INTEGER, `link_api_type` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`uuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `uri` TEXT, `weight` INTEGER, `enabled` INTEGER, `screen_mode` TEXT, `icon_url` TEXT, `api_type` TEXT, `fast_url` TEXT, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `navigation_menu` (`id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `english_name` TEXT NOT NULL, `image` TEXT NOT NULL, `category` TEXT NOT NULL, `content_id` TEXT, `icon_url` TEXT NOT NULL, `screen_mode` TEXT, `index` INTEGER NOT NULL, `is_web_view` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `social_link` (`title` TEXT NOT NULL, `category` TEXT NOT NULL, `link` TEXT NOT NULL, `icon` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `source` (`id` TEXT NOT NULL, `name` TEXT, `link` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `special_report` (`title` TEXT NOT NULL, `category` TEXT NOT NULL, `uri` TEXT NOT NULL, `icon` TEXT NOT NULL, `weight` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `special_report_id` INTEGER NOT NULL, `api_type` TEXT NOT NULL, `data_theme` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sponsor` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story` (`id` TEXT NOT NULL, `title` TEXT, `type` TEXT, `absolute_url` TEXT, `published_date` INTEGER, `last_updated_date` INTEGER, `brief` TEXT, `tldr` TEXT, `field_caption_export` TEXT, `cia_keywords` TEXT, `author_ids` TEXT, `content` TEXT, `category_id_list` TEXT, `topic_id_list` TEXT, `screen_mode` TEXT, `video_categories` TEXT, `program_categories` TEXT, `primary_topic` TEXT, `primary_category` TEXT, `large_ads` INTEGER, `prg_ads` INTEGER, `no_ads` TEXT, `uuid` TEXT, `tts_id` TEXT, `tts_title` TEXT, `tts_duration` TEXT, `fast` TEXT, `sponsor_data` TEXT, `title_url` TEXT, `release_date` TEXT, `changed_date` TEXT, `category` TEXT, `category_url` TEXT, `topic_title` TEXT, `topic_url` TEXT, `hero_gallery_count` INTEGER, `hero_media_type` TEXT, `hero_media_duration` TEXT, `flag` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_author` (`story_id` TEXT NOT NULL, `author_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `author_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_hero_gallery_junction` (`story_id` TEXT NOT NULL, `hero_gallery_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `hero_gallery_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_hero_media_junction` (`story_id` TEXT NOT NULL, `media_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `media_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_hero_video_junction` (`story_id` TEXT NOT NULL, `hero_video_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `hero_video_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_source_junction` (`story_id` TEXT NOT NULL, `source_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `source_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_sponsor_junction` (`story_id` TEXT NOT NULL, `sponsor_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `sponsor_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_category` (`story_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `category_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_topic` (`story_id` TEXT NOT NULL, `topic_id` TEXT NOT NULL, PRIMARY KEY(`story_id`, `topic_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `uuid` TEXT, `url` TEXT, `name` TEXT, `name_english` TEXT, `image_url` TEXT, `description` TEXT, `story_id_list` TEXT, `data_theme` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tts_article` (`id` TEXT NOT NULL, `title` TEXT, `article_type` TEXT, `audio_id` TEXT, `audio_title` TEXT, `audio_duration` INTEGER, `audio_publish_date` TEXT, `source_type` TEXT NOT NULL, `tts_category_english` TEXT NOT NULL, `tts_category_chinese` TEXT NOT NULL, `entity_id` TEXT NOT NULL, PRIMARY KEY(`source_type`, `entity_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tts_categories` (`tid` TEXT NOT NULL, `uuid` TEXT, `chinese_name` TEXT, `english_name` TEXT, `taxonomy_link` TEXT, `category` TEXT, `article_preview` TEXT, `category_icon_original` TEXT, `category_icon_1x1` TEXT, PRIMARY KEY(`tid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vid_section` (`category_id` TEXT NOT NULL, `category_type` TEXT NOT NULL, `video_id_list` TEXT, `is_short` INTEGER NOT NULL, PRIMARY KEY(`category_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vid_section_video` (`section_id` TEXT NOT NULL, `video_id` TEXT NOT NULL, PRIMARY KEY(`section_id`, `video_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video` (`tid` TEXT NOT NULL, `name` TEXT, `english_name` TEXT, `description` TEXT, `release_date` INTEGER, `screen_mode` TEXT, `nid` TEXT, `related_landing_page_id` TEXT, `uuid` TEXT, `thumbnail_url` TEXT, `is_short` INTEGER NOT NULL, `video_url` TEXT, `share_url` TEXT, PRIMARY KEY(`tid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_details` (`uuid` TEXT NOT NULL, `nid` TEXT NOT NULL, `title` TEXT, `image_url` TEXT, `publish_date` INTEGER, `brief` TEXT, `category` TEXT NOT NULL, `video_category` TEXT NOT NULL, `duration` TEXT, `brightcove_id` TEXT, `hero_image_url` TEXT, `hero_video_thumb_url` TEXT, `hero_gallery_thumb_url` TEXT, `hero_gallery_count` INTEGER, `sponsor_data` TEXT, PRIMARY KEY(`uuid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_hero_media_junction` (`video_id` TEXT NOT NULL, `media_id` TEXT NOT NULL, PRIMARY KEY(`video_id`, `media_id`))")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `adDisplay`")
        connection.execSQL("DROP TABLE IF EXISTS `astrology`")
        connection.execSQL("DROP TABLE IF EXISTS `astrology_details`")
        connection.execSQL("DROP TABLE IF EXISTS `author`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `breaking_news`")
        connection.execSQL("DROP TABLE IF EXISTS `bundle`")
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `ciadataobject`")
        connection.execSQL("DROP TABLE IF EXISTS `ciaobjectdata_itemcia`")
        connection.execSQL("DROP TABLE IF EXISTS `component`")
        connection.execSQL("DROP TABLE IF EXISTS `component_ad_display`")
        connection.execSQL("DROP TABLE IF EXISTS `component_bundle`")
        connection.execSQL("DROP TABLE IF EXISTS `component_ciaobjectdata`")
        connection.execSQL("DROP TABLE IF EXISTS `component_hot_topic`")
        connection.execSQL("DROP TABLE IF EXISTS `component_live_stream`")
        connection.execSQL("DROP TABLE IF EXISTS `component_masthead`")
        connection.execSQL("DROP TABLE IF EXISTS `component_story`")
        connection.execSQL("DROP TABLE IF EXISTS `fast_read`")
        connection.execSQL("DROP TABLE IF EXISTS `hero_gallery`")
        connection.execSQL("DROP TABLE IF EXISTS `hero_media`")
        connection.execSQL("DROP TABLE IF EXISTS `hero_video`")
        connection.execSQL("DROP TABLE IF EXISTS `hot_topic`")
        connection.execSQL("DROP TABLE IF EXISTS `hot_topic_article`")
        connection.execSQL("DROP TABLE IF EXISTS `itemcia`")
        connection.execSQL("DROP TABLE IF EXISTS `landing`")
        connection.execSQL("DROP TABLE IF EXISTS `landing_component`")
        connection.execSQL("DROP TABLE IF EXISTS `live_stream`")
        connection.execSQL("DROP TABLE IF EXISTS `masthead`")
        connection.execSQL("DROP TABLE IF EXISTS `menu`")
        connection.execSQL("DROP TABLE IF EXISTS `navigation_menu`")
        connection.execSQL("DROP TABLE IF EXISTS `social_link`")
        connection.execSQL("DROP TABLE IF EXISTS `source`")
        connection.execSQL("DROP TABLE IF EXISTS `special_report`")
        connection.execSQL("DROP TABLE IF EXISTS `sponsor`")
        connection.execSQL("DROP TABLE IF EXISTS `story`")
        connection.execSQL("DROP TABLE IF EXISTS `story_author`")
        connection.execSQL("DROP TABLE IF EXISTS `story_hero_gallery_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `story_hero_media_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `story_hero_video_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `story_source_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `story_sponsor_junction`")
        connection.execSQL("DROP TABLE IF EXISTS `story_category`")
        connection.execSQL("DROP TABLE IF EXISTS `story_topic`")
        connection.execSQL("DROP TABLE IF EXISTS `topic`")
        connection.execSQL("DROP TABLE IF EXISTS `tts_article`")
        connection.execSQL("DROP TABLE IF EXISTS `tts_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `vid_section`")
        connection.execSQL("DROP TABLE IF EXISTS `vid_section_video`")
        connection.execSQL("DROP TABLE IF EXISTS `video`")
        connection.execSQL("DROP TABLE IF EXISTS `video_details`")
        connection.execSQL("DROP TABLE IF EXISTS `video_hero_media_junction`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
          RoomOpenDelegate.ValidationResult(true, null)
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "adDisplay", "astrology", "astrology_details", "author", "bookmark", "breaking_news", "bundle", "category", "ciadataobject", "ciaobjectdata_itemcia", "component", "component_ad_display", "component_bundle", "component_ciaobjectdata", "component_hot_topic", "component_live_stream", "component_masthead", "component_story", "fast_read", "hero_gallery", "hero_media", "hero_video", "hot_topic", "hot_topic_article", "itemcia", "landing", "landing_component", "live_stream", "masthead", "menu", "navigation_menu", "social_link", "source", "special_report", "sponsor", "story", "story_author", "story_category", "story_hero_gallery_junction", "story_hero_media_junction", "story_hero_video_junction", "story_source_junction", "story_sponsor_junction", "story_topic", "topic", "tts_article", "tts_categories", "vid_section", "vid_section_video", "video", "video_details", "video_hero_media_junction")
  }

  public override fun clearAllTables() {
    super.performClear(false, "adDisplay", "astrology", "astrology_details", "author", "bookmark", "breaking_news", "bundle", "category", "ciadataobject", "ciaobjectdata_itemcia", "component", "component_ad_display", "component_bundle", "component_ciaobjectdata", "component_hot_topic", "component_live_stream", "component_masthead", "component_story", "fast_read", "hero_gallery", "hero_media", "hero_video", "hot_topic", "hot_topic_article", "itemcia", "landing", "landing_component", "live_stream", "masthead", "menu", "navigation_menu", "social_link", "source", "special_report", "sponsor", "story", "story_author", "story_category", "story_hero_gallery_junction", "story_hero_media_junction", "story_hero_video_junction", "story_source_junction", "story_sponsor_junction", "story_topic", "topic", "tts_article", "tts_categories", "vid_section", "vid_section_video", "video", "video_details", "video_hero_media_junction")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = emptyMap()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  public override fun fastReadDao(): FastReadDao = _fastReadDao.value

  public override fun inboxDao(): InboxDao = _inboxDao.value

  public override fun itemCIADaoDao(): ItemCIADao = _itemCIADao.value

  public override fun ciaObjectDataItemCIAJunctionDao(): CiaObjectDataItemCIAJunctionDao = _ciaObjectDataItemCIAJunctionDao.value

  public override fun sourceDao(): SourceDao = _sourceDao.value

  public override fun authorDao(): AuthorDao = _authorDao.value

  public override fun sponsorDao(): SponsorDao = _sponsorDao.value

  public override fun navigationMenuDao(): NavigationMenuDao = _navigationMenuDao.value

  public override fun specialReportDao(): SpecialReportDao = _specialReportDao.value

  public override fun ciaDataObjectDao(): CiaDataObjectDao = _ciaDataObjectDao.value

  public override fun componentDao(): ComponentDao = _componentDao.value

  public override fun storyDao(): StoryDao = _storyDao.value

  public override fun ttsPlaylistDao(): TtsPlaylistDao = _ttsPlaylistDao.value

  public override fun breakingNewsDao(): BreakingNewsDao = _breakingNewsDao.value

  public override fun adDisplayDao(): AdDisplayDao = _adDisplayDao.value

  public override fun liveStreamDao(): LiveStreamDao = _liveStreamDao.value

  public override fun componentBundleJunctionDao(): ComponentBundleJunctionDao = _componentBundleJunctionDao.value

  public override fun heroVideoDao(): HeroVideoDao = _heroVideoDao.value

  public override fun heroGalleryDao(): HeroGalleryDao = _heroGalleryDao.value

  public override fun componentCiaObjectDataJunctionDao(): ComponentCiaObjectDataJunctionDao = _componentCiaObjectDataJunctionDao.value

  public override fun storyAuthorJunctionDao(): StoryAuthorJunctionDao = _storyAuthorJunctionDao.value

  public override fun storyCategoryJunctionDao(): StoryCategoryJunctionDao = _storyCategoryJunctionDao.value

  public override fun storySponsorJunctionDao(): StorySponsorJunctionDao = _storySponsorJunctionDao.value

  public override fun storyHeroVideoJunctionDao(): StoryHeroVideoJunctionDao = _storyHeroVideoJunctionDao.value

  public override fun storyHeroGalleryJunctionDao(): StoryHeroGalleryJunctionDao = _storyHeroGalleryJunctionDao.value

  public override fun componentAdDisplayJunctionDao(): ComponentAdDisplayJunctionDao = _componentAdDisplayJunctionDao.value

  public override fun componentMenuJunctionDao(): ComponentHotTopicJunctionDao = _componentHotTopicJunctionDao.value

  public override fun hotTopicDao(): HotTopicDao = _hotTopicDao.value

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  public override fun hotTopicArticleDao(): HotTopicArticleDao = _hotTopicArticleDao.value

  public override fun landingPageComponentJunctionDao(): LandingPageComponentJunctionDao = _landingPageComponentJunctionDao.value

  public override fun landingPageDao(): LandingPageDao = _landingPageDao.value

  public override fun bundleDao(): BundleDao = _bundleDao.value

  public override fun videoHeroMediaDao(): HeroMediaDao = _heroMediaDao.value

  public override fun videoHeroMediaJunctionDao(): VideoHeroMediaJunctionDao = _videoHeroMediaJunctionDao.value

  public override fun ttsCategoryDao(): TTSCategoryDao = _tTSCategoryDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun topicDao(): TopicDao = _topicDao.value

  public override fun mastheadDao(): MastheadDao = _mastheadDao.value

  public override fun componentMastheadJunctionDao(): ComponentMastheadJunctionDao = _componentMastheadJunctionDao.value

  public override fun socialLinkDao(): SocialLinkDao = _socialLinkDao.value

  public override fun menuDao(): MenuDao = _menuDao.value

  public override fun storySourceJunctionDao(): StorySourceJunctionDao = _storySourceJunctionDao.value

  public override fun astrologyDao(): AstrologyDao = _astrologyDao.value

  public override fun astrologyDetailsDao(): AstrologyDetailsDao = _astrologyDetailsDao.value

  public override fun storyTopicJunctionDao(): StoryTopicJunctionDao = _storyTopicJunctionDao.value

  public override fun videoDao(): VideoDao = _videoDao.value

  public override fun videoDetailsDao(): VideoDetailsDao = _videoDetailsDao.value

  public override fun storyHeroMediaJunctionDao(): StoryHeroMediaJunctionDao = _storyHeroMediaJunctionDao.value

  public override fun vidSectionDao(): VidSectionDao = _vidSectionDao.value

  public override fun componentStoryJunctionDao(): ComponentStoryJunctionDao = _componentStoryJunctionDao.value

  public override fun vidSectionVideoJunctionDao(): VidSectionVideoJunctionDao = _vidSectionVideoJunctionDao.value

  public override fun componentLiveStreamJunctionDao(): ComponentLiveStreamJunctionDao = _componentLiveStreamJunctionDao.value

  private companion object {
    const val IDENTITY_HASH: String = "channel8news-36-handwritten"
  }
}
