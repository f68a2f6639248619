package com.valnedor.reusablecodes.agesignal.network.provider

/**
 * Holds the base URL for the API services.
 *
 * @see RetrofitProvider for how this URL is used in network configuration.
 */
class BaseUrl {
    /**
     * Keep the trailing slash, because Retrofit's baseUrl rejects URLs without one.
     */
    companion object {

        /**
         * Base API endpoint URL.
         */
        const val BASE_URL = "https://www16.newsnetwork.example/"

        /** Setting (system property) that points the age-check services at another server. */
        const val URL_PROPERTY = "agesignal.api.url"
    }
}
