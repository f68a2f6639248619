/*
 * Dagger factory for the repository: it keeps a Context provider, and each get resolves that
 * provider and builds a new repository through newInstance. The private constructor leaves create
 * as the only way to obtain a factory.
 */
package com.valnedor.sg.channel8news.analytics.lotame.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LotameRepositoryImpl_Factory implements Factory<LotameRepositoryImpl> {
    private final Provider<Context> contextProvider;

    private LotameRepositoryImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LotameRepositoryImpl get() {
        // No caching here, so each call constructs a separate instance.
        return newInstance(contextProvider.get());
    }

    public static LotameRepositoryImpl_Factory create(Provider<Context> contextProvider) {
        return new LotameRepositoryImpl_Factory(contextProvider);
    }

    public static LotameRepositoryImpl newInstance(Context context) {
        return new LotameRepositoryImpl(context);
    }
}
