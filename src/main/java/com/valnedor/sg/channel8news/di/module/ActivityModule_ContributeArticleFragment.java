/*
 * Dagger module for the Article fragment: it registers a subcomponent with FragmentViewModelModule
 * installed, and binds its factory as AndroidInjector.Factory so create can be called with a
 * fragment.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeArticleFragment.ArticleFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeArticleFragment {

    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface ArticleFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object fragment);

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(@BindsInstance Object fragment);
        }
    }

    /**
     * Private, as the module holds only an abstract binding.
     */
    private ActivityModule_ContributeArticleFragment() {
    }

    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            ArticleFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
