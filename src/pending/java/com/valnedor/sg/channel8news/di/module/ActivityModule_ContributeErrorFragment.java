package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

/**
 * Declares the Error subcomponent and binds its generated factory as b_2, so Dagger can build an
 * injector for each fragment.
 */
@Module(subcomponents = ActivityModule_ContributeErrorFragment.ErrorFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeErrorFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface ErrorFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            /**
             * The fragment passed in is bound as an instance within this subcomponent.
             */
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * Never instantiated; the module only declares bindings.
     */
    private ActivityModule_ContributeErrorFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            ErrorFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
