/*
 * Publishes WebViewFragmentSubcomponent.Factory for the AndroidInjector.Factory key. Because the
 * subcomponent declares no modules, the injector returned by create fills its object only from
 * parent bindings and that bound object.
 */
package com.valnedor.sg.channel8news.di.module;

import com.valnedor.sg.channel8news.di.scope.FragmentScope;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class
ActivityModule_ContributeWebViewFragment {
  private ActivityModule_ContributeWebViewFragment() {}

  @Binds
  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Factory builder);

  /**
   * With no module list, FragmentScope affects only classes annotated with that scope that the
   * subcomponent constructs itself.
   */
  @FragmentScope
  @Subcomponent
  public interface
  WebViewFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(@BindsInstance Object instance);
    }
  }
}
