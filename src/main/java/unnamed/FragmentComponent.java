package unnamed;

import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.ca.cadetails.CADetailFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.MainFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.webview.ErrorFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.splash.AgeRestrictedFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.splash.SplashFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.ca.CAListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.video.VideoFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.games.GamesOverviewFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.games.GameArchiveFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment_GeneratedInjector;

import com.valnedor.sg.channel8news.ui.main.profile.AboutFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.author.AuthorFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.ugc.UgcFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyDetailsFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.valnedor.sg.channel8news.ui.main.compose.FastFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditCategoryDialogFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationEditTopicDialogFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.navigation.TemporaryBlankFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.article.ArticleFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastPlaylistFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.fontsize.AppFontFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.search.SearchFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicLandingPageFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsComposeFragment_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.main.webview.GenericWebViewFragment_GeneratedInjector;

/**
 * The fragment component of MainApp: one per fragment, under its activity's component. It names
 * the injector of every built Hilt fragment and hands those fragments the activity's ViewModel
 * factory.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AgeRestrictedFragment_GeneratedInjector,
        CADetailFragment_GeneratedInjector,
        InboxFragmentInjector,
        InboxTabFragmentInjector,
        MainFragment_GeneratedInjector,
        PageNotFoundFragment_GeneratedInjector,
        ErrorFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        SplashFragment_GeneratedInjector,
        SwipeArticleFragment_GeneratedInjector,
        CAListingFragment_GeneratedInjector,
        SynopsisListingFragment_GeneratedInjector,
        LandingFragment_GeneratedInjector,
        AstrologyLandingFragment_GeneratedInjector,
        VideoFragment_GeneratedInjector,
        GamesOverviewFragment_GeneratedInjector,
        MyFeedFragment_GeneratedInjector,
        CategoryLandingFragment_GeneratedInjector,
        TopicVideoListingFragment_GeneratedInjector,
        TopicListingFragment_GeneratedInjector,
        CategoryListingFragment_GeneratedInjector,
        SourceListingFragment_GeneratedInjector,
        PodcastFragment_GeneratedInjector,
        PodcastTabFragment_GeneratedInjector,
        TtsMainTabFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        MenuFragment_GeneratedInjector,
        NavigationDialogFragment_GeneratedInjector,
        WebViewFragment_GeneratedInjector,
        FastFragment_GeneratedInjector,
        NavigationEditCategoryDialogFragment_GeneratedInjector,
        NavigationEditTopicDialogFragment_GeneratedInjector,
        TemporaryBlankFragment_GeneratedInjector,
        LiveStreamDetailsFragment_GeneratedInjector,
        ArticleFragment_GeneratedInjector,
        GalleryDialog_GeneratedInjector,
        PodcastPlaylistFragment_GeneratedInjector,
        AppFontFragment_GeneratedInjector,
        ThemeModeFragment_GeneratedInjector,
        BookmarkFragment_GeneratedInjector,
        SearchListingFragment_GeneratedInjector,
        HotTopicLandingPageFragment_GeneratedInjector,
        ShortsComposeFragment_GeneratedInjector,
        GameDetailFragment_GeneratedInjector,
        GameLevelsFragment_GeneratedInjector,
        GameArchiveFragment_GeneratedInjector,
        AboutFragment_GeneratedInjector,
        AuthorFragment_GeneratedInjector,
        SearchFragment_GeneratedInjector,
        UgcFragment_GeneratedInjector,
        DramaLandingFragment_GeneratedInjector,
        AstrologyDetailsFragment_GeneratedInjector,
        GenericWebViewFragment_GeneratedInjector,
        GeneratedComponent {
}
