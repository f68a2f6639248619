/*
 * Keeps one process-wide, mutable Google advertising ID result in a static field.
 */
package tv.melsadex.sdk.internal;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract class AdvertisingIdHolder {
    public static AdvertisingIdClient.Info advertisingInfo;
}
