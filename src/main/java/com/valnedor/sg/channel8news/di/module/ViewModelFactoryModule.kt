package com.valnedor.sg.channel8news.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnedor.sg.channel8news.di.ViewModelFactory

import dagger.Binds
import dagger.Module

/**
 * Binds the ViewModelProvider.Factory used to create the injected ViewModels.
 */
@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Map of the ViewModels, keyed by their class.
     */
    abstract fun viewModels(): MutableMap<Class<out ViewModel>, ViewModel>
}
