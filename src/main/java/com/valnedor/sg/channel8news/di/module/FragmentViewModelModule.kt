/*
 * Declares Dagger bindings that each add one concrete ViewModel to a map multibinding of ViewModel
 * values, keyed by that ViewModel's class through @ViewModelKey. Every method is an abstract
 * @Binds, so Dagger writes no factory code for them. It reuses the existing binding of each
 * parameter type, so each parameter class must itself be injectable, for example through an
 * @Inject constructor. Dagger merges these entries with any other @IntoMap contributions to the
 * same map in the component, and two contributions with the same key fail at compile time.
 */
package com.valnedor.sg.channel8news.di.module

import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.di.ViewModelKey
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel
import com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel
import com.valnedor.sg.channel8news.ui.author.AuthorViewModel
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel
import com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel
import com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel
import com.valnedor.sg.channel8news.ui.hotTopic.HotTopicViewModel
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsViewModel
import com.valnedor.sg.channel8news.ui.main.games.GamesViewModel
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingViewModel
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingViewModel
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedViewModel
import com.valnedor.sg.channel8news.ui.main.profile.ProfileViewModel
import com.valnedor.sg.channel8news.ui.main.video.VideoViewModel
import com.valnedor.sg.channel8news.ui.search.SearchViewModel
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingViewModel
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisViewModel
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds the fragment ViewModels into the ViewModel map, each keyed by its class.
 */
@Module
abstract class FragmentViewModelModule {

    /**
     * The parameter type is the implementation Dagger resolves, and the return type ViewModel is
     * the map's value type. The key must name the same class as the parameter; otherwise a lookup
     * by AuthorViewModel::class would return an instance of a different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthorViewModel::class)
    abstract fun provideAuthorViewModel(authorViewModel: AuthorViewModel): ViewModel

    /**
     * These methods carry no scope annotation, so each map value delegates to the parameter type's
     * own binding. A request therefore builds a new instance unless that ViewModel class is itself
     * scoped.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BookmarkViewModel::class)
    abstract fun provideBookmarkViewModel(viewModel: BookmarkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CAListViewModel::class)
    abstract fun provideCaListViewModel(viewModel: CAListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FastViewModel::class)
    abstract fun provideFastViewModel(viewModel: FastViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    abstract fun provideGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GamesViewModel::class)
    abstract fun provideGamesViewModel(viewModel: GamesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HotTopicViewModel::class)
    abstract fun provideHotTopicViewModel(viewModel: HotTopicViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InboxViewModel::class)
    abstract fun provideInboxViewModel(viewModel: InboxViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LandingViewModel::class)
    abstract fun provideLandingViewModel(viewModel: LandingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveStreamDetailsViewModel::class)
    abstract fun provideLiveStreamDetailsViewModel(viewModel: LiveStreamDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyFeedViewModel::class)
    abstract fun provideMyFeedViewModel(viewModel: MyFeedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun provideSearchViewModel(viewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShortsVideoViewModel::class)
    abstract fun provideShortsViewModel(viewModel: ShortsVideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SourceListingViewModel::class)
    abstract fun provideSourceListingViewModel(viewModel: SourceListingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SwipeArticleViewModel::class)
    abstract fun provideSwipeArticleViewModel(viewModel: SwipeArticleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SynopsisViewModel::class)
    abstract fun provideSynopsisViewModel(viewModel: SynopsisViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TopicListingViewModel::class)
    abstract fun provideTopicListingViewModel(viewModel: TopicListingViewModel): ViewModel

    /**
     * Dagger ignores method and parameter names here, so the missing provide prefix and the
     * filterViewModel parameter name have no effect. Only the key, the parameter type and the
     * return type matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun profileViewModel(filterViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryListingViewModel::class)
    abstract fun provideCategoryListingViewModel(viewModel: CategoryListingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel::class)
    abstract fun provideVideoViewModel(viewModel: VideoViewModel): ViewModel
    /**
     * Declaration order has no bearing on lookups, which go by key only. A new ViewModel needs one
     * more method like this with its own class as the key, or it is not among this module's map
     * entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TopicVideoListingViewModel::class)
    abstract fun provideTopicVideoListingViewModel(viewModel: TopicVideoListingViewModel): ViewModel
}
