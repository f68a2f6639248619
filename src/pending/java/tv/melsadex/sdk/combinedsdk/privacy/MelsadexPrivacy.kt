/*
 * Resolves the privacy signals the SDK reports: GDPR applicability and consent, TCF version, GPP,
 * US privacy and the advertising ID. Each getter first returns an in-memory value set through its
 * setter. Otherwise it reads the matching IAB key from the default SharedPreferences. A setter
 * therefore overrides the CMP-written value until clearAllCustomSettings resets it. Derived checks
 * such as hasGDPRConsentForMelsadex and tcfVersion are built on these getters.
 * requestAdvertisingID loads through AdServicesManager on an IO coroutine and reports the outcome
 * through a callback.
 */
package tv.melsadex.sdk.combinedsdk.privacy

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.melsadex.sdk.utils.SafeDispatcherContexts
import tv.melsadex.sdk.utils.adServices.AdServicesManager
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.userConsent.TCFVersion

public object MelsadexPrivacy {
    private const val TAG = "MelsadexPrivacy"

    /**
     * These are in-memory overrides; null means the value is read from SharedPreferences instead.
     */
    internal var customUSPrivacyString: String? = null
    internal var customGDPRConsentStringV1: String? = null
    internal var customGDPRConsentStringV2: String? = null
    internal var customGDPRApplies: Boolean? = null
    internal var customGPPString: String? = null
    internal var customGPPSections: String? = null

    private fun getSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    public fun isCMPPresent(context: Context): Boolean {
        return getSharedPreferences(context).getBoolean("IABConsent_CMPPresent", false)
    }

    public fun gdprApplies(context: Context): Boolean {
        // An explicit override wins even when a CMP has stored a different value.
        customGDPRApplies?.let {
            return it
        }

        val sharedPreferences = getSharedPreferences(context)

        // Prefers the TCF v2 integer key, where only 1 means applies. The older boolean key is
        // read only when the integer key is absent, and the result is false if neither key exists.
        return if (sharedPreferences.contains("IABTCF_gdprApplies"))
            sharedPreferences.getInt("IABTCF_gdprApplies", 0) == 1
        else
            sharedPreferences.getBoolean("IABConsent_SubjectToGDPR", false)
    }

    public fun setGDPRApplies(applies: Boolean) {
        customGDPRApplies = applies
    }

    public fun gdprConsentString(context: Context): String? {
        // V1 is used only when V2 resolves to null, so a blank V2 string is still returned as is.
        return gdprConsentStringV2(context) ?: gdprConsentStringV1(context)
    }


    public fun gdprConsentStringV1(context: Context): String? {
        return customGDPRConsentStringV1 ?: getSharedPreferences(context).getString("IABConsent_ConsentString", null)
    }

    public fun gdprConsentStringV2(context: Context): String? {
        return customGDPRConsentStringV2 ?: getSharedPreferences(context).getString("IABTCF_TCString", null)
    }

    /**
     * Writes the V2 override, the same field that setGDPRConsentStringV2 writes.
     */
    public fun setGDPRConsentString(consentString: String?) {
        customGDPRConsentStringV2 = consentString
    }

    public fun setGDPRConsentStringV1(consentString: String?) {
        customGDPRConsentStringV1 = consentString
    }

    public fun setGDPRConsentStringV2(consentString: String?) {
        customGDPRConsentStringV2 = consentString
    }

    public fun gppApplies(context: Context) : Boolean {
        // Returns true only for a non-null, non-blank string, so a whitespace-only string counts
        // as absent.
        return gppString(context).isNullOrBlank() == false
    }

    public fun gppString(context: Context): String? {
        return customGPPString ?: getSharedPreferences(context).getString("IABGPP_HDR_GppString", null)
    }

    public fun setGPPString(gppString: String?) {
        customGPPString = gppString
    }

    public fun gppSections(context: Context): String? {
        return customGPPSections ?: getSharedPreferences(context).getString("IABGPP_GppSID", null)
    }

    public fun setGPPSections(sections: String?) {
        customGPPSections = sections
    }

    public fun usPrivacyString(context: Context): String? {
        return customUSPrivacyString ?: getSharedPreferences(context).getString("IABUSPrivacy_String", null)
    }

    public fun setUSPrivacyString(privacyString: String?) {
        customUSPrivacyString = privacyString
    }

    public fun usPrivacyStringHasOptedOutOfSale(context: Context): Boolean {
        val consentString = usPrivacyString(context) ?: return false

        // A string shorter than three characters yields false rather than an index error. For
        // example, "1Y" gives false and "1YYN" gives true.
        if (consentString.length < 3) {
            return false
        }

        return consentString[2] == 'Y'
    }

    public fun hasGDPRConsentForMelsadex(context: Context): Boolean {
        if (!gdprApplies(context)) {
            return false
        }

        // A non-blank consent string in either V2 or V1 is enough to pass this step.
        val consent = gdprConsentStringV2(context)
        if (consent == null || consent.isBlank()) {
            val consentV1 = gdprConsentStringV1(context)
            if (consentV1 == null || consentV1.isBlank()) {
                return false
            }
        }

        // The consent string itself is not parsed. The decision rests on this stored string alone:
        // it must be at least 132 characters long and hold '1' at index 131.
        val purposeConsents = getSharedPreferences(context).getString("IABConsent_ParsedVendorConsents", null)
        return purposeConsents != null && purposeConsents.length > 131 && purposeConsents[131] == '1'
    }

    public fun cmpSdkID(context: Context): Int? {
        val sharedPreferences = getSharedPreferences(context)
        val key = "IABTCF_CmpSdkID"
        // Returns null rather than 0 when the key was never written, so callers can tell an absent
        // value from zero.
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getInt(key, 0)
        } else {
            null
        }
    }

    public fun tcfVersion(context: Context): TCFVersion? {
        // The version is chosen by which consent string exists, with V2 first. The stored policy
        // version, 0 when absent, is mapped with V2 passed as the default.
        return if (gdprConsentStringV2(context) != null) {
            val tcfPolicyVersion = getSharedPreferences(context).getInt("IABTCF_PolicyVersion", 0)
            TCFVersion.fromIntOrDefault(tcfPolicyVersion, TCFVersion.V2)
        } else if (gdprConsentStringV1(context) != null) {
            TCFVersion.V1
        } else {
            null
        }
    }

    /**
     * Clears every override, so all getters read SharedPreferences again.
     */
    public fun clearAllCustomSettings() {
        customUSPrivacyString = null
        customGDPRConsentStringV1 = null
        customGDPRConsentStringV2 = null
        customGDPRApplies = null
        customGPPString = null
        customGPPSections = null
    }

    private suspend fun requestAdvertisingID(context: Context) : String? {
        // The info must be loaded first, because isOptedOut and advertisingId are read from
        // AdServicesManager only after this call.
        AdServicesManager.loadAdvertisingInfo(context)

        if (AdServicesManager.isOptedOut) {
            MelsadexLog.w(TAG, "The user has opted out of the advertising ID")
            return null
        }

        return AdServicesManager.advertisingId
    }

    public fun requestAdvertisingID(context: Context, callback: AdvertisingIDCallback) {
        // Each call starts a new scope, and the callback is invoked from that coroutine. Any
        // exception thrown while loading goes to onAdvertisingIDError instead of
        // onAdvertisingIDReceived.
        CoroutineScope(SafeDispatcherContexts.IO).launch {
            try {
                val advertisingID = requestAdvertisingID(context)
                callback.onAdvertisingIDReceived(advertisingID)
            } catch (e: Exception) {
                callback.onAdvertisingIDError(e)
            }
        }
    }
}
