/*
 * Component that, once initialized, reads an enable flag from the Airship config and registers a
 * listener with the activity tracker. The constructor only stores its collaborators, allocates a
 * six-entry timestamp buffer and builds the listener bound to this monitor. Registration is
 * deferred to onInit, so the listener is not attached before the base component initializes it.
 */
package unnamed;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.urbanairship.AirshipConfigOptions;

public final class ClipboardMonitor extends ComponentBase {
    public final AirshipConfigOptions airshipConfig;
    public final TaskDispatcher2 clipboardListener;
    public ClipboardManager clipboardManager;
    public final Context context;
    public boolean enabled;
    public final com.urbanairship.channel.f channel;
    public final ActivityTracker listenerRegistry;
    public int lastClipCount;
    public long[] recentTimestamps;

    public ClipboardMonitor(Application application, AirshipConfigOptions airshipConfigOptions, com.urbanairship.channel.f channel, PrivacyControl privacyControl, ActivityTracker activityTracker) {
        // The privacy control goes to the base class; this class keeps no reference to it.
        super(application, privacyControl);
        this.context = application.getApplicationContext();
        this.airshipConfig = airshipConfigOptions;
        this.channel = channel;
        this.listenerRegistry = activityTracker;
        this.recentTimestamps = new long[6];
        // The listener is built here but added only in onInit, so it is created once and
        // registered once per initialization.
        this.clipboardListener = new TaskDispatcher2(this, 1);
    }

    @Override // unnamed.ComponentBase
    public final void onInit() {
        // The flag is read at init time, not in the constructor, so it reflects the config as it
        // stands when the component starts.
        this.enabled = this.airshipConfig.t;
        this.listenerRegistry.addListener(this.clipboardListener);
    }
}
