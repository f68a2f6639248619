/*
 * Decides whether the current connection is too limited for dispatching under a given
 * NetworkRestriction. No active or connected network always counts as restricted. Otherwise NONE
 * and Wi-Fi always pass. On mobile, GPRS is blocked by MOBILE and WIFI, the listed HSPA and LTE
 * types are blocked only by WIFI, and any other radio type is blocked.
 */
package com.altetra.android.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.altetra.android.analytics.policy.NetworkRestriction;

public class NetworkAssistant {

    private Context mContext;

    public NetworkAssistant(Context context) {
        // Holding the application context instead of the passed one avoids keeping an activity
        // alive through this object.
        mContext = context.getApplicationContext();
    }

    public boolean isRestricted(NetworkRestriction networkRestriction) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isConnected()) {
            return true;
        }

        if (networkRestriction == NetworkRestriction.NONE) {
            return false;
        }

        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return false;
        }

        // This is a mobile connection, so check what type of restriction we have set.

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Only reached on a connected non-Wi-Fi network with a restriction other than NONE, so the
        // radio type decides the outcome.
        int networkType = telephonyManager.getNetworkType();

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return networkRestriction == NetworkRestriction.MOBILE
                        || networkRestriction == NetworkRestriction.WIFI;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return networkRestriction == NetworkRestriction.WIFI;

            default:
                // NONE has already returned false above, so this branch always reports restricted,
                // including for radio types not listed here.
                return networkRestriction != NetworkRestriction.NONE;
        }
    }
}
