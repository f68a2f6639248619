package com.valnedor.sg.channel8news;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

import unnamed.ViewModelComponentBase;

/**
 * dagger viewmodel component
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Each field holds a SwitchingProvider whose index picks the binding it returns. The field
   * number and the index passed in the constructor must stay equal: provider7 uses index 7. A
   * mismatch would silently hand out the wrong object rather than fail at compile time.
   */
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  public final Provider provider3;

  public final Provider provider4;

  public final Provider provider5;

  public final Provider provider6;

  public final Provider provider7;

  public final Provider provider8;

  public final Provider provider9;

  public final Provider provider10;

  public final Provider provider11;

  public final Provider provider12;

  public final Provider provider13;

  public final Provider provider14;

  public final Provider provider15;

  public final Provider provider16;

  public final Provider provider17;

  public final Provider provider18;

  public final Provider provider19;

  public final Provider provider20;

  public final Provider provider21;

  public final Provider provider22;

  public final Provider provider23;

  public final Provider provider24;

  public final Provider provider25;

  public final Provider provider26;

  public final Provider provider27;

  public final Provider provider28;

  public final Provider provider29;

  public final Provider provider30;

  public final Provider provider31;

  public final Provider provider32;

  public final Provider provider33;

  public final Provider provider34;

  public final Provider provider35;

  /**
   * All 36 providers share the one singleton component, so anything they resolve from application
   * scope is the same object across view models. The activityRetainedComponentImpl argument is
   * accepted but nothing here stores or reads it. Construction only creates the providers. No
   * binding is resolved until a provider's get() is called, so building this component stays cheap
   * even with many entries.
   */
  public ViewModelComponentImpl(MainAppSingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // Unlike the retained component's cached provider, none of these are wrapped in DoubleCheck
    // here. Whether get() returns a fresh or shared instance therefore depends only on what the
    // switching provider does for that index.
    this.provider0 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 0);

    this.provider1 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 1);

    this.provider2 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 2);

    this.provider3 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 3);

    this.provider4 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 4);

    this.provider5 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 5);

    this.provider6 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 6);

    this.provider7 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 7);

    this.provider8 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 8);

    this.provider9 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 9);

    this.provider10 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 10);

    this.provider11 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 11);

    this.provider12 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 12);

    this.provider13 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 13);

    this.provider14 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 14);

    this.provider15 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 15);

    this.provider16 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 16);

    this.provider17 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 17);

    this.provider18 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 18);

    this.provider19 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 19);

    this.provider20 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 20);

    this.provider21 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 21);

    this.provider22 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 22);

    this.provider23 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 23);

    this.provider24 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 24);

    this.provider25 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 25);

    this.provider26 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 26);

    this.provider27 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 27);

    this.provider28 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 28);

    this.provider29 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 29);

    this.provider30 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 30);

    this.provider31 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 31);

    this.provider32 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 32);

    this.provider33 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 33);

    this.provider34 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 34);

    // Index 35 is the last, giving 36 providers, numbered 0 through 35. A new binding needs a new
    // field, index 36 and a matching case in the switching provider.
    this.provider35 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 35);

  }

  /**
   * The @HiltViewModel map, keyed by class name: provider N serves the N-th name in this order.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(36)
        .put("com.valnedor.sg.channel8news.ui.article.ArticleViewModel", (Provider) provider0)
        .put("com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel", (Provider) provider1)
        .put("com.valnedor.sg.channel8news.auth.AuthViewModel", (Provider) provider2)
        .put("com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel", (Provider) provider3)
        .put("com.valnedor.sg.channel8news.ui.author.AuthorViewModel", (Provider) provider4)
        .put("com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel", (Provider) provider5)
        .put("com.valnedor.sg.channel8news.ui.ca.CAListViewModel", (Provider) provider6)
        .put("com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel", (Provider) provider7)
        .put("com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel", (Provider) provider8)
        .put("com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel", (Provider) provider9)
        .put("com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel", (Provider) provider10)
        .put("com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel", (Provider) provider11)
        .put("com.valnedor.sg.channel8news.ui.main.games.GamesViewModel", (Provider) provider12)
        .put("com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel", (Provider) provider13)
        .put("com.valnedor.sg.channel8news.inbox.ui.InboxViewModel", (Provider) provider14)
        .put("com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel", (Provider) provider15)
        .put("com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel", (Provider) provider16)
        .put("com.valnedor.sg.channel8news.ui.main.MainViewModel", (Provider) provider17)
        .put("com.valnedor.sg.channel8news.ui.MixPanelViewModel", (Provider) provider18)
        .put("com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel", (Provider) provider19)
        .put("com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel", (Provider) provider20)
        .put("com.valnedor.sg.channel8news.ui.notification.NotificationViewModel", (Provider) provider21)
        .put("com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel", (Provider) provider22)
        .put("com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel", (Provider) provider23)
        .put("com.valnedor.sg.channel8news.ui.search.SearchViewModel", (Provider) provider24)
        .put("com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel", (Provider) provider25)
        .put("com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingViewModel", (Provider) provider26)
        .put("com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel", (Provider) provider27)
        .put("com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel", (Provider) provider28)
        .put("com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel", (Provider) provider29)
        .put("com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel", (Provider) provider30)
        .put("com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel", (Provider) provider31)
        .put("com.valnedor.sg.channel8news.ui.ThemeViewModel", (Provider) provider32)
        .put("com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel", (Provider) provider33)
        .put("com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel", (Provider) provider34)
        .put("com.valnedor.sg.channel8news.ui.main.video.VideoViewModel", (Provider) provider35)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

}
