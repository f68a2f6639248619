package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.urbanairship.UAirship;

public class UAirshipUtils {

    /**
     * Gets activity info for a class.
     *
     * @param classs The activity class.
     * @return The activity info or {@code null} if it is unavailable.
     */
    public static ActivityInfo getActivityInfoFor(Class classs) {
        String canonicalName = classs.getCanonicalName();

        // Anonymous and local classes have no canonical name, so there is no component to look up.
        if (canonicalName == null) {
            return null;
        }

        ComponentName componentName = new ComponentName(UAirship.d(),
                classs.getCanonicalName());

        // Any lookup failure, including an activity missing from the manifest, yields null instead
        // of an exception.
        try {
            PackageManager manager = UAirship.b().getPackageManager();
            return manager.getActivityInfo(componentName,
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Checks if local storage is enabled.
     *
     * @return {@code true} if local storage is enabled, {@code false} otherwise.
     */
    public static boolean isLocalStorageEnabled() {
        // This stays null if the lookup throws, which makes the result false.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = UAirship.b().getPackageManager()
                    .getApplicationInfo(UAirship.d(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            // Ignore
        }

        // Missing metadata and a missing flag both count as disabled.
        return applicationInfo != null &&
                applicationInfo.metaData != null &&
                applicationInfo.metaData.getBoolean("com.urbanairship.webview.ENABLE_LOCAL_STORAGE", false);
    }

}
