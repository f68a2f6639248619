/*
 * Performs one-time app-wide setup behind the InitState.initialized flag. It wires a device
 * settings observer to the primary display observer and registers activity lifecycle callbacks
 * when given an Application. It stores the UI mode service, the window service and the screen
 * density in static holders, and registers an HDMI audio plug receiver. It keeps the application
 * context and starts process foreground tracking. Calls after the first run only the null check.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.view.WindowManager;

public final class SdkInitializer {
  public static final InitState state = new InitState();

  private SdkInitializer() {}

  public static void initialize(Context context) {
    Context appContext = context.getApplicationContext();
    InitState s = state;
    s.getClass();
    // Runs before the flag test, so every call checks the context.
    Validation.requireNotNull(appContext, "Application Context cannot be null");
    if (!s.initialized) {
      // The flag is set before any setup step, so if one step throws, a later call skips the rest.
      s.initialized = true;
      DisplayObserver displayObserver = DisplayObserver.getPrimary();
      Object controller = displayObserver.controller;
      ScreenStateProvider screenStateProvider = new ScreenStateProvider();
      DeviceSettingsObserver settingsObserver =
          new DeviceSettingsObserver(new Handler(), appContext, screenStateProvider, displayObserver);
      displayObserver.settingsObserver = settingsObserver;
      AppStateNotifier appStateTracker = AppStateNotifier.INSTANCE;
      appStateTracker.getClass();
      // Both lifecycle registrations depend on this check; with a non-Application context they are
      // skipped.
      boolean isAppContext = appContext instanceof Application;
      if (isAppContext) {
        ((Application) appContext).registerActivityLifecycleCallbacks(appStateTracker);
      }
      UiModeState.uiModeManager =
          (UiModeManager)
              appContext.getSystemService(android.content.Context.UI_MODE_SERVICE);
      WindowManager previousWindowManager = WindowInfo.windowManager;
      WindowInfo.density = appContext.getResources().getDisplayMetrics().density;
      WindowInfo.windowManager = (WindowManager) appContext.getSystemService("window");
      IntentFilter intentFilter =
          new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
      BroadcastReceiver receiver = new HdmiAudioPlugReceiver();
      appContext.registerReceiver(receiver, intentFilter);
      AppContextHolder instance = AppContextHolder.INSTANCE;
      instance.getClass();
      instance.context = appContext.getApplicationContext();
      ProcessMonitor processMonitor = ProcessMonitor.INSTANCE;
      LifecycleTracker lifecycleTracker = processMonitor.lifecycleTracker;
      // Also guarded by ProcessMonitor's own started flag.
      if (!processMonitor.started) {
        lifecycleTracker.getClass();
        if (isAppContext) {
          ((Application) appContext).registerActivityLifecycleCallbacks(lifecycleTracker);
        }
        lifecycleTracker.monitor = processMonitor;
        lifecycleTracker.enabled = true;
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        boolean foreground = true;
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other importance, visible
        // included, counts as not in the foreground.
        if (appProcessInfo.importance != 100) {
          foreground = false;
        }
        lifecycleTracker.foreground = foreground;
        processMonitor.foreground = lifecycleTracker.foreground;
        processMonitor.started = true;
      }
    }
  }
}
