/*
 * Creates view models for the platform's view-model provider, with the payload's meaning set by
 * the kind code. One kind turns a component host into a factory backed by a new retained
 * component. Another kind builds a view-model component for each request and maps class names to
 * providers. It then either takes the instance from a provider or hands an assisted factory to a
 * creation callback from the extras, and it reports inconsistent bindings. The remaining kind
 * scans an array of class-to-initializer entries. In each kind, create depends on the payload
 * passed with that code at construction.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.valnedor.sg.channel8news.ui.MixPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.ThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.author.AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.games.GamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.main.video.VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import java.util.Arrays;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 creates the activity retained holder, kind 1 resolves the injected view models,
 * any other kind uses the given initializers.
 */
public final class SwitchingViewModelFactory implements ModelFactory {
    /**
     * Selects the branch in create. The payload must have the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public SwitchingViewModelFactory(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final ViewModelInstance create(Class cls, ModelExtras creationExtras) {
        // Each error branch below returns this still-null value if its reporting call returns
        // normally.
        ViewModelInstance viewModelInstance = null;
        switch (this.kind) {
            case 0: {
                // A new saved-state holder and a new retained component are built on every call,
                // so factories returned from separate calls do not share a retained component.
                SavedStateHolder savedStateHolder = new SavedStateHolder(creationExtras);
                // The host must provide the activity entry point. The singleton component read
                // from that entry point becomes the parent of the new retained component.
                com.valnedor.sg.channel8news.MainAppSingletonComponent singletonComponent = ((com.valnedor.sg.channel8news.MainAppSingletonComponent) (ActivityEntryPoint) EntryPointLookup.lookupEntryPoint((ComponentHost) this.payload,
                        ActivityEntryPoint.class)).singletonComponent;
                com.valnedor.sg.channel8news.ActivityRetainedComponentImpl retainedComponent = new com.valnedor.sg.channel8news.ActivityRetainedComponentImpl(singletonComponent);
                return new ActivityRetainedViewModelFactory(retainedComponent, savedStateHolder);
            }
            case 1: {
                // Holds this view model's retained lifecycle. It is attached through the closeable
                // added at the end, so it is tied to the instance created here.
                RetainedLifecycleHolder lifecycleHolder = new RetainedLifecycleHolder();
                InstanceBinder rlb1 = (InstanceBinder) this.payload;
                androidx.lifecycle.i0.a(creationExtras);
                ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder) rlb1;
                // A fresh view-model component is built on each call from the builder's singleton
                // and activity-retained components.
                com.valnedor.sg.channel8news.ViewModelComponentImpl viewModelComponent = new com.valnedor.sg.channel8news.ViewModelComponentImpl((com.valnedor.sg.channel8news.MainAppSingletonComponent) componentBuilder.singletonComponent,
                        (com.valnedor.sg.channel8news.ActivityRetainedComponentImpl) componentBuilder.activityRetainedComponent);
                // The provider fields are read from the component resolved for the view-model
                // entry point, cast back to the same component implementation.
                com.valnedor.sg.channel8news.ViewModelComponentImpl viewModelEntryPoint = (com.valnedor.sg.channel8news.ViewModelComponentImpl) (ViewModelEntryPoint) ComponentResolver.resolveComponent(viewModelComponent, ViewModelEntryPoint.class);
                // The expected size matches the 36 entries put below. Keys are fully qualified
                // class names, two of them written as literals. Guava's build rejects duplicate
                // keys with IllegalArgumentException, so every key must be distinct.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(36);
                builder.put(ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.articleViewModelProvider);
                builder.put(AstrologyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.astrologyViewModelProvider);
                builder.put("com.valnedor.sg.channel8news.auth.a", viewModelEntryPoint.authModelProvider);
                builder.put(AuthenticationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.authenticationViewModelProvider);
                builder.put(AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.authorViewModelProvider);
                builder.put(BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.bookmarkViewModelProvider);
                builder.put(CAListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.caListViewModelProvider);
                builder.put(CategoryListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        viewModelEntryPoint.categoryListingViewModelProvider);
                builder.put(FastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.fastViewModelProvider);
                builder.put(FontVariantViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.fontVariantViewModelProvider);
                builder.put(GallerySharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.gallerySharedViewModelProvider);
                builder.put(GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.galleryViewModelProvider);
                builder.put(GamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.gamesViewModelProvider);
                builder.put(HotTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.hotTopicViewModelProvider);
                builder.put("com.valnedor.sg.channel8news.inbox.ui.InboxViewModel", viewModelEntryPoint.inboxViewModelProvider);
                builder.put(LandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.landingViewModelProvider);
                builder.put(LiveStreamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        viewModelEntryPoint.liveStreamDetailsViewModelProvider);
                builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.mainViewModelProvider);
                builder.put(MixPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.mixPanelViewModelProvider);
                builder.put(MyFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.myFeedViewModelProvider);
                builder.put(NavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.navigationViewModelProvider);
                builder.put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.notificationViewModelProvider);
                builder.put(PodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.podcastViewModelProvider);
                builder.put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.profileViewModelProvider);
                builder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.searchViewModelProvider);
                builder.put(ShortsVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.shortsVideoViewModelProvider);
                builder.put(SourceListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.sourceListingViewModelProvider);
                builder.put(SwipeArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.swipeArticleViewModelProvider);
                builder.put(SynopsisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.synopsisViewModelProvider);
                builder.put(TextSizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.textSizeViewModelProvider);
                builder.put(ThemeModeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        viewModelEntryPoint.themeModeSettingsViewModelProvider);
                builder.put(ThemeModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.themeModeViewModelProvider);
                builder.put(ThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.themeViewModelProvider);
                builder.put(TopicListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.topicListingViewModelProvider);
                builder.put(TopicVideoListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                        viewModelEntryPoint.topicVideoListingViewModelProvider);
                builder.put(VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelEntryPoint.videoViewModelProvider);
                // The lookup uses cls.getName(), so a class whose name matches no key gets a null
                // provider. On the non-assisted path that leads to the not-found report.
                Provider provider = (Provider) builder.build().get(cls.getName());
                // This is the creation callback the caller placed in the extras, or null when none
                // was set.
                Function1 function1 = (Function1) creationExtras.get(AssistedFactoryKey.KEY);
                ComponentResolver.resolveComponent(viewModelComponent, ViewModelEntryPoint.class);
                // The assisted-factory lookup uses the Class object itself as key, unlike the
                // provider map, which is keyed by name.
                Object obj = ImmutableMap.of().get(cls);
                // Without an assisted factory, a creation callback counts as an error and the
                // instance must come from the provider map.
                if (obj == null) {
                    if (function1 != null) {
                        ViewModelErrors.reportError(cls.getName(), "Found creation callback but class ",
                                " does not have an assisted factory specified in @HiltViewModel.");
                        return viewModelInstance;
                    }
                    // A class missing from the provider map is reported here rather than failing
                    // later at the get call.
                    if (provider == null) {
                        ViewModelErrors.reportError(cls.getName(), "Expected the @HiltViewModel-annotated class ",
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        return viewModelInstance;
                    }
                    viewModelInstance = (ViewModelInstance) provider.get();
                } else {
                    // With an assisted factory, the class must not also appear in the provider
                    // map. The caller must also supply a callback, which is invoked with the
                    // factory to build the instance.
                    if (provider != null) {
                        ValueWrapper.throwAssertionError(cls.getName(), "Found the @HiltViewModel-annotated class ",
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        return viewModelInstance;
                    }
                    // Without a callback the assisted factory cannot be used, so the problem is
                    // reported before anything is invoked.
                    if (function1 == null) {
                        ViewModelErrors.reportError(cls.getName(), "Found @HiltViewModel-annotated class ",
                                " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        return viewModelInstance;
                    }
                    viewModelInstance = (ViewModelInstance) function1.invoke(obj);
                }
                // The closeable wraps the retained lifecycle holder. It is added on both the
                // provider path and the assisted path before returning.
                viewModelInstance.addCloseable(new MainThreadCloseable(lifecycleHolder));
                return viewModelInstance;
            }
            default: {
                // Entries are matched by comparing the reflected class of cls with each entry's
                // model class, not by class name.
                ReflectedClass modelClass = ReflectionBridge.factory.classOf(cls);
                InitializerEntry[] initializers = (InitializerEntry[]) this.payload;
                // The scan runs over a copy of the payload array. The copy has the same entries in
                // the same order, so the same entry matches.
                InitializerEntry[] copies = Arrays.copyOf(initializers, initializers.length);
                int length = copies.length;
                int i = 0;
                InitializerEntry match;
                // A linear scan stops at the first entry whose class matches, so among duplicates
                // the earliest entry wins. An empty array or no match leaves match null.
                while (true) {
                    if (i >= length) {
                        match = null;
                        break;
                    }
                    match = copies[i];
                    if (ObjectEquality.areEqual(match.modelClass, modelClass)) {
                        break;
                    }
                    i++;
                }
                Function1 initializer;
                ViewModelInstance created;
                // A matching entry with a null initializer is treated the same as no match.
                if (match != null && (initializer = match.initializer) != null) {
                    created = (ViewModelInstance) initializer.invoke(creationExtras);
                } else {
                    created = null;
                }
                // A null result from the initializer also raises the error, naming the class by
                // its display name. For example, entries for A and B with a request for C end in
                // the no-initializer error for C.
                if (created != null) {
                    viewModelInstance = created;
                } else {
                    ArgumentErrors.raise(modelClass.displayName(), "No initializer set for given class ");
                }
                return viewModelInstance;
            }
        }
    }
}
