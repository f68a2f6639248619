package com.valnedor.sg.channel8news;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import unnamed.MainAppInjector;

/**
 * The singleton component of MainApp, written in the shape of Dagger's generated code: one
 * provider field per binding, a singleton wrapped in DoubleCheck so it is made once, and the
 * entry points that the Hilt runtime and the app's own code look up.
 */
public final class MainAppSingletonComponent implements MainAppInjector {
  public final ApplicationContextModule applicationContextModule;

  public final MainAppSingletonComponent singletonComponent = this;

  public MainAppSingletonComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonComponent);
  }

  /**
   * No module contributes to this set, so the fragment getContext() fix stays on.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final MainAppSingletonComponent singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(MainAppSingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent);
    }
  }
}
