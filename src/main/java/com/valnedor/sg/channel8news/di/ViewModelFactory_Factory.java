/*
 * Dagger factory that supplies a ViewModelFactory built from a map of view-model classes to
 * providers. The map arrives through a provider held since create, and each get resolves it and
 * passes it to newInstance.
 */
package com.valnedor.sg.channel8news.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;

    private ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
        this.viewModelsMapProvider = viewModelsMapProvider;
    }

    @Override
    public ViewModelFactory get() {
        // The map provider is queried on every call and newInstance always uses new, so two gets
        // yield two separate ViewModelFactory objects.
        return newInstance(viewModelsMapProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
        return new ViewModelFactory_Factory(viewModelsMapProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
        return new ViewModelFactory(viewModelsMap);
    }
}
