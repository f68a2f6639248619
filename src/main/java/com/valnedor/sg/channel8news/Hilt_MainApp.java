/*
 * Base Application that creates the app-wide Dagger component on demand and fills three MainApp
 * fields from it. ApplicationComponentManager calls the supplier the first time generatedComponent
 * is requested, and the supplier builds the component from an ApplicationContextModule around this
 * application. onCreate injects before calling Application.onCreate, so code that runs after super
 * sees the repository, coordinator and network monitor already set.
 */
package com.valnedor.sg.channel8news;

import android.app.Application;


import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.MainAppInjector;
import unnamed.SingletonComponentBuilder;

public abstract class Hilt_MainApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards hiltInternalInject so that a second call leaves the fields alone instead of fetching
     * them again.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The builder is created and dropped; the component is constructed directly
                    // from the context module.
                    new SingletonComponentBuilder(0);
                    ApplicationContextModule module = new ApplicationContextModule(Hilt_MainApp.this);
                    return new MainAppSingletonComponent(module);
                }
            });

    public GeneratedComponentManager componentManager() {
        return componentManager_instance();
    }

    public final ApplicationComponentManager componentManager_instance() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_instance().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            // The same component object is used as the injector and cast to the concrete singleton
            // component, which gives access to its provider fields.
            MainAppInjector appComponentManager = ((MainAppInjector) generatedComponent());
            // Assumes the running application is MainApp; any other subclass fails here with
            // ClassCastException.
            MainApp app = ((MainApp) this);
            MainAppSingletonComponent injector = ((MainAppSingletonComponent) appComponentManager);
            app.mixPanelRepository = injector.mixPanelRepositoryProvider.get();
            app.geoRegionStartupCoordinator = injector.bindingProvider14.get();
            app.networkMonitor = injector.bindingProvider20.get();
        }
    }
}
