/*
 * Dagger module for the Bookmark fragment that declares a subcomponent with
 * FragmentViewModelModule and binds its factory as AndroidInjector.Factory.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeBookmarkFragment.BookmarkFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeBookmarkFragment {

    /**
     * Scoped bindings are held per subcomponent instance, and one instance is made per create
     * call.
     */
    @Subcomponent(modules = FragmentViewModelModule.class)
    @FragmentScope
    public interface BookmarkFragmentSubcomponent extends AndroidInjector {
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
    private ActivityModule_ContributeBookmarkFragment() {
    }

    /**
     * Abstract, so Dagger uses it purely as a type mapping.
     */
    @Binds
    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            BookmarkFragmentSubcomponent.Factory topicsFragmentSubcomponentFactory);
}
