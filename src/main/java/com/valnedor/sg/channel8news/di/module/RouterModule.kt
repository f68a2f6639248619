/*
 * Dagger module that supplies a single AppRouter, built with its no-argument constructor, in
 * singleton scope.
 */
package com.valnedor.sg.channel8news.di.module

import com.valnedor.sg.channel8news.utils.AppRouter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RouterModule {

    @Provides
    @Singleton
    fun provideDeepLinkRouter(): AppRouter {
        return AppRouter()
    }

}
