/*
 * Declares the app's Room database: the annotation names every entity class that becomes a table,
 * the schema version and schema export, and the abstract methods hand out one DAO per data type
 * for Room to implement. AppDBConverter is registered for the whole database, so Instant and list
 * fields are stored as numbers and text. The companion's build opens the file named by
 * DATABASE_NAME, and because it adds no migrations, an installed database with an older version
 * gets its Room tables dropped and recreated. DefaultRoomTransactionExecutor wraps an instance to
 * run suspending blocks as one transaction.
 */
package com.valnedor.sg.channel8news.content.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao
import com.valnedor.sg.channel8news.content.database.entities.*
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDao
import com.valnedor.sg.channel8news.content.database.dao.AstrologyDetailsDao
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao
import com.valnedor.sg.channel8news.content.database.dao.BookmarkDao
import com.valnedor.sg.channel8news.content.database.dao.BreakingNewsDao
import com.valnedor.sg.channel8news.content.database.dao.BundleDao
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.CiaDataObjectDao
import com.valnedor.sg.channel8news.content.database.dao.CiaObjectDataItemCIAJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentAdDisplayJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentBundleJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentCiaObjectDataJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentHotTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentLiveStreamJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentMastheadJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.ComponentStoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.HotTopicArticleDao
import com.valnedor.sg.channel8news.content.database.dao.HotTopicDao
import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao
import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao
import com.valnedor.sg.channel8news.content.database.dao.MastheadDao
import com.valnedor.sg.channel8news.content.database.dao.MenuDao
import com.valnedor.sg.channel8news.content.database.dao.NavigationMenuDao
import com.valnedor.sg.channel8news.content.database.dao.SocialLinkDao
import com.valnedor.sg.channel8news.content.database.dao.SourceDao
import com.valnedor.sg.channel8news.content.database.dao.SpecialReportDao
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao
import com.valnedor.sg.channel8news.content.database.dao.StoryAuthorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TTSCategoryDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.TtsPlaylistDao
import com.valnedor.sg.channel8news.content.database.dao.VidSectionDao
import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.VideoDao
import com.valnedor.sg.channel8news.content.database.dao.VideoDetailsDao
import com.valnedor.sg.channel8news.content.database.dao.VideoHeroMediaJunctionDao
import unnamed.FastReadDao
import unnamed.InboxDao

/**
 * Every class listed becomes its own table, junction classes included, and Room stores a hash of
 * the whole schema in the file. Editing an entity or this list without raising version makes Room
 * fail when it opens an existing file, because the stored hash no longer matches. Raising it
 * instead, with no migrations added in build, drops and recreates the tables, so every row in them
 * is lost, bookmarks included. exportSchema makes Room write each version's schema as JSON to the
 * schema folder configured for the build.
 */
@Database(
    entities = [
        SourceEntity::class,
        AuthorEntity::class,
        HeroVideoEntity::class,
        HotTopicArticleEntity::class,
        TtsPlaylistEntity::class,
        NavigationMenuEntity::class,
        ItemCIAEntity::class,
        CiaDataObjectEntity::class,
        SpecialReportEntity::class,
        SponsorEntity::class,
        CiaObjectDataItemCIAJunction::class,

        ComponentEntity::class,
        StoryEntity::class,
        BreakingNewsEntity::class,
        AdDisplayEntity::class,
        LiveStreamEntity::class,
        ComponentCiaObjectDataJunction::class,
        ComponentBundleJunction::class,
        StoryAuthorJunction::class,
        StoryCategoryJunction::class,
        StorySponsorJunction::class,
        StoryHeroVideoJunction::class,
        StoryHeroGalleryJunction::class,
        ComponentAdDisplayJunction::class,
        ComponentHotTopicJunction::class,
        BookmarkEntity::class,
        HotTopicEntity::class,
        LandingPageComponentJunction::class,
        VideoDetailsEntity::class,
        BundleEntity::class,
        HeroMediaEntity::class,
        HeroGalleryEntity::class,
        TTSCategoryEntity::class,
        SectionEntity::class,
        LandingPageEntity::class,
        CategoryEntity::class,
        TopicEntity::class,
        VideoHeroMediaJunction::class,
        MastheadEntity::class,
        ComponentMastheadJunction::class,
        MenuEntity::class,
        StorySourceJunction::class,
        AstrologyEntity::class,
        AstrologyDetailsEntity::class,
        SocialLinkEntity::class,
        StoryTopicJunction::class,
        VideoEntity::class,
        StoryHeroMediaJunction::class,
        VidSectionEntity::class,
        ComponentStoryJunction::class,
        VidSectionVideoJunction::class,
        ComponentLiveStreamJunction::class,
        GeneralTopicEntity::class,


        ],

    version = 36, // PLEASE CHANGE THE VERSION NUMBER WHEN YOU ARE CHANGING ANYTHING IN THIS DATABASE MEMBER
    exportSchema = true
)

/**
 * Registering the converters here applies them to every entity and DAO in this database; a field
 * type with neither a built-in mapping nor a matching converter pair fails at compile time.
 */
@TypeConverters(value = [AppDBConverter::class])
abstract class AppDatabase: RoomDatabase() {

    // Room generates the body of each abstract accessor, and the DAO it returns works against this
    // instance, so work that must commit together through DefaultRoomTransactionExecutor needs
    // DAOs from the same instance the executor wraps.
    abstract fun fastReadDao(): FastReadDao
    abstract fun inboxDao(): InboxDao
    // Accessor names need not match their types: this one returns ItemCIADao.
    abstract fun itemCIADaoDao(): ItemCIADao

    abstract fun ciaObjectDataItemCIAJunctionDao(): CiaObjectDataItemCIAJunctionDao

    abstract fun sourceDao(): SourceDao

    abstract fun authorDao(): AuthorDao

    abstract fun sponsorDao(): SponsorDao

    abstract fun navigationMenuDao(): NavigationMenuDao
    abstract fun specialReportDao(): SpecialReportDao
    abstract fun ciaDataObjectDao(): CiaDataObjectDao

    abstract fun componentDao(): ComponentDao

    abstract fun storyDao(): StoryDao

    abstract fun ttsPlaylistDao(): TtsPlaylistDao

    abstract fun breakingNewsDao(): BreakingNewsDao

    abstract fun adDisplayDao(): AdDisplayDao

    abstract fun liveStreamDao(): LiveStreamDao

    abstract fun componentBundleJunctionDao(): ComponentBundleJunctionDao

    abstract fun heroVideoDao(): HeroVideoDao

    abstract fun heroGalleryDao(): HeroGalleryDao

    abstract fun componentCiaObjectDataJunctionDao(): ComponentCiaObjectDataJunctionDao

    abstract fun storyAuthorJunctionDao(): StoryAuthorJunctionDao

    abstract fun storyCategoryJunctionDao(): StoryCategoryJunctionDao

    abstract fun storySponsorJunctionDao(): StorySponsorJunctionDao

    abstract fun storyHeroVideoJunctionDao(): StoryHeroVideoJunctionDao

    abstract fun storyHeroGalleryJunctionDao(): StoryHeroGalleryJunctionDao

    abstract fun componentAdDisplayJunctionDao(): ComponentAdDisplayJunctionDao

    // Returns ComponentHotTopicJunctionDao, the only accessor here for ComponentHotTopicJunction
    // rows; no accessor returns a menu junction DAO.
    abstract fun componentMenuJunctionDao(): ComponentHotTopicJunctionDao

    abstract fun hotTopicDao(): HotTopicDao

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun hotTopicArticleDao(): HotTopicArticleDao

    abstract fun landingPageComponentJunctionDao(): LandingPageComponentJunctionDao

    abstract fun landingPageDao(): LandingPageDao

    abstract fun bundleDao(): BundleDao

    // Returns HeroMediaDao, the only accessor here for that DAO type.
    abstract fun videoHeroMediaDao(): HeroMediaDao

    abstract fun videoHeroMediaJunctionDao(): VideoHeroMediaJunctionDao

    abstract fun ttsCategoryDao(): TTSCategoryDao

    abstract fun categoryDao(): CategoryDao

    abstract fun topicDao(): TopicDao

    abstract fun mastheadDao(): MastheadDao

    abstract fun componentMastheadJunctionDao(): ComponentMastheadJunctionDao
    
    abstract fun socialLinkDao(): SocialLinkDao

    abstract fun menuDao(): MenuDao

    abstract fun storySourceJunctionDao(): StorySourceJunctionDao

    abstract fun astrologyDao(): AstrologyDao
    abstract fun astrologyDetailsDao(): AstrologyDetailsDao

    abstract fun storyTopicJunctionDao(): StoryTopicJunctionDao
    abstract fun videoDao(): VideoDao
    abstract fun videoDetailsDao(): VideoDetailsDao
    abstract fun storyHeroMediaJunctionDao(): StoryHeroMediaJunctionDao
    abstract fun vidSectionDao(): VidSectionDao
    // Each junction DAO here, like this one, works on its own junction table declared in the
    // annotation above.
    abstract fun componentStoryJunctionDao(): ComponentStoryJunctionDao
    abstract fun vidSectionVideoJunctionDao(): VidSectionVideoJunctionDao
    abstract fun componentLiveStreamJunctionDao(): ComponentLiveStreamJunctionDao


    companion object {
        /**
         * Name of the SQLite file in the app's databases directory; changing it makes build open a
         * new empty file while the old one stays on disk with its data.
         */
        private const val DATABASE_NAME = "8WORLD-DB"

        /**
         * Each call builds a separate instance with its own connections over the same file;
         * nothing here caches it, so the caller decides how many exist and shares one where DAOs
         * must see the same transactions.
         */
        fun build(context: Context): AppDatabase {
            // With no addMigrations call, any upgrade from an older stored version has no
            // migration path, so the fallback drops and recreates the tables; dropAllTables =
            // false limits the drop to tables Room manages, leaving other tables in the same file
            // in place. For example, an install at version 35 that opens this version 36 build
            // starts with empty tables.
            return Room
                .databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration(dropAllTables = false) // Wipes db when no migration is available
                .build()
        }
    }
}
