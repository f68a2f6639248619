/*
 * Fetches the age configuration and a fake age signal through a ConfigApi, turning failures into
 * fixed defaults rather than throwing. The ConfigApi is the given override, else one created from
 * the given Retrofit or the provided one. The config path is fixed at construction from the
 * staging flag and an optional system property.
 */
package com.valnedor.reusablecodes.agesignal.network.service

import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.network.api.ConfigApi
import com.valnedor.reusablecodes.agesignal.network.model.toAgeSignalData
import com.valnedor.reusablecodes.agesignal.network.provider.BaseUrl
import com.valnedor.reusablecodes.agesignal.network.provider.RetrofitProvider
import com.valnedor.reusablecodes.agesignal.repository.AgeConfig

import java.net.UnknownHostException

import retrofit2.HttpException
import retrofit2.Retrofit

class SdkService(
    isStaging: Boolean = false,
    retrofitOverride: Retrofit? = null,
    configApiOverride: ConfigApi? = null
) : AgeConfigService {

    private val config: ConfigApi = configApiOverride ?: (retrofitOverride ?: RetrofitProvider.provideRetrofit()).create(ConfigApi::class.java)
    /**
     * If the BaseUrl.URL_PROPERTY system property is set, everything before the first app-age-api/
     * is replaced by its value, so only the stg or prod tail is kept. The property is read once,
     * when the service is built.
     */
    private val path: String = (if (isStaging) "https://www16.agecontent.example/app-age-api/stg/app-age-api.json" else "https://www16.agecontent.example/app-age-api/prod/app-age-api.json")
        .let { url -> System.getProperty(BaseUrl.URL_PROPERTY)?.let { url.replaceBefore("app-age-api/", it) } ?: url }

    override suspend fun fetchAgeConfig(): AgeConfig {
        return try {
            config.fetchAgeConfig(path).toAgeConfig()
        } catch (exception: Exception) {
            AgeConfig(age = 18, isUpper = false, bypassAge = false, popupMessages = emptyMap(), appsConfig = emptyMap())
        }
    }

    override suspend fun fetchFakeAgeSignalData(): Pair<AgeSignalData, Int?> {
        return try {
            val response = config.fetchFakeAgeSignal()
            response.toAgeSignalData()
        } catch (exception: Exception) {
            // On failure the second value is -3 only for an unknown host or an HTTP error; every
            // other exception gives null.
            AgeSignalData(userStatus = 0) to (if (exception is UnknownHostException || exception is HttpException) -3 else null)
        }
    }
}
