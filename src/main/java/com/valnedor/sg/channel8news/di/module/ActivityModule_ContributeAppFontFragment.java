/*
 * Dagger module for the AppFont fragment that registers a fragment-scoped subcomponent and exposes
 * its factory as AndroidInjector.Factory.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeAppFontFragment.AppFontFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAppFontFragment {

    /**
     * Unlike most sibling modules, this subcomponent installs no modules, so it sees only parent
     * bindings plus the instance given to create.
     */
    @Subcomponent
    @FragmentScope
    public interface AppFontFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    private ActivityModule_ContributeAppFontFragment() {
    }

    /**
     * An abstract binding, so Dagger only reads it as a type mapping to the generated factory.
     */
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            AppFontFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
