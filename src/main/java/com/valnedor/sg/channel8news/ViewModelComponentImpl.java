/*
 * Supplies Hilt with the view models it can create for one view-model scope. The constructor
 * builds one switching provider per view model, giving each the singleton component and its own
 * index, 0 to 35. getHiltViewModelMap then pairs provider N with VIEW_MODEL_KEYS[N], so the key
 * order and the provider order must stay in step. Adding a view model takes a new key, a new
 * provider field with the next index, and an entry in the providers array.
 */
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
   * The class names of the @HiltViewModel classes; provider N serves the N-th.
   */
  public static final String[] VIEW_MODEL_KEYS = {
      "com.valnedor.sg.channel8news.ui.article.ArticleViewModel",
      "com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel",
      "com.valnedor.sg.channel8news.auth.AuthViewModel",
      "com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel",
      "com.valnedor.sg.channel8news.ui.author.AuthorViewModel",
      "com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel",
      "com.valnedor.sg.channel8news.ui.ca.CAListViewModel",
      "com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel",
      "com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel",
      "com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel",
      "com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel",
      "com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel",
      "com.valnedor.sg.channel8news.ui.main.games.GamesViewModel",
      "com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel",
      "com.valnedor.sg.channel8news.inbox.ui.InboxViewModel",
      "com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel",
      "com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel",
      "com.valnedor.sg.channel8news.ui.main.MainViewModel",
      "com.valnedor.sg.channel8news.ui.MixPanelViewModel",
      "com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel",
      "com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel",
      "com.valnedor.sg.channel8news.ui.notification.NotificationViewModel",
      "com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel",
      "com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel",
      "com.valnedor.sg.channel8news.ui.search.SearchViewModel",
      "com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel",
      "com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingViewModel",
      "com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel",
      "com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel",
      "com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel",
      "com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel",
      "com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel",
      "com.valnedor.sg.channel8news.ui.ThemeViewModel",
      "com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel",
      "com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel",
      "com.valnedor.sg.channel8news.ui.main.video.VideoViewModel",
  };

  /**
   * Index 0 pairs with the first key, ArticleViewModel. A provider knows only its number, so the
   * name it serves comes only from its position in VIEW_MODEL_KEYS.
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

  /**
   * Index 9 pairs with FontVariantViewModel and index 29 with TextSizeViewModel; both sit in the
   * fontsize package but are separate entries.
   */
  public final Provider provider9;

  public final Provider provider10;

  /**
   * Index 10 is GallerySharedViewModel and index 11 is GalleryViewModel, so the two gallery
   * providers must not swap places.
   */
  public final Provider provider11;

  public final Provider provider12;

  public final Provider provider13;

  public final Provider provider14;

  public final Provider provider15;

  public final Provider provider16;

  /**
   * Index 17 pairs with MainViewModel. Counting from ArticleViewModel at 0,
   * LiveStreamDetailsViewModel is 16 and MainViewModel is 17.
   */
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

  /**
   * The last index, 35, pairs with VideoViewModel, the last of the 36 keys. A 37th view model
   * needs index 36 and a longer providers array.
   */
  public final Provider provider35;

  /**
   * Builds all 36 provider objects up front. None of them is wrapped in DoubleCheck, unlike the
   * retained component's lifecycle provider.
   */
  public ViewModelComponentImpl(MainAppSingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // The second argument is the index the switching provider uses to choose what to build, and it
    // must equal the field's number.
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

    // Created last. The constructor order follows the field order, but only the index argument
    // decides what each provider builds.
    this.provider35 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 35);

  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Collected into an array in index order so the loop can pair position i with key i; leaving
    // one out would shift every later pairing.
    Provider[] providers = {provider0, provider1, provider2, provider3, provider4, provider5,
        provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13,
        provider14, provider15, provider16, provider17, provider18, provider19, provider20,
        provider21, provider22, provider23, provider24, provider25, provider26, provider27,
        provider28, provider29, provider30, provider31, provider32, provider33, provider34,
        provider35};
    // The size 36 matches the number of providers and keys; it only presizes the builder.
    ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builderWithExpectedSize(36);
    // The loop runs to providers.length, so VIEW_MODEL_KEYS needs at least as many entries or the
    // lookup throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < providers.length; i++) {
      // Guava's builder rejects a repeated key when build() runs, so two identical class names
      // would throw IllegalArgumentException there.
      map.put(VIEW_MODEL_KEYS[i], providers[i]);
    }
    // LazyClassKeyMap lets callers look up entries by Class while the keys stay as class-name
    // strings. A fresh map is built on every call.
    return LazyClassKeyMap.of(map.build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Always empty, so no view model in this component is created through the assisted path.
    return ImmutableMap.of();
  }

}
