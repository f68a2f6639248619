/*
 * Provides two singleton SharedPreferences, each opened in private mode from the file named by its
 * @Named qualifier.
 */
package com.valnedor.sg.channel8news.di.module

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides the named app and user SharedPreferences.
 */
@Module
object SharedPreferencesModule {

    @Provides
    @Named("DEP_PREF_APP")
    @Singleton
    @JvmStatic
    fun provideAppManagerPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(DEP_PREF_APP, Context.MODE_PRIVATE)

    @Provides
    @Named(DEP_PREF_USER)
    @Singleton
    @JvmStatic
    fun provideUserManagerPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(DEP_PREF_USER, Context.MODE_PRIVATE)

    /**
     * These strings serve as both the preference file names and the qualifiers. Renaming one
     * switches to a new, empty file.
     */
    const val DEP_PREF_APP = "DEP_PREF_APP"
    const val DEP_PREF_USER = "DEP_PREF_USER"
}
