package com.valnedor.reusablecodes.agesignal.network.provider

import com.valnedor.reusablecodes.agesignal.network.api.LocationService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides configured Retrofit instances for making HTTP requests
 *
 * This singleton manages:
 * - OkHttpClient configuration with logging
 * - Retrofit service implementations
 * - Shared instances for efficiency
 *
 * @see LocationService for the service interface implementation.
 */
object RetrofitProvider {

    /**
     * Shared OkHttpClient instance
     *
     * - Basic HTTP logging
     * - Inherits OkHttp's default timeout settings
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BASIC logs only request and response lines, without headers or bodies.
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
            .build()
    }

    /**
     * Pre-configured LocationService instance
     *
     * - Uses the shared client instance
     * - Points to the base URL
     */
    val locationService: LocationService by lazy {
        // This is built once against the default BASE_URL.
        provideRetrofit().create(LocationService::class.java)
    }

    /**
     * Creates a Retrofit instance
     *
     * @param baseUrl The base URL for API requests
     * @return Configured Retrofit instance
     */
    fun provideRetrofit(baseUrl: String = System.getProperty(BaseUrl.URL_PROPERTY) ?: BaseUrl.BASE_URL): Retrofit {
        // Each call builds a new Retrofit; only the OkHttpClient is shared between them.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
