/*
 * Acts as the activity-retained scope of the Hilt graph. It keeps the singleton component and
 * passes both that component and itself to every new activity component builder. It serves the
 * retained lifecycle from one cached provider, so getActivityRetainedLifecycle returns the same
 * object for this component's whole life.
 */
package com.valnedor.sg.channel8news;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import unnamed.ActivityRetainedComponentBase;
import javax.inject.Provider;

/**
 * Dagger ActivityRetained 组件
 */

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final MainAppSingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl self = this;

  public final Provider cachedProvider;

  public ActivityRetainedComponentImpl(MainAppSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    // DoubleCheck creates the lifecycle object on the first get() and returns that same instance
    // on every later call.
    this.cachedProvider = DoubleCheck.provider(new DaggerMainApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider<Object>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentImpl.Builder(singletonComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) cachedProvider.get();
  }

}
