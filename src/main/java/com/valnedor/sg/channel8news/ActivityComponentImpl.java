/*
 * Hilt activity component: holds the singleton and activity-retained components plus one activity.
 * It injects three activities and supplies fragment builders and the pieces of Hilt's default
 * ViewModel factory. MainActivity's fields come straight from singleton providers. ViewModel keys
 * come from ViewModelComponentImpl's key list, and every call makes a new
 * ViewModelComponentBuilder over the same two parents. Builder needs an activity before build().
 */
package com.valnedor.sg.channel8news;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.valnedor.sg.channel8news.ui.MainActivity;
import com.valnedor.sg.channel8news.ui.MainActivity_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.MainActivity_MembersInjector;
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity;
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity_GeneratedInjector;
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity;
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

import unnamed.FragmentComponentImpl;
import unnamed.FragmentModule;
import unnamed.ViewModelComponentBuilder;

/**
 * The activity component of MainApp: one per activity instance, under the activity-retained
 * component. It hands Hilt's default ViewModel factory the @HiltViewModel keys and the builder of
 * the ViewModel component.
 */
public final class ActivityComponentImpl implements ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    EmbedVideoActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    YouTubeFullscreenVideoActivity_GeneratedInjector,
    GeneratedComponent {
  /**
   * Public, and read by FragmentBuilder when it builds a fragment component.
   */
  public final MainAppSingletonComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final Activity activity;

  public ActivityComponentImpl(MainAppSingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activity;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new key map and a new component builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Sized for the 36 ids of the ViewModel switching provider. Keys are class-name strings, each
    // marked true; LazyClassKeyMap resolves them on lookup rather than loading every class up
    // front. A duplicate key makes build() throw.
    ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builderWithExpectedSize(36);
    for (String key : ViewModelComponentImpl.VIEW_MODEL_KEYS) {
      keys.put(key, true);
    }
    return LazyClassKeyMap.of(keys.build());
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Only the singleton and retained components are passed on; the activity is not.
    return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder on every call, bound to this activity component.
    return new FragmentBuilder(this);
  }

  /** EmbedVideoActivity has no injected fields. */
  @Override
  public void injectEmbedVideoActivity(EmbedVideoActivity embedVideoActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // Each field takes what its singleton provider returns at injection time; the four are set in
    // this fixed order.
    MainActivity_MembersInjector.injectAnalyticsManager(mainActivity, singletonComponent.analyticsManagerProvider.get());
    MainActivity_MembersInjector.injectMixpanelAPI(mainActivity, singletonComponent.providesMixPanelProvider.get());
    MainActivity_MembersInjector.injectNetworkMonitor(mainActivity, singletonComponent.bindingProvider20.get());
    MainActivity_MembersInjector.injectSdkConfigRepository(mainActivity, singletonComponent.sdkConfigRepositoryProvider.get());
  }

  /** YouTubeFullscreenVideoActivity has no injected fields. */
  @Override
  public void injectYouTubeFullscreenVideoActivity(
      YouTubeFullscreenVideoActivity youTubeFullscreenVideoActivity) {
  }

  /**
   * activity() must be given a non-null activity before build(), or Preconditions throws.
   */
  public static final class Builder implements ActivityComponentBuilder {
    private final MainAppSingletonComponent singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    Builder(MainAppSingletonComponent singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails here if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /** Builds the component of one fragment hosted by this activity. */
  public static final class FragmentBuilder implements FragmentComponentBuilder {
    /**
     * Passed to FragmentModule with the fragment, while the fragment component takes the singleton
     * component directly.
     */
    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    FragmentBuilder(ActivityComponentImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      // Null is refused when set, not at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      // Fails if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(activityComponent.singletonComponent,
          new FragmentModule(activityComponent, fragment));
    }
  }
}
