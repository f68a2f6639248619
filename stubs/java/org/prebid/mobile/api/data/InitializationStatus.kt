// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): initialisation results.
package org.prebid.mobile.api.data

enum class InitializationStatus(val description: String?) {
    SUCCEEDED(null), SERVER_STATUS_WARNING("Prebid Server status check failed")
}
