/*
 * Dagger module that declares a fragment-scoped subcomponent for the About fragment and binds its
 * factory as AndroidInjector.Factory. Calling create with a fragment yields an injector whose
 * scope lasts as long as that subcomponent instance.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAboutFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AboutFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    /**
     * Never instantiated, because the module holds only an abstract binding.
     */
    private ActivityModule_ContributeAboutFragment() {
    }

    /**
     * Requests for AndroidInjector.Factory are met by the generated subcomponent factory; this
     * abstract method is never called at runtime.
     */
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AboutFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
