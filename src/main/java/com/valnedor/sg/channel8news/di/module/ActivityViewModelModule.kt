/*
 * Declares abstract @Binds methods that each expose a concrete view model as ViewModel, labelled
 * with a @ViewModelKey naming that same class, and provides a Clock for injection. The methods
 * have no bodies: Dagger reads them at compile time, and each view model's own injectable
 * constructor supplies its dependencies.
 */
package com.valnedor.sg.channel8news.di.module

import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.auth.AuthViewModel
import com.valnedor.sg.channel8news.di.ViewModelKey
import com.valnedor.sg.channel8news.ui.MixPanelViewModel
import com.valnedor.sg.channel8news.ui.ThemeViewModel
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel
import com.valnedor.sg.channel8news.ui.astrology.AstrologyViewModel
import com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeViewModel
import com.valnedor.sg.channel8news.ui.main.MainViewModel
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

@Module
abstract class ActivityViewModelModule {

    @ViewModelKey(NotificationViewModel::class)
    @Binds
    abstract fun notificationViewModel(viewModel: NotificationViewModel): ViewModel

    @ViewModelKey(AuthViewModel::class)
    @Binds
    abstract fun bindsAuthViewModel(viewModel: AuthViewModel): ViewModel

    @ViewModelKey(NavigationViewModel::class)
    @Binds
    abstract fun bindsNavigationViewModel(viewModel: NavigationViewModel): ViewModel

    @ViewModelKey(AuthenticationViewModel::class)
    @Binds
    abstract fun bindsAuthenticationViewModel(viewModel: AuthenticationViewModel): ViewModel

    @ViewModelKey(MainViewModel::class)
    @Binds
    abstract fun mainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @ViewModelKey(ThemeModeViewModel::class)
    abstract fun provideThemeModeViewModel(viewModel: ThemeModeViewModel): ViewModel

    @Binds
    @ViewModelKey(AstrologyViewModel::class)
    abstract fun provideAstrologyViewModel(viewModel: AstrologyViewModel): ViewModel

    @Binds
    @ViewModelKey(ThemeViewModel::class)
    abstract fun provideThemeViewModel(viewModel: ThemeViewModel): ViewModel

    @Binds
    @ViewModelKey(TextSizeViewModel::class)
    abstract fun textSizeViewModel(viewModel: TextSizeViewModel): ViewModel


    @ViewModelKey(MixPanelViewModel::class)
    @Binds
    abstract fun provideMixPanelViewModel(viewModel: MixPanelViewModel): ViewModel

    @ViewModelKey(FontVariantViewModel::class)
    @Binds
    abstract fun provideFontVariantViewModel(viewModel: FontVariantViewModel): ViewModel

    @ViewModelKey(ArticleViewModel::class)
    @Binds
    abstract fun provideArticleViewModel(viewModel: ArticleViewModel): ViewModel

    @ViewModelKey(PodcastViewModel::class)
    @Binds
    abstract fun providePodcastViewModel(viewModel: PodcastViewModel): ViewModel

    companion object {
        /**
         * Unscoped, so every injection calls systemDefaultZone again; each Clock keeps the zone
         * that was current when it was created, and a later change of device time zone reaches
         * only clocks injected afterwards.
         */
        @Provides
        fun providesClock(): Clock = Clock.systemDefaultZone()
    }
}
