/*
 * Declares the Koin definitions the app resolves at run time, in four modules. cmsModule wires
 * content use cases and screen ViewModels, apiModule wires user, analytics, sign-in and two
 * Retrofit services, and the last two declare nothing. Nothing is built until requested: a single
 * is created on first request and then shared for the life of the Koin container, a factory
 * creates a new instance on every request, and a viewModel creates one per ViewModelStore owner.
 * Each get() resolves by the type its constructor parameter declares and searches every loaded
 * module, so a dependency here may come from another module.
 */
package com.valnedor.sg.channel8news.di

import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.sg.channel8news.MainViewModel
import com.valnedor.sg.channel8news.core.service.content.ContentRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.article.BookmarkArticlesUseCase
import com.valnedor.sg.channel8news.core.usecase.category.GetSubCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.category.SubCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.content.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.mixedlist.GetMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.program.MixedListUseCase as ProgramsUseCase
import com.valnedor.sg.channel8news.ui.programs.ProgramsScheduleViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.ProgramsSectionViewModel
import com.valnedor.sg.channel8news.core.usecase.tag.TagUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowUseCase
import com.valnedor.sg.channel8news.core.usecase.user.TagFollowIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnfollowUseCase
import com.valnedor.sg.channel8news.core.usecase.user.MeRewardsUseCase
import com.valnedor.sg.channel8news.data.remote.service.MeRewardsService
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UserRepository
import com.valnedor.sg.channel8news.core.usecase.feed.FeedItemUseCase
import com.valnedor.sg.channel8news.core.usecase.news.ListStringUseCase
import com.valnedor.sg.channel8news.core.usecase.news.TopLatestNewsMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.EpisodeTitlesUseCase
import com.valnedor.sg.channel8news.core.usecase.news.MixedListUseCase as NewsMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastCategoriesUseCase
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.usecase.article.RelatedTagsUseCase
import com.valnedor.sg.channel8news.data.interactor.livebulletin.TodayRepository
import com.valnedor.sg.channel8news.data.interactor.livebulletin.YesterdayRepository
import com.valnedor.sg.channel8news.domain.usecase.content.EntertainmentLifestyleMixedListUseCase
import com.valnedor.sg.channel8news.interactor.usecase.article.ArticlePagerUseCase
import com.valnedor.sg.channel8news.ui.bookmarks.BookmarksViewModel
import com.valnedor.sg.channel8news.ui.livebulletin.LiveBulletinViewModel
import com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle.EntertainmentLifestyleViewModel
import com.valnedor.sg.channel8news.ui.tag.TagViewModel
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerLatestViewModel
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerViewModel
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerVodcastViewModel
import com.valnedor.sg.channel8news.ui.news.generalelectionservice.GeneralElectionServiceViewModel
import com.valnedor.sg.channel8news.ui.news.latestnews.LatestNewsViewModel
import com.valnedor.sg.channel8news.ui.news.topnews.TopLatestNewsViewModel
import com.valnedor.sg.channel8news.ui.section.category.AllCategoryArticlePagerViewModel
import com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories.AllSubCategoriesSectionViewModel
import com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory.SubCategorySectionViewModel
import com.valnedor.sg.channel8news.ui.section.category.ParentCategorySectionViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.AllVodcastPagerViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.AllVideoArticlesSectionViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.VideoArticleCategorySectionViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.VodcastCategoryPagerViewModel
import com.valnedor.sg.channel8news.usecase.section.pager.VodcastPagerUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.mixedlist.MixedListUseCase as VodcastCategoryMixedListUseCase
import com.valnedor.sg.channel8news.usecase.section.category.VodcastCategoriesUseCase as VodcastCategoryListUseCase
import com.valnedor.sg.channel8news.data.usecase.vodcast.VodcastUseCase
import com.valnedor.sg.channel8news.data.usecase.vodcast.VodcastRepository
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeUseCase
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeTypeUseCase
import com.valnedor.sg.channel8news.core.usecase.episode.CustomSectionUseCase
import com.valnedor.sg.channel8news.ui.news.vodcast.VodcastCaViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.VodcastSectionViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.AllVodcastsSectionViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.VodcastCategorySectionViewModel
import com.valnedor.sg.channel8news.ui.vodcastdetails.VodcastDetailsViewModel
import com.valnedor.sg.channel8news.ui.episode.EpisodeDetailsViewModel
import com.valnedor.sg.channel8news.core.usecase.programs.ProgramUseCase
import com.valnedor.sg.channel8news.ui.programs.ProgramDetailsViewModel
import com.valnedor.sg.channel8news.core.usecase.ads.AdUseCase
import com.valnedor.sg.channel8news.core.usecase.altetra.AltetraContentUseCase
import com.valnedor.sg.channel8news.core.usecase.altetra.ContentSaveUseCase
import com.valnedor.sg.channel8news.core.usecase.article.ArticleByPathUseCase
import com.valnedor.sg.channel8news.core.usecase.article.CachedArticleUseCase
import com.valnedor.sg.channel8news.core.usecase.article.ImagesUseCase
import com.valnedor.sg.channel8news.core.usecase.content.MostPopularNewsUseCase
import com.valnedor.sg.channel8news.core.usecase.featured.FeaturedContentUseCase
import com.valnedor.sg.channel8news.core.usecase.outbrain.OutbrainContentUseCase
import com.valnedor.sg.channel8news.core.usecase.search.SearchRepository
import com.valnedor.sg.channel8news.core.usecase.specialreport.SpecialReportRepository
import com.valnedor.sg.channel8news.core.usecase.tags.TagsUseCase
import com.valnedor.sg.channel8news.core.usecase.topic.TopicsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.GetFollowedSpecialReportIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.LogoutUseCase
import com.valnedor.sg.channel8news.core.usecase.user.NewsletterUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SpecialReportsUseCase
import com.valnedor.sg.channel8news.content.network.NewsletterService
import com.valnedor.sg.channel8news.ui.articledetails.ArticleDetailsViewModel
import com.valnedor.sg.channel8news.ui.eightworld.EightWorldViewModel
import com.valnedor.sg.channel8news.ui.news.generalelection.GeneralElectionViewModel
import com.valnedor.sg.channel8news.ui.news.mostpopular.MostPopularNewsViewModel
import com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory.AllSubCategoryArticlePagerViewModel
import com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel
import com.valnedor.sg.channel8news.ui.specialreport.SpecialReportsViewModel
import com.valnedor.sg.channel8news.ui.userprofile.FollowedTagsViewModel
import com.valnedor.sg.channel8news.ui.userprofile.UserProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Koin generation's modules, which MyApplication starts. Each holds what the built Koin
 * classes ask for: CMS content, the app's own API and services, Cxense (Altetra) content and
 * sign-in.
 */
val cmsModule = module {
    // One CmsSource is shared by every definition that asks for that type, so whatever it holds is
    // shared across screens too.
    single { CmsSource() }
    // Each factory like this builds a fresh use case per request. Its single get() is filled by
    // whichever definition matches the constructor's parameter type.
    factory { ListStringUseCase(get()) }
    factory { RelatedTagsUseCase(get()) }
    factory { EpisodeTitlesUseCase(get()) }
    factory { VodcastMixedListUseCase(get()) }
    factory { VodcastCategoryUseCase(get()) }
    // The aliased imports ProgramsUseCase, NewsMixedListUseCase, VodcastCategoryMixedListUseCase
    // and VodcastCategoryListUseCase are separate classes whose simple names clash with other
    // imports. Each definition registers under its real class, so requesting one never yields
    // another.
    factory { VodcastCategoryMixedListUseCase(get()) }
    // This is the section-category class, kept apart from the core.usecase.vodcast
    // VodcastCategoriesUseCase registered further down.
    factory { VodcastCategoryListUseCase(get()) }
    factory { VodcastUseCase(get()) }
    factory { VodcastRepository(get()) }
    factory { EpisodeUseCase(get()) }
    factory { EpisodeTypeUseCase(get()) }
    factory { CustomSectionUseCase(get()) }
    // The number of get() calls must match the constructor's parameter count, nine here, or
    // compilation fails. A parameter type with no definition fails only when the ViewModel is
    // first requested.
    viewModel { VodcastCaViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { VodcastSectionViewModel(get(), get()) }
    viewModel { AllVodcastsSectionViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { VodcastCategorySectionViewModel(get(), get(), get(), get()) }
    viewModel { VodcastDetailsViewModel(get(), get(), get(), get()) }
    viewModel { EpisodeDetailsViewModel(get(), get(), get(), get(), get()) }
    factory { ProgramUseCase(get()) }
    // Order inside a module does not matter, because nothing is built until requested. A viewModel
    // may be declared before or after the definitions it needs.
    viewModel { ProgramDetailsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { VodcastPagerUseCase(get()) }
    factory { ArticlePagerUseCase(get()) }
    // This is the core.usecase.vodcast class. The section-category one is registered above under
    // its alias.
    factory { VodcastCategoriesUseCase(get()) }
    viewModel { ArticlePagerLatestViewModel(get()) }
    viewModel { ArticlePagerViewModel(get()) }
    viewModel { ArticlePagerVodcastViewModel(get()) }
    viewModel { AllVodcastPagerViewModel(get()) }
    viewModel { AllCategoryArticlePagerViewModel(get()) }
    viewModel { VodcastCategoryPagerViewModel(get()) }
    // Without an alias, MixedListUseCase here is the core.usecase.content class.
    factory { MixedListUseCase(get()) }
    factory { ContentRepository(get()) }
    // As a viewModel definition, MainViewModel is created once per ViewModelStore owner that
    // requests it, not once for the whole app.
    viewModel { MainViewModel(get()) }
    factory { NewsMixedListUseCase(get()) }
    factory { GetMixedListUseCase(get()) }
    factory { ParentCategoriesUseCase(get()) }
    factory { ParentCategoryUseCase(get()) }
    factory { SubCategoriesUseCase(get()) }
    factory { GetSubCategoryUseCase(get()) }
    // Takes two dependencies, and both are resolved again each time one of these use cases is
    // built.
    factory { BookmarkArticlesUseCase(get(), get()) }
    factory { EntertainmentLifestyleMixedListUseCase(get()) }
    factory { TagUseCase(get()) }
    viewModel { BookmarksViewModel(get(), get(), get(), get(), get()) }
    viewModel { EntertainmentLifestyleViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each of its eleven dependencies is resolved when the ViewModel is created. Factories among
    // them are built anew for it, while singles are shared.
    viewModel { TagViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { TopLatestNewsMixedListUseCase(get()) }
    factory { FeedItemUseCase(get()) }
    // TodayRepository and YesterdayRepository are factories, so no instance of either is shared
    // between requesters.
    factory { TodayRepository(get()) }
    factory { YesterdayRepository(get()) }
    viewModel { LiveBulletinViewModel(get(), get(), get(), get()) }
    viewModel { TopLatestNewsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AllVideoArticlesSectionViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { VideoArticleCategorySectionViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AllSubCategoriesSectionViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SubCategorySectionViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ParentCategorySectionViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { LatestNewsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { GeneralElectionServiceViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // ProgramsUseCase is the core.usecase.program MixedListUseCase under its alias.
    factory { ProgramsUseCase(get()) }
    viewModel { ProgramsScheduleViewModel(get(), get(), get()) }
    viewModel { ProgramsSectionViewModel(get(), get(), get()) }
    factory { SpecialReportRepository(get()) }
    factory { TopicsUseCase(get()) }
    viewModel { SpecialReportsViewModel(get(), get()) }
    factory { TagsUseCase(get(), get()) }
    factory { SpecialReportsUseCase(get(), get()) }
    factory { GetFollowedSpecialReportIdsUseCase(get()) }
    viewModel { FollowedTagsViewModel(get(), get(), get(), get(), get()) }
    viewModel { UserProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { FeaturedContentUseCase(get()) }
    viewModel { EightWorldViewModel(get(), get(), get(), get()) }
    factory { MostPopularNewsUseCase(get()) }
    factory { AltetraContentUseCase(get()) }
    viewModel { MostPopularNewsViewModel(get(), get(), get(), get(), get()) }
    factory { SearchRepository(get()) }
    viewModel { GeneralElectionViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Besides CmsSource, this is the only single in the module, so every requester shares one
    // ArticleByPathUseCase for the container's lifetime.
    single { ArticleByPathUseCase(get()) }
    factory { CachedArticleUseCase(get()) }
    factory { ImagesUseCase(get()) }
    // With fourteen get() calls this has the most dependencies of any definition here. Factories
    // among them are built anew for each ArticleDetailsViewModel.
    viewModel { ArticleDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AllSubCategoryArticlePagerViewModel(get()) }
    viewModel { GalleryViewModel(get()) }
}

/**
 * The analytics objects, MCMobileSSO, UserRepository and both Retrofit services are singles, so
 * each exists once and is shared. The use cases between them are factories.
 */
val apiModule = module {
    // AnalyticsTracker and AnalyticsRepository take no arguments and are built on first request,
    // then reused.
    single { AnalyticsTracker() }
    single { AnalyticsRepository() }
    // One MCMobileSSO for the whole container, so every requester shares the same instance and
    // whatever it holds.
    single { MCMobileSSO() }
    // androidContext() returns the Context given when Koin was started and throws if none was
    // given. This single can therefore only be built after startup registered a context.
    single { UserRepository(androidContext(), get()) }
    factory { SessionUseCase(get()) }
    // The bookmark use cases are factories, so each requester gets its own instance.
    factory { BookmarkedIdsUseCase(get()) }
    factory { BookmarkUseCase(get()) }
    factory { UnbookmarkUseCase(get()) }
    // Builds a Retrofit instance used only for MeRewardsService and registers the generated
    // service as a single keyed by that interface. The base URL is read from the meconnect.url
    // system property on first request only, and the fixed fallback is used when the property is
    // unset. A property value with a path must end in a slash, or Retrofit rejects it.
    single {
        Retrofit.Builder().baseUrl(System.getProperty("meconnect.url") ?: "http://127.0.0.1:8787/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MeRewardsService::class.java)
    }
    factory { MeRewardsUseCase(get()) }
    factory { TagFollowIdsUseCase(get()) }
    factory { FollowUseCase(get()) }
    factory { UnfollowUseCase(get()) }
    factory { LogoutUseCase(get()) }
    // AdUseCase, ContentSaveUseCase and OutbrainContentUseCase take no dependencies, and as
    // factories each request builds a new instance.
    factory { AdUseCase() }
    factory { ContentSaveUseCase() }
    factory { OutbrainContentUseCase() }
    // A second, separate Retrofit for NewsletterService reads channel8news.api.url with the same
    // fallback. The two Retrofit singles do not clash because each is keyed by its own service
    // interface type.
    single {
        Retrofit.Builder().baseUrl(System.getProperty("channel8news.api.url") ?: "http://127.0.0.1:8787/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NewsletterService::class.java)
    }
    factory { NewsletterUseCase(get()) }
}

/**
 * Declares no definitions.
 */
val altetraModule = module { }

/**
 * Also empty, so loading it registers nothing.
 */
val trueCallerModule = module { }
