/*
 * Registers fragment classes with dagger-android so each can be given its dependencies at runtime.
 * For every abstract method, Dagger generates at compile time a subcomponent for the returned
 * fragment type and enters that subcomponent's injector factory into the map that the
 * dagger-android injector consults, keyed by the fragment's class. The methods are never called;
 * only their annotations and return types matter. Each injection builds a fresh subcomponent, so
 * @FragmentScope bindings are shared within one fragment instance and never between fragments.
 */
package com.valnedor.sg.channel8news.di.module

import com.valnedor.sg.channel8news.di.scope.FragmentScope
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment
import com.valnedor.sg.channel8news.ui.article.ArticleFragment
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.astrology.AstrologyDetailsFragment
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment
import com.valnedor.sg.channel8news.ui.author.AuthorFragment
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkFragment
import com.valnedor.sg.channel8news.ui.ca.CAListingFragment
import com.valnedor.sg.channel8news.ui.ca.cadetails.CADetailFragment
import com.valnedor.sg.channel8news.ui.fontsize.AppFontFragment
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog
import com.valnedor.sg.channel8news.ui.gallery.GalleryFragment
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicLandingPageFragment
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment
import com.valnedor.sg.channel8news.ui.main.MainFragment
import com.valnedor.sg.channel8news.ui.main.compose.FastFragment
import com.valnedor.sg.channel8news.ui.main.games.GameArchiveFragment
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment
import com.valnedor.sg.channel8news.ui.main.games.GamesOverviewFragment
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditCategoryDialogFragment
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditTopicDialogFragment
import com.valnedor.sg.channel8news.ui.main.navigation.TemporaryBlankFragment
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastPlaylistFragment
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment
import com.valnedor.sg.channel8news.ui.main.profile.AboutFragment
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment
import com.valnedor.sg.channel8news.ui.main.video.VideoFragment
import com.valnedor.sg.channel8news.ui.main.webview.ErrorFragment
import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment
import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment
import com.valnedor.sg.channel8news.ui.search.SearchFragment
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoFragment
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment
import com.valnedor.sg.channel8news.ui.splash.AgeRestrictedFragment
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment
import com.valnedor.sg.channel8news.ui.ugc.UgcFragment
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it only declares bindings: Dagger never instantiates it, and it has no effect
 * unless a component includes it.
 */
@Module
abstract class ActivityModule {

    /**
     * Entries are kept in alphabetical order of method name, each in the same three-line form.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAboutFragment(): AboutFragment

    /**
     * No modules argument is given, so this subcomponent adds no bindings of its own and takes
     * everything it injects from its parent graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAgeRestrictedFragment(): AgeRestrictedFragment

    /**
     * The return type is the only thing Dagger uses as the key, and it must be a concrete class
     * without type parameters.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAppFontFragment(): AppFontFragment

    /**
     * Listing the same fragment class twice would put two entries under one map key, which Dagger
     * rejects at compile time.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeArticleFragment(): ArticleFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAstrologyDetailsFragment(): AstrologyDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAstrologyLandingFragment(): AstrologyLandingFragment

    /**
     * Nothing is injected until the fragment asks the dagger-android injector for its
     * dependencies; this entry only lets that request find a factory.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAuthorFragment(): AuthorFragment

    /**
     * Removing an entry still compiles, but that fragment's injection request then fails at
     * runtime because no injector factory is bound for its class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBookmarkFragment(): BookmarkFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCADetailFragment(): CADetailFragment

    /**
     * The lookup uses the fragment's exact runtime class, so a subclass of CAListingFragment would
     * not match this entry and would need its own.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCAListingFragment(): CAListingFragment

    /**
     * Fragments from the same listing package are registered separately; sharing a package or
     * parent class does not share an injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCategoryLandingFragment(): CategoryLandingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCategoryListingFragment(): CategoryListingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDramaLandingFragment(): DramaLandingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeErrorFragment(): ErrorFragment

    /**
     * FastFragment lives in the compose package, but it is registered the same way, since a
     * class's package plays no part in the key.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFastFragment(): FastFragment

    /**
     * GalleryDialog and GalleryFragment are separate keys, each injected through its own
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGalleryDialog(): GalleryDialog

    /**
     * The method name plays no part in the binding; the key here is GalleryFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGalleryDialogFragment(): GalleryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGameArchiveFragment(): GameArchiveFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGameDetailFragment(): GameDetailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGameLevelsFragment(): GameLevelsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGamesOverviewFragment(): GamesOverviewFragment

    /**
     * GenericWebViewFragment and WebViewFragment are distinct keys; injecting one never touches
     * the other's subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeGenericWebViewFragment(): GenericWebViewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeHotTopicLandingPageFragment(): HotTopicLandingPageFragment


    /**
     * InboxFragment and InboxTabFragment come from the inbox package rather than ui, yet are wired
     * exactly like the rest.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInboxFragment(): InboxFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInboxTabFragment(): InboxTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLandingFragment(): LandingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLiveStreamDetailsFragment(): LiveStreamDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMainFragment(): MainFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMenuFragment(): MenuFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMyFeedFragment(): MyFeedFragment

    /**
     * Each of the three navigation dialogs needs its own entry, just as a plain fragment does.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNavigationEditCategoryDialogFragment(): NavigationEditCategoryDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNavigationEditTopicDialogFragment(): NavigationEditTopicDialogFragment

    /**
     * Registers NavigationDialogFragment; the shorter method name has no effect on the key.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNavigationFragment(): NavigationDialogFragment

    /**
     * The three podcast fragments are keyed separately, so a tab and its parent screen never share
     * scoped instances.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePodcastFragment(): PodcastFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePodcastPlaylistFragment(): PodcastPlaylistFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributePodcastTabFragment(): PodcastTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProfileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSearchFragment(): SearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSearchListingFragment(): SearchListingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeShortsVideoFragment(): ShortsVideoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSourceListingFragment(): SourceListingFragment

    /**
     * Splash and AgeRestricted share a package but still each need their own entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSplashFragment(): SplashFragment

    /**
     * SwipeArticleFragment does not reuse ArticleFragment's entry, because each injection looks up
     * the injected object's own runtime class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSwipeArticleFragment(): SwipeArticleFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSynopsisListingFragment(): SynopsisListingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTemporaryBlankFragment(): TemporaryBlankFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTopicListingFragment(): TopicListingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTopicVideoListingFragment(): TopicVideoListingFragment

    /**
     * TtsMainTabFragment sits in the podcast package; its key is its class alone.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTtsMainTabFragment(): TtsMainTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeUgcFragment(): UgcFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeVideoFragment(): VideoFragment

    /**
     * Registers ThemeModeFragment under a method named for view mode; only the return type decides
     * the key.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeViewModeFragment(): ThemeModeFragment

    /**
     * Any new fragment that requests injection must be added here, or its request fails at runtime
     * as described above.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeWebViewFragment(): WebViewFragment
}
