package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

@Module(subcomponents = ActivityModule_ContributeBookmarkFragment.BookmarkFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeBookmarkFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface BookmarkFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            /**
             * Each call creates a new subcomponent with this fragment bound as an instance.
             */
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * Never instantiated; only abstract bindings are declared.
     */
    private ActivityModule_ContributeBookmarkFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            BookmarkFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
