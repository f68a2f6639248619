package com.valnedor.sg.channel8news.di

import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import org.koin.dsl.module

/**
 * The Koin generation's modules, which MyApplication starts. Each holds what the built Koin
 * classes ask for: CMS content, the app's own API and services, Cxense (Altetra) content and
 * sign-in.
 */
val cmsModule = module { }

val apiModule = module {
    single { AnalyticsTracker() }
}

val altetraModule = module { }

val trueCallerModule = module { }
