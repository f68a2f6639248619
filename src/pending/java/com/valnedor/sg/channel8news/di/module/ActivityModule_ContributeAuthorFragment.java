package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

/**
 * Declares the Author subcomponent and publishes its factory as b_2, so Dagger can build a
 * per-fragment injector.
 */
@Module(subcomponents = ActivityModule_ContributeAuthorFragment.AuthorFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAuthorFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AuthorFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * Private constructor, because this module holds only abstract bindings.
     */
    private ActivityModule_ContributeAuthorFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            AuthorFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
