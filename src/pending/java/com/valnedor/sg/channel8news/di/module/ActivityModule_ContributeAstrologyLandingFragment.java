package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.b_2;
import dagger.android.c_2;

/**
 * Declares the AstrologyLanding subcomponent. Its Dagger-generated factory is exposed as b_2 by
 * the abstract binding below.
 */
@Module(subcomponents = ActivityModule_ContributeAstrologyLandingFragment.AstrologyLandingFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAstrologyLandingFragment {

    /**
     * Scoped to the fragment, with FragmentViewModelModule installed inside it.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface AstrologyLandingFragmentSubcomponent extends c_2 {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends b_2 {
            /**
             * Binds the given fragment as an instance, so it can be injected within this
             * subcomponent.
             */
            @Override
            c_2 create(@BindsInstance Object fragment);
        }
    }

    /**
     * Not instantiable; the module only declares bindings.
     */
    private ActivityModule_ContributeAstrologyLandingFragment() {
    }

    @Binds
    public abstract b_2 bindAndroidInjectorFactory(
            AstrologyLandingFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
