package com.valnedor.sg.channel8news.di

import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.news.ListStringUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.EpisodeTitlesUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastCategoriesUseCase
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.usecase.article.RelatedTagsUseCase
import com.valnedor.sg.channel8news.interactor.usecase.article.ArticlePagerUseCase
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerLatestViewModel
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerViewModel
import com.valnedor.sg.channel8news.ui.articledetails.ArticlePagerVodcastViewModel
import com.valnedor.sg.channel8news.ui.section.category.AllCategoryArticlePagerViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.AllVodcastPagerViewModel
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.VodcastCategoryPagerViewModel
import com.valnedor.sg.channel8news.usecase.section.pager.VodcastPagerUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin generation's modules, which MyApplication starts. Each holds what the built Koin
 * classes ask for: CMS content, the app's own API and services, Cxense (Altetra) content and
 * sign-in.
 */
val cmsModule = module {
    single { CmsSource() }
    factory { ListStringUseCase(get()) }
    factory { RelatedTagsUseCase(get()) }
    factory { EpisodeTitlesUseCase(get()) }
    factory { VodcastPagerUseCase(get()) }
    factory { ArticlePagerUseCase(get()) }
    factory { VodcastCategoriesUseCase(get()) }
    viewModel { ArticlePagerLatestViewModel(get()) }
    viewModel { ArticlePagerViewModel(get()) }
    viewModel { ArticlePagerVodcastViewModel(get()) }
    viewModel { AllVodcastPagerViewModel(get()) }
    viewModel { AllCategoryArticlePagerViewModel(get()) }
    viewModel { VodcastCategoryPagerViewModel(get()) }
}

val apiModule = module {
    single { AnalyticsTracker() }
}

val altetraModule = module { }

val trueCallerModule = module { }
