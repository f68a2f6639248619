package com.valnedor.sg.channel8news;

import com.valnedor.sg.channel8news.auth.AuthViewModel_Factory;
import com.valnedor.sg.channel8news.ui.author.AuthorViewModel_Factory;
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel_Factory;
import com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel_Factory;
import com.valnedor.sg.channel8news.di.module.AppModule_ProvidesClockFactory;
import com.valnedor.sg.channel8news.ui.main.MainViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel_Factory;
import com.valnedor.sg.channel8news.utils.RateTimerTickerTask;
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel_Factory;
import com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.video.VideoViewModel_Factory;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel_Factory;
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel_Factory;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel_Factory;
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel_Factory;
import com.valnedor.sg.channel8news.ui.MixPanelViewModel_Factory;
import com.valnedor.sg.channel8news.ui.ThemeViewModel_Factory;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel_Factory;
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel_Factory;
import com.valnedor.sg.channel8news.ui.main.games.GamesViewModel_Factory;
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel_Factory;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel_Factory;
import com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel_Factory;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel_Factory;
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel_Factory;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel_Factory;
import com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel_Factory;
import com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel_Factory;
import com.valnedor.sg.channel8news.ui.search.SearchViewModel_Factory;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel_Factory;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel_Factory;

import javax.inject.Provider;

/**
 * Builds the ViewModel of index id, in the order of ViewModelComponentImpl's map, from the
 * bindings of the singleton component. Each get() makes a new instance.
 */
public final class DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<T> implements Provider<T> {
  private final MainAppSingletonComponent singletonComponent;

  private final int id;

  public DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(MainAppSingletonComponent singletonComponent, int id) {
    this.singletonComponent = singletonComponent;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 0: return (T) ArticleViewModel_Factory.newInstance(singletonComponent.articleRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.cARepositoryProvider.get(), singletonComponent.cIADataRepositoryProvider.get(), singletonComponent.melsadexRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get(), singletonComponent.appManagerProvider.get());
      case 1: return (T) AstrologyViewModel_Factory.newInstance(singletonComponent.astrologyRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 2: return (T) AuthViewModel_Factory.newInstance(singletonComponent.authenticationRepositoryProvider.get(), singletonComponent.analyticsManagerProvider.get(), singletonComponent.context(), singletonComponent.provideAppManagerPreferenceProvider.get());
      case 3: return (T) AuthenticationViewModel_Factory.newInstance(singletonComponent.context(), singletonComponent.authenticationRepositoryProvider.get());
      case 4: return (T) AuthorViewModel_Factory.newInstance(singletonComponent.authorRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 5: return (T) BookmarkViewModel_Factory.newInstance(singletonComponent.bookmarkRepositoryProvider.get(), singletonComponent.authenticationRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 6: return (T) CAListViewModel_Factory.newInstance(singletonComponent.cARepositoryProvider.get(), singletonComponent.hotTopicRepositoryProvider.get(), singletonComponent.landingRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 7: return (T) CategoryListingViewModel_Factory.newInstance(singletonComponent.categoryRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 8: return (T) FastViewModel_Factory.newInstance(singletonComponent.pathTranslationRepositoryProvider.get(), singletonComponent.fastCardRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.textSizeRepositoryProvider.get());
      case 9: return (T) FontVariantViewModel_Factory.newInstance(singletonComponent.fontVariantRepositoryProvider.get());
      case 10: return (T) GallerySharedViewModel_Factory.newInstance();
      case 11: return (T) GalleryViewModel_Factory.newInstance();
      case 12: return (T) GamesViewModel_Factory.newInstance(singletonComponent.gamesRepositoryProvider.get());
      case 13: return (T) HotTopicViewModel_Factory.newInstance(singletonComponent.hotTopicRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get());
      case 14: return (T) InboxViewModel_Factory.newInstance(singletonComponent.inboxRepository());
      case 15: return (T) LandingViewModel_Factory.newInstance(AppModule_ProvidesClockFactory.providesClock(), singletonComponent.landingRepositoryProvider.get(), singletonComponent.breakingNewRepositoryProvider.get(), singletonComponent.cIADataRepositoryProvider.get(), singletonComponent.pathTranslationRepositoryProvider.get(), singletonComponent.podcastRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 16: return (T) LiveStreamDetailsViewModel_Factory.newInstance(singletonComponent.provideHomeServiceProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 17: return (T) MainViewModel_Factory.newInstance(singletonComponent.context(), singletonComponent.landingRepositoryProvider.get(), singletonComponent.podcastRepositoryProvider.get(), singletonComponent.inboxRepository(), singletonComponent.newsletterRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.preBidRepositoryProvider.get(), singletonComponent.pathTranslationRepositoryProvider.get(), singletonComponent.articleRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 18: return (T) MixPanelViewModel_Factory.newInstance(singletonComponent.mixPanelRepositoryProvider.get(), singletonComponent.analyticsManagerProvider.get());
      case 19: return (T) MyFeedViewModel_Factory.newInstance(singletonComponent.myFeedRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 20: return (T) NavigationViewModel_Factory.newInstance(singletonComponent.navigationRepositoryProvider.get(), singletonComponent.authenticationRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.landingRepositoryProvider.get(), new RateTimerTickerTask(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get());
      case 21: return (T) NotificationViewModel_Factory.newInstance(singletonComponent.appManagerProvider.get(), singletonComponent.notificationRepositoryProvider.get());
      case 22: return (T) PodcastViewModel_Factory.newInstance(singletonComponent.podcastRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 23: return (T) ProfileViewModel_Factory.newInstance(singletonComponent.authenticationRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.meRewardsRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.appManagerProvider.get(), singletonComponent.notificationRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get());
      case 24: return (T) SearchViewModel_Factory.newInstance(singletonComponent.searchRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.algoliaRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 25: return (T) ShortsVideoViewModel_Factory.newInstance(singletonComponent.videoRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get());
      case 27: return (T) SwipeArticleViewModel_Factory.newInstance(AppModule_ProvidesClockFactory.providesClock(), singletonComponent.breakingNewRepositoryProvider.get(), singletonComponent.articleRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get());
      case 28: return (T) SynopsisViewModel_Factory.newInstance(singletonComponent.synopsisRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 29: return (T) TextSizeViewModel_Factory.newInstance(singletonComponent.textSizeRepositoryProvider.get());
      case 30: return (T) ThemeModeSettingsViewModel_Factory.newInstance();
      case 31: return (T) ThemeModeViewModel_Factory.newInstance(singletonComponent.themeRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get());
      case 32: return (T) ThemeViewModel_Factory.newInstance(singletonComponent.navigationRepositoryProvider.get(), singletonComponent.themeRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get());
      case 33: return (T) TopicListingViewModel_Factory.newInstance(singletonComponent.topicRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.provideHeroGalleryDaoProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 34: return (T) TopicVideoListingViewModel_Factory.newInstance(singletonComponent.videoRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get());
      case 35: return (T) VideoViewModel_Factory.newInstance(singletonComponent.videoRepositoryProvider.get(), singletonComponent.landingRepositoryProvider.get(), singletonComponent.textSizeRepositoryProvider.get(), singletonComponent.fontVariantRepositoryProvider.get(), singletonComponent.sdkConfigRepositoryProvider.get());
      default: throw new AssertionError(id);
    }
  }
}
