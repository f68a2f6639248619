/*
 * Supplies dependencies to already-created screens: each public inject method passes the fragment
 * or dialog it receives to a private helper, and that helper writes fields into the same object.
 * Most helpers write three base fields: an app manager, an analytics manager and a spotlight
 * manager. Each value is taken from a provider on the app-wide singleton component given to the
 * constructor. A few paths differ: the gallery dialog gets only the analytics manager, the
 * navigation dialog only a topic repository, and the two navigation edit dialogs nothing. The live
 * stream details screen also gets a value from gsonProvider. The ViewModel factory is borrowed
 * from the activity component held by the fragment module.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.BaseFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.ca.cadetails.CADetailFragment;
import com.valnedor.sg.channel8news.ui.main.MainFragment;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment;
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment;
import com.valnedor.sg.channel8news.ui.article.ArticleFragment;
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkFragment;
import com.valnedor.sg.channel8news.ui.BaseDialogFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment;
import com.valnedor.sg.channel8news.ui.main.webview.ErrorFragment;
import com.valnedor.sg.channel8news.ui.splash.AgeRestrictedFragment;
import com.valnedor.sg.channel8news.ui.splash.SplashFragment;
import com.valnedor.sg.channel8news.ui.ca.CAListingFragment;
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment;
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingFragment;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingFragment;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment;
import com.valnedor.sg.channel8news.ui.main.video.VideoFragment;
import com.valnedor.sg.channel8news.ui.main.games.GamesOverviewFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment;
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment;
import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment;

import com.valnedor.sg.channel8news.ui.search.SearchFragment;
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment;
import com.valnedor.sg.channel8news.ui.main.profile.AboutFragment;
import com.valnedor.sg.channel8news.ui.author.AuthorFragment;
import com.valnedor.sg.channel8news.ui.ugc.UgcFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.valnedor.sg.channel8news.ui.main.compose.FastFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditCategoryDialogFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditTopicDialogFragment;
import com.valnedor.sg.channel8news.ui.main.navigation.TemporaryBlankFragment;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment_MembersInjector;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastPlaylistFragment;
import com.valnedor.sg.channel8news.ui.fontsize.AppFontFragment;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment;
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicLandingPageFragment;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsComposeFragment;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyDetailsFragment;
import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment;
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment;
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment;
import com.valnedor.sg.channel8news.ui.main.games.GameArchiveFragment;
import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment;

/**
 * Changes the fragments it is given and keeps no reference to them afterwards, so one instance can
 * fill any number of screens; its only state is the two constructor arguments, both final.
 */
public final class FragmentComponentImpl extends FragmentComponent {
    /**
     * Every injected value comes from a provider field on this component, read on each call.
     * Whether two screens share one object depends on those providers, since get() is called once
     * per field per injection.
     */
    public final com.valnedor.sg.channel8news.MainAppSingletonComponent mainAppSingletonComponent;

    /**
     * Stored as passed in. No injection method reads it, so every value a fragment receives comes
     * from the parent's providers; only the ViewModel factory is taken from its activity component.
     */
    public final FragmentModule fragmentModule;

    /**
     * Stores both arguments without checking them. A null singleton component surfaces later as a
     * NullPointerException on the first inject call, and a null module on the first call to
     * getHiltInternalFactoryFactory.
     */
    public FragmentComponentImpl(com.valnedor.sg.channel8news.MainAppSingletonComponent mainAppSingletonComponent,
          FragmentModule fragmentModuleParam) {
      this.mainAppSingletonComponent = mainAppSingletonComponent;
      this.fragmentModule = fragmentModuleParam;
    }

    /** Fragments take the ViewModel factory of the activity that hosts them. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // activityComponent is read from the module on every call rather than copied here, so the
      // factory comes from whatever component the module holds at that moment.
      return fragmentModule.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Delegates to injectAgeRestrictedFragment2. The argument is filled in place, so the caller
     * reads the fields off its own object and nothing is returned.
     */
    @Override
    public void injectAgeRestrictedFragment(AgeRestrictedFragment ageRestrictedFragment) {
      injectAgeRestrictedFragment2(ageRestrictedFragment);
    }

    /**
     * A second call on the same MainFragment just overwrites each of the three fields with a fresh
     * get() result; nothing here detects repeat injection.
     */
    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    /**
     * There is no guard here: an exception thrown by any provider's get() passes straight out to
     * the caller of this method.
     */
    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    /**
     * Pure delegation; which fields are set is decided in injectCADetailFragment2.
     */
    @Override
    public void injectCADetailFragment(CADetailFragment caDetailFragment) {
      injectCADetailFragment2(caDetailFragment);
    }

    /**
     * Forwards to the three-field helper; on this path the profile screen receives nothing beyond
     * the base set.
     */
    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    /**
     * This entry and injectArticleFragment both end in the same three writes from the same
     * providers.
     */
    @Override
    public void injectSwipeArticleFragment(SwipeArticleFragment swipeArticleFragment) {
      injectSwipeArticleFragment2(swipeArticleFragment);
    }

    @Override
    public void injectArticleFragment(ArticleFragment articleFragment) {
      injectArticleFragment2(articleFragment);
    }

    /**
     * Routed to a helper that uses the dialog injector instead of the fragment one, so this screen
     * gets the analytics manager only.
     */
    @Override
    public void injectGalleryDialog(GalleryDialog galleryDialog) {
      injectGalleryDialog2(galleryDialog);
    }

    /**
     * Delegates to injectBookmarkFragment2; no field beyond the base three is written for this
     * screen.
     */
    @Override
    public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
      injectBookmarkFragment2(bookmarkFragment);
    }

    /**
     * Takes the same three-field path as ErrorFragment, WebViewFragment and
     * GenericWebViewFragment, the other screens from the webview package.
     */
    @Override
    public void injectPageNotFoundFragment(PageNotFoundFragment pageNotFoundFragment) {
      injectPageNotFoundFragment2(pageNotFoundFragment);
    }

    /**
     * Delegates to injectErrorFragment2, which gets the same fields as PageNotFoundFragment.
     */
    @Override
    public void injectErrorFragment(ErrorFragment errorFragment) {
      injectErrorFragment2(errorFragment);
    }

    /**
     * Forwards to injectCAListingFragment2; the listing and the CA detail screen receive identical
     * fields.
     */
    @Override
    public void injectCAListingFragment(CAListingFragment caListingFragment) {
      injectCAListingFragment2(caListingFragment);
    }

    /**
     * Delegates; the synopsis listing gets the base three fields and nothing else.
     */
    @Override
    public void injectSynopsisListingFragment(SynopsisListingFragment synopsisListingFragment) {
      injectSynopsisListingFragment2(synopsisListingFragment);
    }

    /**
     * The parameter list wraps only for line length; the call is the same one-line delegation as
     * its neighbours.
     */
    @Override
    public void injectTopicVideoListingFragment(
        TopicVideoListingFragment topicVideoListingFragment) {
      injectTopicVideoListingFragment2(topicVideoListingFragment);
    }

    /**
     * Delegates to injectTopicListingFragment2, which writes the base fields; the topic repository
     * given to the navigation dialog is not passed to this screen.
     */
    @Override
    public void injectTopicListingFragment(TopicListingFragment topicListingFragment) {
      injectTopicListingFragment2(topicListingFragment);
    }

    /**
     * Forwards to the category listing helper; the category landing screen further down has a
     * separate helper with the same body.
     */
    @Override
    public void injectCategoryListingFragment(CategoryListingFragment categoryListingFragment) {
      injectCategoryListingFragment2(categoryListingFragment);
    }

    /**
     * Delegates to injectSourceListingFragment2 for the usual three writes.
     */
    @Override
    public void injectSourceListingFragment(SourceListingFragment sourceListingFragment) {
      injectSourceListingFragment2(sourceListingFragment);
    }

    /**
     * Delegates; LandingFragment gets the same fields as HomeFragment, MenuFragment and
     * MyFeedFragment.
     */
    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
      injectLandingFragment2(landingFragment);
    }

    /**
     * Forwards to the astrology landing helper; the details screen further down has its own helper
     * with an identical body.
     */
    @Override
    public void injectAstrologyLandingFragment(AstrologyLandingFragment astrologyLandingFragment) {
      injectAstrologyLandingFragment2(astrologyLandingFragment);
    }

    /**
     * Delegates to injectVideoFragment2, which writes only the base fields.
     */
    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
      injectVideoFragment2(videoFragment);
    }

    /**
     * Entry for the games overview; its detail, levels and archive screens near the end all follow
     * the same three-field path.
     */
    @Override
    public void injectGamesOverviewFragment(GamesOverviewFragment gamesOverviewFragment) {
      injectGamesOverviewFragment2(gamesOverviewFragment);
    }

    /**
     * Forwards to injectMyFeedFragment2 for the three manager fields.
     */
    @Override
    public void injectMyFeedFragment(MyFeedFragment myFeedFragment) {
      injectMyFeedFragment2(myFeedFragment);
    }

    /**
     * Delegates to the category landing helper, which matches the category listing helper line for
     * line.
     */
    @Override
    public void injectCategoryLandingFragment(CategoryLandingFragment categoryLandingFragment) {
      injectCategoryLandingFragment2(categoryLandingFragment);
    }

    /**
     * Forwards to injectWebViewFragment2; this screen and GenericWebViewFragment share one field
     * set.
     */
    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    /**
     * Delegates to injectSearchListingFragment2: the same three writes as SearchFragment.
     */
    @Override
    public void injectSearchListingFragment(SearchListingFragment searchListingFragment) {
      injectSearchListingFragment2(searchListingFragment);
    }

    /**
     * Sets the three base fields through BaseFragment_MembersInjector. Each value is fetched just
     * before its write, so the order of these lines is also the order in which the providers are
     * asked.
     */
    private PageNotFoundFragment injectPageNotFoundFragment2(PageNotFoundFragment instance) {
      // First write. If this provider throws, the fragment is left with no field set by this call.
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      // Runs after the app manager is in place; a throw here leaves that field set and the
      // spotlight field unwritten.
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      // Last of the three; once it returns, all base fields hold values from this call.
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      // Returns the argument itself, the same object the caller passed in.
      return instance;
    }

    /**
     * Same three writes in the same order as injectPageNotFoundFragment2; only the parameter type
     * differs.
     */
    private ErrorFragment injectErrorFragment2(ErrorFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Three base writes. With a null instance the first injector call receives null, and the
     * outcome then depends on that injector.
     */
    private CADetailFragment injectCADetailFragment2(CADetailFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Base three fields only; no other value is supplied to this screen.
     */
    private AgeRestrictedFragment injectAgeRestrictedFragment2(AgeRestrictedFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * For a MainFragment this makes three provider calls and three writes. Compare one for the
     * gallery dialog, four for the live stream screen and none for the two navigation edit
     * dialogs.
     */
    private MainFragment injectMainFragment2(MainFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Values are fetched eagerly: all three get() calls happen inside this method, not when the
     * fragment first reads a field.
     */
    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Writes the three base fields in the fixed order: app manager, analytics manager, spotlight
     * manager.
     */
    private BookmarkFragment injectBookmarkFragment2(BookmarkFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Reads the same three providers as every other BaseFragment helper, so any change to the base
     * set must be repeated in each of these helpers by hand.
     */
    private ArticleFragment injectArticleFragment2(ArticleFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Uses BaseDialogFragment_MembersInjector rather than the fragment injector and sets only the
     * analytics manager; the app manager and spotlight providers are never asked on this path.
     */
    private GalleryDialog injectGalleryDialog2(GalleryDialog instance) {
      // This is the only provider call on this path; a throw here leaves the dialog with no field
      // written.
      BaseDialogFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Identical to injectArticleFragment2 apart from the parameter type.
     */
    private SwipeArticleFragment injectSwipeArticleFragment2(SwipeArticleFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Fetched values are written straight into the fragment, with no null check on what a provider
     * returns.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Three base writes. The provider fields are read from mainAppSingletonComponent on every call
     * and never cached in this class.
     */
    private SynopsisListingFragment injectSynopsisListingFragment2(SynopsisListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * The signature wraps for length only; the body is the usual three writes.
     */
    private TopicVideoListingFragment injectTopicVideoListingFragment2(
        TopicVideoListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }
    /**
     * Same body as the topic video listing helper above.
     */
    private TopicListingFragment injectTopicListingFragment2(
        TopicListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Category listing helper with the standard three writes in the standard order.
     */
    private CategoryListingFragment injectCategoryListingFragment2(
        CategoryListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * No dependency specific to this screen is injected, only the base managers.
     */
    private SourceListingFragment injectSourceListingFragment2(
        SourceListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Matches injectCADetailFragment2 line for line.
     */
    private CAListingFragment injectCAListingFragment2(CAListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Landing helper with the three base writes.
     */
    private LandingFragment injectLandingFragment2(LandingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Same three writes as injectAstrologyDetailsFragment2 further down.
     */
    private AstrologyLandingFragment injectAstrologyLandingFragment2(AstrologyLandingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * First of three podcast-package entries in a row; the playlist screen further down follows
     * the same pattern.
     */
    @Override
    public void injectPodcastFragment(PodcastFragment podcastFragment) {
      injectPodcastFragment2(podcastFragment);
    }

    /**
     * Delegates to the tab helper; the tab and PodcastFragment receive identical fields.
     */
    @Override
    public void injectPodcastTabFragment(PodcastTabFragment podcastTabFragment) {
      injectPodcastTabFragment2(podcastTabFragment);
    }

    /**
     * Delegates to injectTtsMainTabFragment2 for the three base fields.
     */
    @Override
    public void injectTtsMainTabFragment(TtsMainTabFragment ttsMainTabFragment) {
      injectTtsMainTabFragment2(ttsMainTabFragment);
    }

    /**
     * Three writes, then a return of the same object.
     */
    private PodcastFragment injectPodcastFragment2(PodcastFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Body identical to the podcast helper above.
     */
    private PodcastTabFragment injectPodcastTabFragment2(PodcastTabFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Three base writes; as elsewhere, the spotlight manager is written last.
     */
    private TtsMainTabFragment injectTtsMainTabFragment2(TtsMainTabFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Nothing beyond the base fields is written.
     */
    private VideoFragment injectVideoFragment2(VideoFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * The three game sub-screen helpers near the end of the class have the same body.
     */
    private GamesOverviewFragment injectGamesOverviewFragment2(GamesOverviewFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * My feed helper with the standard writes.
     */
    private MyFeedFragment injectMyFeedFragment2(MyFeedFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Identical to the category listing helper.
     */
    private CategoryLandingFragment injectCategoryLandingFragment2(CategoryLandingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectHomeFragment2, declared just below the navigation dialog helper.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    /**
     * Delegates to injectMenuFragment2 for the three base fields.
     */
    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    /**
     * Unlike the screens above, this path writes a repository instead of the manager fields.
     */
    @Override
    public void injectNavigationDialogFragment(
        NavigationDialogFragment navigationDialogFragment) {
      injectNavigationDialogFragment2(navigationDialogFragment);
    }

    /** The navigation dialog is not a BaseFragment screen: it takes the topic repository only. */
    private NavigationDialogFragment injectNavigationDialogFragment2(
        NavigationDialogFragment instance) {
      // A direct field write rather than an injector call. With a null instance, Java evaluates
      // the provider's get() first and then throws NullPointerException at the assignment.
      instance.topicRepository = mainAppSingletonComponent.topicRepositoryProvider.get();
      return instance;
    }

    /**
     * Writes the three manager fields, fetched in the usual order.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Same body as the home helper.
     */
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Writes only the three manager fields.
     */
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectFastFragment2 for the base fields.
     */
    @Override
    public void injectFastFragment(FastFragment fastFragment) {
      injectFastFragment2(fastFragment);
    }

    /**
     * Same three writes, in the same order, as the other full helpers.
     */
    private FastFragment injectFastFragment2(FastFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Routes to a helper whose body only returns the dialog, so no field is written on this path.
     */
    @Override
    public void injectNavigationEditCategoryDialogFragment(
        NavigationEditCategoryDialogFragment navigationEditCategoryDialogFragment) {
      injectNavigationEditCategoryDialogFragment2(navigationEditCategoryDialogFragment);
    }

    /**
     * Like the category edit entry above, this leads to a helper that writes nothing.
     */
    @Override
    public void injectNavigationEditTopicDialogFragment(
        NavigationEditTopicDialogFragment navigationEditTopicDialogFragment) {
      injectNavigationEditTopicDialogFragment2(navigationEditTopicDialogFragment);
    }

    /**
     * Although it sits with the navigation dialogs, this screen takes the full three-field path.
     */
    @Override
    public void injectTemporaryBlankFragment(TemporaryBlankFragment temporaryBlankFragment) {
      injectTemporaryBlankFragment2(temporaryBlankFragment);
    }

    /**
     * Returns the dialog unchanged. No provider is asked, so this call cannot fail on the
     * singleton component.
     */
    private NavigationEditCategoryDialogFragment injectNavigationEditCategoryDialogFragment2(
        NavigationEditCategoryDialogFragment instance) {
      return instance;
    }

    /**
     * Same empty body as the category edit helper: the argument comes back with no field set.
     */
    private NavigationEditTopicDialogFragment injectNavigationEditTopicDialogFragment2(
        NavigationEditTopicDialogFragment instance) {
      return instance;
    }

    /**
     * Three base writes; this is the one navigation-package screen that gets the managers.
     */
    private TemporaryBlankFragment injectTemporaryBlankFragment2(TemporaryBlankFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the only helper that writes a fourth field.
     */
    @Override
    public void injectLiveStreamDetailsFragment(LiveStreamDetailsFragment liveStreamDetailsFragment) {
      injectLiveStreamDetailsFragment2(liveStreamDetailsFragment);
    }

    /**
     * Writes the three base fields, then a value from gsonProvider through the live stream's own
     * injector: four provider calls per injection.
     */
    private LiveStreamDetailsFragment injectLiveStreamDetailsFragment2(LiveStreamDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      // Comes after the base writes, so if gsonProvider throws, the three manager fields are
      // already set.
      LiveStreamDetailsFragment_MembersInjector.injectGson(instance, mainAppSingletonComponent.gsonProvider.get());
      return instance;
    }

    /**
     * Delegates to the playlist helper, which gives the same field set as the other
     * podcast-package screens.
     */
    @Override
    public void injectPodcastPlaylistFragment(PodcastPlaylistFragment podcastPlaylistFragment) {
      injectPodcastPlaylistFragment2(podcastPlaylistFragment);
    }

    /**
     * Playlist helper with the standard three writes.
     */
    private PodcastPlaylistFragment injectPodcastPlaylistFragment2(PodcastPlaylistFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectAppFontFragment2 for the manager fields.
     */
    @Override
    public void injectAppFontFragment(AppFontFragment appFontFragment) {
      injectAppFontFragment2(appFontFragment);
    }

    /**
     * Delegates to injectThemeModeFragment2, the same path as the font screen above.
     */
    @Override
    public void injectThemeModeFragment(ThemeModeFragment themeModeFragment) {
      injectThemeModeFragment2(themeModeFragment);
    }

    /**
     * Three writes in the usual order.
     */
    private AppFontFragment injectAppFontFragment2(AppFontFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Identical body to the app font helper.
     */
    private ThemeModeFragment injectThemeModeFragment2(ThemeModeFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Declared here although its entry sits much earlier; Java does not depend on method order.
     */
    private SearchListingFragment injectSearchListingFragment2(SearchListingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the hot topic helper below.
     */
    @Override
    public void injectHotTopicLandingPageFragment(HotTopicLandingPageFragment hotTopicLandingPageFragment) {
      injectHotTopicLandingPageFragment2(hotTopicLandingPageFragment);
    }

    /**
     * Delegates to injectShortsComposeFragment2, which uses the BaseFragment injector like the
     * other screens.
     */
    @Override
    public void injectShortsComposeFragment(ShortsComposeFragment shortsComposeFragment) {
      injectShortsComposeFragment2(shortsComposeFragment);
    }

    /**
     * The three base writes.
     */
    private HotTopicLandingPageFragment injectHotTopicLandingPageFragment2(HotTopicLandingPageFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Same writes as FastFragment, the other screen from a compose package.
     */
    private ShortsComposeFragment injectShortsComposeFragment2(ShortsComposeFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectAboutFragment2; the about screen gets the same fields as ProfileFragment
     * from its package.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    /**
     * About helper with the standard writes.
     */
    private AboutFragment injectAboutFragment2(AboutFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the author helper below.
     */
    @Override
    public void injectAuthorFragment(AuthorFragment authorFragment) {
      injectAuthorFragment2(authorFragment);
    }

    /**
     * Only the three base fields are injected.
     */
    private AuthorFragment injectAuthorFragment2(AuthorFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates; SearchFragment and SearchListingFragment end with identical fields.
     */
    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    /**
     * Search helper with the three base writes.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectUgcFragment2 for the three base fields.
     */
    @Override
    public void injectUgcFragment(UgcFragment ugcFragment) {
      injectUgcFragment2(ugcFragment);
    }

    /**
     * Same order and same providers as the other full helpers.
     */
    private UgcFragment injectUgcFragment2(UgcFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectDramaLandingFragment2; the synopsis listing from the same package gets
     * the same fields.
     */
    @Override
    public void injectDramaLandingFragment(DramaLandingFragment dramaLandingFragment) {
      injectDramaLandingFragment2(dramaLandingFragment);
    }

    /**
     * Drama landing helper with the three base writes.
     */
    private DramaLandingFragment injectDramaLandingFragment2(DramaLandingFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the astrology details helper.
     */
    @Override
    public void injectAstrologyDetailsFragment(AstrologyDetailsFragment astrologyDetailsFragment) {
      injectAstrologyDetailsFragment2(astrologyDetailsFragment);
    }

    /**
     * Identical to the astrology landing helper.
     */
    private AstrologyDetailsFragment injectAstrologyDetailsFragment2(AstrologyDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * First of three game sub-screen entries, each a one-line delegation.
     */
    @Override
    public void injectGameDetailFragment(GameDetailFragment gameDetailFragment) {
      injectGameDetailFragment2(gameDetailFragment);
    }

    /**
     * Same body as the games overview helper.
     */
    private GameDetailFragment injectGameDetailFragment2(GameDetailFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectGameLevelsFragment2.
     */
    @Override
    public void injectGameLevelsFragment(GameLevelsFragment gameLevelsFragment) {
      injectGameLevelsFragment2(gameLevelsFragment);
    }

    /**
     * Game levels helper with the three base writes.
     */
    private GameLevelsFragment injectGameLevelsFragment2(GameLevelsFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to injectGameArchiveFragment2.
     */
    @Override
    public void injectGameArchiveFragment(GameArchiveFragment gameArchiveFragment) {
      injectGameArchiveFragment2(gameArchiveFragment);
    }

    /**
     * Last of the game helpers, with the same writes.
     */
    private GameArchiveFragment injectGameArchiveFragment2(GameArchiveFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the generic web view helper, the last helper in the class.
     */
    @Override
    public void injectGenericWebViewFragment(GenericWebViewFragment genericWebViewFragment) {
      injectGenericWebViewFragment2(genericWebViewFragment);
    }

    /**
     * Three base writes in the fixed order. Adding a field to the base set means adding a line
     * here and in each sibling helper.
     */
    private GenericWebViewFragment injectGenericWebViewFragment2(GenericWebViewFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, mainAppSingletonComponent.appManagerProvider.get());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, mainAppSingletonComponent.analyticsManagerProvider.get());
      BaseFragment_MembersInjector.injectSpotLightManager(instance, mainAppSingletonComponent.spotlightManagerProvider.get());
      return instance;
    }
}
