/*
 * OkHttp interceptor whose checks run in a fixed order: host, then an existing parameter, then the
 * repository. The repository call therefore runs only for 8world requests that lack the parameter,
 * and any request failing a check is forwarded unchanged.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.repository.GeoRegionRepository

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Appends `country_sg=false` to 8world API requests when geo policy requires it.
 */
@Singleton
class CountrySgQueryInterceptor @Inject constructor(
    private val geoRegionRepository: GeoRegionRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // Matches the bare host or any subdomain; x8world.com fails both tests because the suffix
        // includes the leading dot.
        if (!url.host.equals(EIGHT_WORLD_HOST, ignoreCase = true) &&
            !url.host.endsWith(".8world.com", ignoreCase = true)
        ) {
            return chain.proceed(request)
        }
        // An existing country_sg value is kept as it is, so the parameter is never duplicated.
        if (url.queryParameter(COUNTRY_SG_QUERY) != null) {
            return chain.proceed(request)
        }
        if (!geoRegionRepository.shouldAppendCountrySgFalseBlocking()) {
            return chain.proceed(request)
        }
        val newUrl = url.newBuilder()
            .addQueryParameter(COUNTRY_SG_QUERY, COUNTRY_SG_FALSE)
            .build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }

    companion object {
        private const val EIGHT_WORLD_HOST = "8world.com"
        private const val COUNTRY_SG_QUERY = "country_sg"
        private const val COUNTRY_SG_FALSE = "false"
    }
}
