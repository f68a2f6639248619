/*
 * Builds ProfileViewModel from nine dependencies, each held as an untyped javax.inject Provider.
 * create() is the only way to get a factory, because the constructor is private. get() pulls one
 * value from each provider, casts it to its repository or manager type, and passes the values to
 * newInstance. newInstance calls the ViewModel constructor directly, so it can also be used
 * without providers. Because the provider fields are raw types, passing arguments in the wrong
 * order still compiles; the mismatch shows up only as a ClassCastException inside get().
 */
package com.valnedor.sg.channel8news.ui.main.profile;

import com.valnedor.sg.channel8news.analytics.AnalyticsRepository;
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.content.repository.MeRewardsRepository;
import com.valnedor.sg.channel8news.content.repository.NotificationRepository;
import com.valnedor.sg.channel8news.content.repository.ProfileRepository;
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository;
import com.valnedor.sg.channel8news.manager.AppManager;
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;


/** Generated factory for ViewModel ProfileViewModel. */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Every provider field is final and untyped, and its expected type shows only in the cast inside
   * get().
   */
  private final Provider authRepositoryProvider;
  private final Provider textSizeRepositoryProvider;
  private final Provider meRewardsRepositoryProvider;
  private final Provider profileRepositoryProvider;
  private final Provider analyticsRepositoryProvider;
  private final Provider appManagerProvider;
  private final Provider notificationRepositoryProvider;
  private final Provider fontVariantRepositoryProvider;
  private final Provider sdkConfigRepositoryProvider;

  /**
   * Private, so callers have to go through create().
   */
  private ProfileViewModel_Factory(
      Provider authRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider meRewardsRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider analyticsRepositoryProvider,
      Provider appManagerProvider,
      Provider notificationRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {

    this.authRepositoryProvider = authRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.meRewardsRepositoryProvider = meRewardsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.fontVariantRepositoryProvider = fontVariantRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
        // Calls each provider once per get(), in parameter order, and builds a new ViewModel every
        // time. Whether the repositories are shared depends on how the providers are scoped.
        return newInstance((AuthenticationRepository) authRepositoryProvider.get(),
        (TextSizeRepository) textSizeRepositoryProvider.get(),
        (MeRewardsRepository) meRewardsRepositoryProvider.get(),
        (ProfileRepository) profileRepositoryProvider.get(),
        (AnalyticsRepository) analyticsRepositoryProvider.get(),
        (AppManager) appManagerProvider.get(),
        (NotificationRepository) notificationRepositoryProvider.get(),
        (FontVariantRepository) fontVariantRepositoryProvider.get(),
        (SdkConfigRepository) sdkConfigRepositoryProvider.get());
  }

  /**
   * Passes the nine providers straight through; their order must match the constructor, since the
   * compiler cannot check raw types.
   */
  public static ProfileViewModel_Factory create(
      Provider authRepositoryProvider,
      Provider textSizeRepositoryProvider,
      Provider meRewardsRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider analyticsRepositoryProvider,
      Provider appManagerProvider,
      Provider notificationRepositoryProvider,
      Provider fontVariantRepositoryProvider,
      Provider sdkConfigRepositoryProvider) {
    return new ProfileViewModel_Factory(authRepositoryProvider,
        textSizeRepositoryProvider,
        meRewardsRepositoryProvider,
        profileRepositoryProvider,
        analyticsRepositoryProvider,
        appManagerProvider,
        notificationRepositoryProvider,
        fontVariantRepositoryProvider,
        sdkConfigRepositoryProvider);
  }

  /**
   * Takes typed arguments, so unlike get() any type mismatch here is caught at compile time.
   */
  public static ProfileViewModel newInstance(
      AuthenticationRepository authRepository,
      TextSizeRepository textSizeRepository,
      MeRewardsRepository meRewardsRepository,
      ProfileRepository profileRepository,
      AnalyticsRepository analyticsRepository,
      AppManager appManager,
      NotificationRepository notificationRepository,
      FontVariantRepository fontVariantRepository,
      SdkConfigRepository sdkConfigRepository) {
    return new ProfileViewModel(authRepository,
        textSizeRepository,
        meRewardsRepository,
        profileRepository,
        analyticsRepository,
        appManager,
        notificationRepository,
        fontVariantRepository,
        sdkConfigRepository);
  }
}
