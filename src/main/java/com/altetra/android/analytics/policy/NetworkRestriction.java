/*
 * Levels NetworkAssistant checks; WIFI allows dispatch only over Wi-Fi.
 */
package com.altetra.android.analytics.policy;

public enum NetworkRestriction {
	NONE, GPRS, MOBILE, WIFI
}
