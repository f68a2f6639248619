/*
 * Supplies the app's database to Dagger. provideDatabase builds one AppDatabase from a Context
 * through AppDatabase.build. Every other provider takes that AppDatabase as its parameter, so
 * Dagger resolves the database first and then asks it for one DAO. Each binding is keyed by its
 * return type, so injecting AdDisplayDao, StoryDao or any other type here reaches the same
 * database anywhere in a component. All providers are @Singleton, so within a singleton-scoped
 * component each method runs at most once and its result is reused. provideTransactionExecutor
 * wraps the same database in DefaultRoomTransactionExecutor and exposes it as the
 * RoomTransactionExecutor interface.
 */
package com.valnedor.sg.channel8news.di.module

import android.content.Context

import com.valnedor.sg.channel8news.content.database.AppDatabase
import com.valnedor.sg.channel8news.content.database.DefaultRoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.AdDisplayDao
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

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Declared as a Kotlin object, so it holds no state. The order in which the methods are declared
 * has no effect, because Dagger orders the calls by their parameter dependencies, not by where
 * they appear in the file.
 */
@Module
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAdDisplayDao(db: AppDatabase): AdDisplayDao {
        // The AppDatabase parameter is the singleton from provideDatabase. Because this method is
        // also @Singleton, adDisplayDao() is called at most once per component. The DAO providers
        // below all follow this same shape with a different accessor.
        return db.adDisplayDao()
    }

    @Provides
    @Singleton
    fun provideAstrologyDao(db: AppDatabase): AstrologyDao {
        return db.astrologyDao()
    }

    @Provides
    @Singleton
    fun provideAstrologyDetailsDao(db: AppDatabase): AstrologyDetailsDao {
        return db.astrologyDetailsDao()
    }

    @Provides
    @Singleton
    fun provideAuthorDao(db: AppDatabase): AuthorDao {
        return db.authorDao()
    }

    @Provides
    @Singleton
    fun provideBookmarkDao(db: AppDatabase): BookmarkDao {
        return db.bookmarkDao()
    }

    @Provides
    @Singleton
    fun provideBreakingNewsDao(db: AppDatabase): BreakingNewsDao {
        return db.breakingNewsDao()
    }

    @Provides
    @Singleton
    fun provideBundleDao(db: AppDatabase): BundleDao {
        return db.bundleDao()
    }

    @Provides
    @Singleton
    fun provideCategoryDao(db: AppDatabase): CategoryDao {
        return db.categoryDao()
    }

    @Provides
    @Singleton
    fun provideCiaDataObjectDao(db: AppDatabase): CiaDataObjectDao {
        return db.ciaDataObjectDao()
    }

    @Provides
    @Singleton
    fun provideCiaObjectDataItemCIAJunctionDao(db: AppDatabase): CiaObjectDataItemCIAJunctionDao {
        // Like every junction provider here, it returns whatever the accessor yields, and this
        // module adds no setup of its own.
        return db.ciaObjectDataItemCIAJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentAdDisplayJunctionDao(db: AppDatabase): ComponentAdDisplayJunctionDao {
        return db.componentAdDisplayJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentBundleDao(db: AppDatabase): ComponentBundleJunctionDao {
        return db.componentBundleJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentCiaObjectDataJunctionDao(db: AppDatabase): ComponentCiaObjectDataJunctionDao {
        return db.componentCiaObjectDataJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentDao(db: AppDatabase): ComponentDao {
        return db.componentDao()
    }

    @Provides
    @Singleton
    fun provideComponentLiveStreamJunctionDao(db: AppDatabase): ComponentLiveStreamJunctionDao {
        return db.componentLiveStreamJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentMastheadJunctionDao(db: AppDatabase): ComponentMastheadJunctionDao {
        return db.componentMastheadJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentMenuJunctionDao(db: AppDatabase): ComponentHotTopicJunctionDao {
        // Binds ComponentHotTopicJunctionDao through the accessor componentMenuJunctionDao. Dagger
        // matches on the return type, so code that injects ComponentHotTopicJunctionDao receives
        // this object, and renaming the method changes nothing for callers.
        return db.componentMenuJunctionDao()
    }

    @Provides
    @Singleton
    fun provideComponentStoryJunctionDao(db: AppDatabase): ComponentStoryJunctionDao {
        return db.componentStoryJunctionDao()
    }

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase {
        // The only provider here that does not depend on AppDatabase. It needs a Context, which
        // this module does not bind, so the component must supply one or Dagger fails at compile
        // time. Being @Singleton, build runs once per component, so every DAO and the transaction
        // executor share this instance.
        return AppDatabase.build(context)
    }

    @Provides
    @Singleton
    fun provideFastReadDao(db: AppDatabase): FastReadDao {
        // FastReadDao and InboxDao come from the unnamed package rather than the dao package, yet
        // they are obtained from the same AppDatabase in the same way.
        return db.fastReadDao()
    }

    @Provides
    @Singleton
    fun provideHeroGalleryDao(db: AppDatabase): HeroGalleryDao {
        return db.heroGalleryDao()
    }

    @Provides
    @Singleton
    fun provideHeroVideoDao(db: AppDatabase): HeroVideoDao {
        return db.heroVideoDao()
    }

    @Provides
    @Singleton
    fun provideHotTopic(db: AppDatabase): HotTopicDao {
        // The method name lacks the Dao suffix; the bound type is HotTopicDao.
        return db.hotTopicDao()
    }

    @Provides
    @Singleton
    fun provideHotTopicArticleDao(db: AppDatabase): HotTopicArticleDao {
        return db.hotTopicArticleDao()
    }

    @Provides
    @Singleton
    fun provideInboxDao(db: AppDatabase): InboxDao {
        return db.inboxDao()
    }

    @Provides
    @Singleton
    fun provideItemCIADao(db: AppDatabase): ItemCIADao {
        // The accessor on AppDatabase is named itemCIADaoDao; the bound type is ItemCIADao.
        return db.itemCIADaoDao()
    }

    @Provides
    @Singleton
    fun provideLandingPageComponentJunctionDao(db: AppDatabase): LandingPageComponentJunctionDao {
        return db.landingPageComponentJunctionDao()
    }

    @Provides
    @Singleton
    fun provideLandingPageDao(db: AppDatabase): LandingPageDao {
        return db.landingPageDao()
    }

    @Provides
    @Singleton
    fun provideLiveStreamJunctionDao(db: AppDatabase): LiveStreamDao {
        // Despite the method name, the bound type is LiveStreamDao. ComponentLiveStreamJunctionDao
        // is supplied separately by provideComponentLiveStreamJunctionDao.
        return db.liveStreamDao()
    }

    @Provides
    @Singleton
    fun provideMastheadDao(db: AppDatabase): MastheadDao {
        return db.mastheadDao()
    }

    @Provides
    @Singleton
    fun provideMenuDao(db: AppDatabase): MenuDao {
        return db.menuDao()
    }

    @Provides
    @Singleton
    fun provideNavigationMenuDao(db: AppDatabase): NavigationMenuDao {
        return db.navigationMenuDao()
    }

    @Provides
    @Singleton
    fun provideSocialLinkDao(db: AppDatabase): SocialLinkDao {
        return db.socialLinkDao()
    }

    @Provides
    @Singleton
    fun provideSourceDao(db: AppDatabase): SourceDao {
        return db.sourceDao()
    }

    @Provides
    @Singleton
    fun provideSpecialReportDao(db: AppDatabase): SpecialReportDao {
        return db.specialReportDao()
    }

    @Provides
    @Singleton
    fun provideSponsorDao(db: AppDatabase): SponsorDao {
        return db.sponsorDao()
    }

    @Provides
    @Singleton
    fun provideStoryAuthorJunctionDao(db: AppDatabase): StoryAuthorJunctionDao {
        return db.storyAuthorJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStoryCategoryJunctionDao(db: AppDatabase): StoryCategoryJunctionDao {
        return db.storyCategoryJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStoryDao(db: AppDatabase): StoryDao {
        return db.storyDao()
    }

    @Provides
    @Singleton
    fun provideStoryGalleryJunctionDao(db: AppDatabase): StoryHeroGalleryJunctionDao {
        // The method name drops Hero, but the bound type is StoryHeroGalleryJunctionDao.
        return db.storyHeroGalleryJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStoryHeroMediaJunctionDao(db: AppDatabase): StoryHeroMediaJunctionDao {
        return db.storyHeroMediaJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStoryHeroVideoJunctionDao(db: AppDatabase): StoryHeroVideoJunctionDao {
        return db.storyHeroVideoJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStorySourceJunctionDao(db: AppDatabase): StorySourceJunctionDao {
        return db.storySourceJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStorySponsorJunctionDao(db: AppDatabase): StorySponsorJunctionDao {
        return db.storySponsorJunctionDao()
    }

    @Provides
    @Singleton
    fun provideStoryTopicJunctionDao(db: AppDatabase): StoryTopicJunctionDao {
        return db.storyTopicJunctionDao()
    }

    @Provides
    @Singleton
    fun provideTTSCategoryDao(db: AppDatabase): TTSCategoryDao {
        return db.ttsCategoryDao()
    }

    @Provides
    @Singleton
    fun provideTTSPlaylistDao(db: AppDatabase): TtsPlaylistDao {
        // The type name TtsPlaylistDao differs in case from the method name, and injection sites
        // must use TtsPlaylistDao.
        return db.ttsPlaylistDao()
    }

    @Provides
    @Singleton
    fun provideTopicDao(db: AppDatabase): TopicDao {
        return db.topicDao()
    }

    @Provides
    @Singleton
    fun provideTransactionExecutor(db: AppDatabase): RoomTransactionExecutor {
        // A new DefaultRoomTransactionExecutor is created around the singleton database, and
        // @Singleton keeps that one executor for the component's life. Callers depend on the
        // RoomTransactionExecutor interface, so the implementation can change here without
        // touching them, as long as it is given the same AppDatabase the DAOs use.
        return DefaultRoomTransactionExecutor(db)
    }

    @Provides
    @Singleton
    fun provideVidSectionDao(db: AppDatabase): VidSectionDao {
        return db.vidSectionDao()
    }

    @Provides
    @Singleton
    fun provideVidSectionVideoJunctionDao(db: AppDatabase): VidSectionVideoJunctionDao {
        return db.vidSectionVideoJunctionDao()
    }

    @Provides
    @Singleton
    fun provideVideoDao(db: AppDatabase): VideoDao {
        return db.videoDao()
    }

    @Provides
    @Singleton
    fun provideVideoDetailsDao(db: AppDatabase): VideoDetailsDao {
        return db.videoDetailsDao()
    }

    @Provides
    @Singleton
    fun provideVideoHeroMediaDao(db: AppDatabase): HeroMediaDao {
        // Binds HeroMediaDao through the accessor videoHeroMediaDao. This is the only provider of
        // HeroMediaDao in the module, so a second provider returning that type would cause a
        // duplicate-binding error.
        return db.videoHeroMediaDao()
    }

    @Provides
    @Singleton
    fun provideVideoHeroMediaJunctionDao(db: AppDatabase): VideoHeroMediaJunctionDao {
        // VideoHeroMediaJunctionDao is a different type from HeroMediaDao above, so both bindings
        // coexist. Adding a DAO means adding an accessor on AppDatabase and one provider here with
        // a unique return type.
        return db.videoHeroMediaJunctionDao()
    }
}
