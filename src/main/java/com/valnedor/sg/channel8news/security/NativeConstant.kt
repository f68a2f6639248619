package com.valnedor.sg.channel8news.security

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Singleton accessor for native encrypted constants.
 */
class NativeConstant {
    /**
     * Whether the native library loaded successfully.
     * When false, all key lookups return an empty string.
     */
    private val isNativeLoading: Boolean = try {
        // Runs once, when the single instance is first built. Any Throwable, including a link
        // error, is caught so that a missing library gives empty keys instead of a crash.
        System.loadLibrary("channel8news")
        true
    } catch (e: Throwable) {
        LogInstrumentation.e(TAG, "Failed to load native library 'channel8news': ${e.message}")
        false
    }
    companion object {
        private const val TAG = "NativeConstant"
        /**
         * Lazy creation defers the library load until the first key or instance access.
         */
        private val nativeConstant: NativeConstant by lazy { NativeConstant() }
        val instance: NativeConstant
            get() = nativeConstant

        /**
         * Each key is decrypted at most once, on first read, and then cached. An empty result is
         * cached as well and is never retried.
         */
        val clarityProjectId: String by lazy { KeyLookup.getKey("CLARITY_PROJECT_ID", "2jqhn5zuhJch0g==") }

        val algoliaApiKey: String by lazy { KeyLookup.getKey("ALGOLIA_API_KEY", "hCvlba5q9Oeq6CO47JFgGQRoFSKkCrdm4zHruNMpgbm=") }

        val comscorePublisherSecret: String by lazy { KeyLookup.getKey("COMSCORE_PUBLISHER_SECRET", "gHh7jgu8ecfw0wJr2+HKWyGrG28tAxk0s1sealp4087=") }

        val mibeFenKey: String by lazy { KeyLookup.getKey("APP_HARBR_KEY", "hX7ojNv+25t40oTt1P3Nb6G9UgSQdTs96qEkKafgjm9ZbmTq") }

        val analyticsUrlToken: String by lazy { KeyLookup.getKey("ANALYTICS_URL_TOKEN", "hnjp2Nf83Zl4hYWxhv3NZPa7Ul2edW497q0jea3m3WAIPzO8") }

        val ssoSecretKey: String by lazy { KeyLookup.getKey("SSO_SECRET_KEY", "0Hgf1cdj3Bj16Jdi4S3HTBOsZgcNCTk1xlWlZ/C88sYHkPMf") }

        val outBrainKey: String by lazy { KeyLookup.getKey("OUT_BRAIN_KEY", "ixmWuKLT3btnp/CQ0YCzH6m/L1DqUkRfnQ==") }

        val mpProjectToken: String by lazy { KeyLookup.getKey("MP_PROJECT_TOKEN", "gHzr2d/818Ri0dPs0uTPNaW5GVXIIz4mu/IifffgjWY=") }

        val newrelicAppToken: String by lazy { KeyLookup.getKey("NEWRELIC_APP_TOKEN", "8g/p04qiisti0NPk0OnPNvWzSVebJT4hvfF2J6y93WdebWex44i9MMiEsoos21Q=") }

        val adobeAppId: String by lazy { KeyLookup.getKey("ADOBE_APP_ID_", "gXfr3N2s35tm2IXtz+TPM6KzGVWZczoj6rt8fuDr3D4VNmW45t3pM5HXr6BI") }

        val brightcovePolicyKey: String by lazy { KeyLookup.getKey("BRIGHTCOVE_POLICY_KEY", "8Q2pga/ejookrYThpuG9MaK5IBfAe11Yk916b7j15TR3awvfiu7RYe7R2I0mwFquonQL77eAGY4c42AbGLOLdALENQdx5ImluREhRGXb3q4/mknQreR+Dk6L0Mcyf+ne4AS5L5n5X9OtZX5tLBsiGj8CgRPEP29Sw9gNeMOUnlir+bvR7pG5pzR5pW6Hy4IL") }

        val mpApiSecretKey: String by lazy { KeyLookup.getKey("MP_API_SECRET_KEY", "hHwjy2o53rtk6IW5ieNdBpFjJ8FUMFga9AK2skbunEL=") }

        val ciaPodcastToken: String by lazy { KeyLookup.getKey("CIA_PODCAST_TOKEN", "1ni/3Iao15hn1sC2g+jNY6LpTV2Rc2om7qYhe62w3W9ZOw==") }

        val clientId: String by lazy { KeyLookup.getKey("CLIENT_ID", "h3670oyojc54goHk0P3NZPG8UgfLdTo9ufEhfaOz3TJeOGG+") }

        /**
         * Same encrypted input as clientId, so both resolve to the same value.
         */
        val ssoClientId: String by lazy { KeyLookup.getKey("SSO_CLIENT_ID", "h3670oyojc54goHk0P3NZPG8UgfLdTo9ufEhfaOz3TJeOGG+") }

        // Callers name the keys as in the native table; each name reads the lazy above.
        val ADOBE_APP_ID: String get() = adobeAppId
        val APP_HARBR_KEY: String get() = mibeFenKey
        val OUT_BRAIN_KEY: String get() = outBrainKey
        val NEWRELIC_APP_TOKEN: String get() = newrelicAppToken
        val MP_PROJECT_TOKEN: String get() = mpProjectToken
        val ALGOLIA_API_KEY: String get() = algoliaApiKey
        val ANALYTICS_URL_TOKEN: String get() = analyticsUrlToken
        val BRIGHTCOVE_POLICY_KEY: String get() = brightcovePolicyKey
        val CIA_PODCAST_TOKEN: String get() = ciaPodcastToken
    }

    /**
     * These bind to the loaded native library. getKey checks isNativeLoading before calling
     * decrypt, so decrypt is never called unbound.
     */
    external fun encrypt(textToEncrypt: String): String
    external fun decrypt(encryptedText: String): String

    /**
     * Helper object for safely looking up native constants.
     */
    private object KeyLookup {
        /**
         * Safely decrypt a native constant with fallback logic.
         *
         * @param keyName The name of the constant (for logging).
         * @param encryptedKey The encrypted value to be decrypted by native code.
         * @return Decrypted value or empty string if decryption fails.
         */
        fun getKey(keyName: String, encryptedKey: String): String {
            // Check if native library failed to load
            if (!nativeConstant.isNativeLoading) {
                // keyName only appears in log messages, so it has no effect on the value returned.
                LogInstrumentation.e(TAG, "Native library not loaded; key '$keyName' unavailable.")
                return ""
            }

            return try {
                // Native failures also return an empty string, so callers cannot tell a failed
                // lookup apart from a missing library.
                nativeConstant.decrypt(encryptedKey)
            } catch (e: Throwable) {
                LogInstrumentation.e(TAG, "Failed to decrypt key '$keyName': ${e.message}", e)
                ""
            }
        }
    }
}
