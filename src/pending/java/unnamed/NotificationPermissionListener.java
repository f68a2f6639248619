/*
 * Waits for an activity resume, then tells the callback whether notifications are enabled: a
 * granted result if NotificationManagerCompat reports them enabled, otherwise DENIED with false as
 * the second argument. After reporting, it asks the host's activity tracker to remove it as a
 * callback.
 */
package unnamed;

import android.app.Activity;

import com.urbanairship.permission.PermissionStatus;

public final class NotificationPermissionListener extends ActivityLifecycleAdapter {
    public final NotificationHost host;
    public final ResultCallback callback;

    public NotificationPermissionListener(NotificationHost notificationHost, ResultCallback resultCallback) {
        super();
        this.host = notificationHost;
        this.callback = resultCallback;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NotificationHost host = this.host;
        boolean areNotificationsEnabled =
                ((NotificationManagerWrapper) host.notificationDependency.manager).managerCompat.areNotificationsEnabled();
        ResultCallback callback = this.callback;
        if (areNotificationsEnabled) {
            callback.accept(PermissionResult.granted());
        } else {
            callback.accept(new PermissionResult(PermissionStatus.DENIED, false));
        }
        ((ActivityTracker) host.activityTracker).removeCallback(this);
    }
}
