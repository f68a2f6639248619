/*
 * Immutable value holder that groups app, device, locale, network and vendor identifiers as
 * strings; as a data class it gets equality, copy and toString.
 */
package tv.melsadex.sdk.utils

data class DeviceInfo (
    val userAgent: String,
    val appId: String,
    val appName: String,
    val appVersion: String,
    val appBuild: String,
    val locale: String,
    val device: String,
    val deviceFamily: String,
    val platformVersion: String,
    val country: String,
    val carrier: String,
    val networkType: String,
    val uniqueVendorIdentifier: String
)
