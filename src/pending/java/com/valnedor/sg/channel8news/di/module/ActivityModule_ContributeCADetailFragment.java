package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

/**
 * Declares the CADetail subcomponent and binds its generated factory as b_2 for per-fragment
 * injection.
 */
@Module(subcomponents = ActivityModule_ContributeCADetailFragment.CADetailFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCADetailFragment {

    /**
     * Fragment-scoped bindings from FragmentViewModelModule last only as long as one subcomponent
     * instance.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface CADetailFragmentSubcomponent extends c_2 {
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
    private ActivityModule_ContributeCADetailFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            CADetailFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
