/*
 * Builds a one-time snapshot of device facts when constructed: advertising id, locale tag, OS name
 * and release, screen size in landscape orientation in pixels, and a coarse device class. Every
 * field is final and set once in the constructor from the given Context and system resources.
 * Later changes such as rotation or a locale switch are therefore not reflected.
 */
package com.cyvinex.ssa;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;

public class SystemInfo {

    public enum DeviceType {
        SMARTPHONE, TABLET, UNKNOWN
    }

    public final String advertisingId;
    public final String platform;
    public final String osVersion;
    public final String locale;
    public final Point screenSize;
    public final DeviceType deviceType;

    public SystemInfo(Context context) {
        // Advertising id, left empty when ad tracking is limited or the id is unavailable
        String aid = "";
        try {
            // The Play services lookup blocks while it queries the service, so this constructor
            // should not run on the main thread.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (idInfo != null) {
                // A valid id is still dropped when the user limits ad tracking, so callers see the
                // same "" for opted-out and unavailable cases.
                aid = idInfo.isLimitAdTrackingEnabled() || idInfo.getId() == null ? "" : idInfo.getId();
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Only these three checked failures are caught; the id stays "" and the rest of the
            // constructor still runs.
            Log.e("SensicStreamAgent", "Could not read advertising id", e);

        }
        this.advertisingId = aid;

        // Locale
        this.locale = Locale.getDefault().toString().replace("_", "-").toLowerCase();

        context.getPackageName();
        this.platform = "Android";
        this.osVersion = Build.VERSION.RELEASE;

        // Screen size
        int screenWidth, screenHeight;
        final Point screenSize = new Point();
        // Uses system-wide display metrics in physical pixels, not metrics from the passed
        // context.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenSize.x = screenWidth;
        screenSize.y = screenHeight;
        // Orient always in landscape mode
        if (screenSize.x < screenSize.y) {
            // Swaps x and y without a temporary. For 1080x2340, x becomes 3420, then y becomes
            // 1080, then x becomes 2340, so x ends up as the larger side.
            screenSize.x = screenSize.x + screenSize.y;
            screenSize.y = screenSize.x - screenSize.y;
            screenSize.x = screenSize.x - screenSize.y;
        }
        this.screenSize = screenSize;

        // Device type, unknown for televisions and watches
        DeviceType deviceType = DeviceType.UNKNOWN;
        int mode = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType();
        if (mode != Configuration.UI_MODE_TYPE_TELEVISION && mode != Configuration.UI_MODE_TYPE_WATCH) {
            // Masked size values are ordered, so LARGE and XLARGE layouts count as tablets and
            // SMALL or NORMAL as smartphones.
            deviceType = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET : DeviceType.SMARTPHONE;
        }
        this.deviceType = deviceType;
    }

}
