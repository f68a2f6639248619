package com.valnedor.sg.channel8news.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valnedor.sg.channel8news.analytics.api360.Api360UidService
import com.valnedor.sg.channel8news.content.model.BlockListData
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.model.ImageResolutionPaths
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse
import com.valnedor.sg.channel8news.content.network.AnalyticsService
import com.valnedor.sg.channel8news.content.network.AstrologyService
import com.valnedor.sg.channel8news.content.network.CAService
import com.valnedor.sg.channel8news.content.network.CIADataService
import com.valnedor.sg.channel8news.content.network.ComponentService
import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor
import com.valnedor.sg.channel8news.content.network.DictionaryService
import com.valnedor.sg.channel8news.content.network.FastCategoryService
import com.valnedor.sg.channel8news.content.network.GamesService
import com.valnedor.sg.channel8news.content.network.GeoRegionService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.MeWatchService
import com.valnedor.sg.channel8news.content.network.MixPanelService
import com.valnedor.sg.channel8news.content.network.NavigationService
import com.valnedor.sg.channel8news.content.network.NewsletterService
import com.valnedor.sg.channel8news.content.network.PathTranslationService
import com.valnedor.sg.channel8news.content.network.PodcastService
import com.valnedor.sg.channel8news.content.network.PreBidService
import com.valnedor.sg.channel8news.content.network.SDKConfigService
import com.valnedor.sg.channel8news.content.network.SSOWebService
import com.valnedor.sg.channel8news.content.network.SourceListingService
import com.valnedor.sg.channel8news.content.network.StoryService
import com.valnedor.sg.channel8news.content.network.SynopsisService
import com.valnedor.sg.channel8news.content.network.deserializer.AstrologyDetailsResponseDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.BlockListDataDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.ContentDeserializer
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.network.deserializer.DoubleDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.FloatDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.ImageResolutionPathDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.ImageUrlResponseDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.IntDeserializer
import com.valnedor.sg.channel8news.content.network.serializer.ImageUrlResponseSerializer
import com.valnedor.sg.channel8news.di.DynamicTimeOutInterceptor
import com.valnedor.sg.channel8news.di.qualifier.AcquiaAuthInterceptor
import com.valnedor.sg.channel8news.di.qualifier.AcquiaRetrofit
import com.valnedor.sg.channel8news.di.qualifier.AnalyticsRetrofit
import com.valnedor.sg.channel8news.di.qualifier.AuthInterceptor
import com.valnedor.sg.channel8news.di.qualifier.AuthRetrofit
import com.valnedor.sg.channel8news.di.qualifier.CommonInterceptor
import com.valnedor.sg.channel8news.di.qualifier.CommonRetrofit
import com.valnedor.sg.channel8news.di.qualifier.FastCategoryConfigRetrofit
import com.valnedor.sg.channel8news.di.qualifier.LocationRetrofit
import com.valnedor.sg.channel8news.di.qualifier.MixPanelConfigRetrofit
import com.valnedor.sg.channel8news.di.qualifier.PathTranslationRetrofit
import com.valnedor.sg.channel8news.di.qualifier.PodcastRetrofit
import com.valnedor.sg.channel8news.di.qualifier.PrebidRetrofit
import com.valnedor.sg.channel8news.di.qualifier.SDKConfigRetrofit
import com.valnedor.sg.channel8news.di.qualifier.SSOInterceptor
import com.valnedor.sg.channel8news.di.qualifier.UIDRetrofit
import com.valnedor.sg.channel8news.utils.CONNECT_TIMEOUT
import com.valnedor.sg.channel8news.utils.USER_AGENT
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit stack of the app's own API. Every host is taken from one setting: the system property
 * [API_URL_PROPERTY], else [DEFAULT_API_URL] on this machine, where the stand-in of
 * stubs/api-server answers.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    const val API_URL_PROPERTY = "channel8news.api.url"
    const val DEFAULT_API_URL = "http://127.0.0.1:8787/"
    private const val API_USER_PROPERTY = "channel8news.api.user"
    private const val API_PASSWORD_PROPERTY = "channel8news.api.password"

    @JvmStatic
    val apiBaseUrl: String
        get() = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_API_URL

    @JvmStatic
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.java, IntDeserializer())
        .registerTypeAdapter(Int::class.javaObjectType, IntDeserializer())
        .registerTypeAdapter(Float::class.java, FloatDeserializer())
        .registerTypeAdapter(Float::class.javaObjectType, FloatDeserializer())
        .registerTypeAdapter(Double::class.java, DoubleDeserializer())
        .registerTypeAdapter(Double::class.javaObjectType, DoubleDeserializer())
        .registerTypeAdapter(ImageUrlResponse::class.java, ImageUrlResponseDeserializer())
        .registerTypeHierarchyAdapter(ImageUrlResponse::class.java, ImageUrlResponseSerializer())
        .registerTypeAdapter(ImageResolutionPaths::class.java, ImageResolutionPathDeserializer())
        .registerTypeAdapter(BlockListData::class.java, BlockListDataDeserializer())
        .registerTypeAdapter(ArticleResponse.ContentResponse::class.java, ContentDeserializer())
        .registerTypeAdapter(AstrologyDetailsResponse::class.java, AstrologyDetailsResponseDeserializer())
        .create()

    @JvmStatic
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Named("user_agent")
    fun providesUserAgent(): String = USER_AGENT

    /** Sends the app's user agent with every call. */
    @JvmStatic
    fun interceptCommon(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())

    /** HTTP basic auth of the CMS host, when the settings give its user. */
    @JvmStatic
    fun interceptAcquiaBaseAuth(chain: Interceptor.Chain): Response {
        val user = System.getProperty(API_USER_PROPERTY)
        val request = if (user.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header("Authorization", Credentials.basic(user, System.getProperty(API_PASSWORD_PROPERTY).orEmpty()))
                .build()
        }
        return chain.proceed(request)
    }

    /** Gives each call the app's connect, read and write time-outs. */
    @JvmStatic
    fun interceptDynamicTimeOut(chain: Interceptor.Chain): Response = chain
        .withConnectTimeout(CONNECT_TIMEOUT.toInt(), TimeUnit.SECONDS)
        .withReadTimeout(CONNECT_TIMEOUT.toInt(), TimeUnit.SECONDS)
        .withWriteTimeout(CONNECT_TIMEOUT.toInt(), TimeUnit.SECONDS)
        .proceed(chain.request())

    @JvmStatic
    @Provides
    @CommonInterceptor
    fun provideCommonInterceptor(): Interceptor = Interceptor { interceptCommon(it) }

    @JvmStatic
    @Provides
    @AcquiaAuthInterceptor
    fun provideAcquiaBaseAuthInterceptor(): Interceptor = Interceptor { interceptAcquiaBaseAuth(it) }

    @Provides
    @DynamicTimeOutInterceptor
    fun provideDynamicTimeOutInterceptor(): Interceptor = Interceptor { interceptDynamicTimeOut(it) }

    @JvmStatic
    @Provides
    fun provideOkHttpClientBuilder(
        loggingInterceptor: HttpLoggingInterceptor,
        @DynamicTimeOutInterceptor dynamicTimeOutInterceptor: Interceptor,
        countrySgQueryInterceptor: CountrySgQueryInterceptor,
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(countrySgQueryInterceptor)
        .addInterceptor(dynamicTimeOutInterceptor)
        .addInterceptor(loggingInterceptor)

    @JvmStatic
    @Provides
    fun provideRetrofitBuilder(gson: Gson): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))

    private fun build(builder: Retrofit.Builder, client: OkHttpClient.Builder, vararg interceptors: Interceptor): Retrofit {
        interceptors.forEach { client.addInterceptor(it) }
        return builder.client(client.build()).build()
    }

    @JvmStatic
    @Provides
    @Singleton
    @CommonRetrofit
    fun provideCommonRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, commonInterceptor)

    @JvmStatic
    @Provides
    @Singleton
    @AcquiaRetrofit
    fun provideAcquiaRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
        @AcquiaAuthInterceptor acquiaAuthInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, commonInterceptor, acquiaAuthInterceptor)

    @JvmStatic
    @Provides
    @Singleton
    @AnalyticsRetrofit
    fun provideArticleAnalyticsRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
        gson: Gson,
    ): Retrofit {
        retrofitBuilder.converterFactories().clear()
        return build(retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)), httpClientBuilder, commonInterceptor)
    }

    @JvmStatic
    @Provides
    @Singleton
    @PathTranslationRetrofit
    fun providePathTranslationRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, commonInterceptor)

    @JvmStatic
    @Provides
    @Singleton
    @PodcastRetrofit
    fun providePodcastRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, commonInterceptor)

    @JvmStatic
    @Provides
    @Singleton
    @UIDRetrofit
    fun provideUIDtRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @CommonInterceptor commonInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, commonInterceptor)

    @JvmStatic
    @Provides
    @Singleton
    @PrebidRetrofit
    fun providePreBidRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder)

    /** Sends the signed-in user's SSO id with each user-data call. */
    @JvmStatic
    @Provides
    @SSOInterceptor
    fun provideSSOInterceptor(authenticationRepository: AuthenticationRepository): Interceptor = Interceptor { chain ->
        val ssoId = authenticationRepository.getSSOId()
        chain.proceed(
            if (ssoId.isNullOrEmpty()) chain.request() else chain.request().newBuilder().header("ssoid", ssoId).build()
        )
    }

    /** Signs each user-data call with the signed-in user's access token. */
    @JvmStatic
    @Provides
    @AuthInterceptor
    fun provideAuthenticatedInterceptor(authenticationRepository: AuthenticationRepository): Interceptor =
        Interceptor { chain ->
            val token = authenticationRepository.getSsoProfile()?.accessToken
            chain.proceed(
                if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }

    @JvmStatic
    @Provides
    @Singleton
    @AuthRetrofit
    fun provideAuthenticatedRetrofit(
        httpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        @SSOInterceptor ssoInterceptor: Interceptor,
        @AuthInterceptor authenInterceptor: Interceptor,
    ): Retrofit = build(retrofitBuilder, httpClientBuilder, ssoInterceptor, authenInterceptor)

    /** Without the country interceptor: the geo lookup is what that interceptor waits for. */
    @JvmStatic
    @Provides
    @Singleton
    @LocationRetrofit
    fun provideLocationRetrofit(
        loggingInterceptor: HttpLoggingInterceptor,
        @DynamicTimeOutInterceptor dynamicTimeOutInterceptor: Interceptor,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor(dynamicTimeOutInterceptor).addInterceptor(loggingInterceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun plainRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .build()

    @JvmStatic
    @Provides
    @Singleton
    @FastCategoryConfigRetrofit
    fun provideFastCategoryConfigRetrofit(): Retrofit = plainRetrofit()

    @JvmStatic
    @Provides
    @Singleton
    @MixPanelConfigRetrofit
    fun provideMixPanelConfigRetrofit(): Retrofit = plainRetrofit()

    @JvmStatic
    @Provides
    @Singleton
    @SDKConfigRetrofit
    fun provideSDKConfigRetrofit(): Retrofit = plainRetrofit()

    @Provides
    @Singleton
    fun providesSSOWebService(@AuthRetrofit retrofit: Retrofit): SSOWebService = retrofit.create(SSOWebService::class.java)

    @Provides
    @Singleton
    fun provideHomeService(@AcquiaRetrofit retrofit: Retrofit): HomeService = retrofit.create(HomeService::class.java)

    @Provides
    @Singleton
    fun provideStoryService(@AcquiaRetrofit retrofit: Retrofit): StoryService = retrofit.create(StoryService::class.java)

    @Provides
    @Singleton
    fun providesNavigationService(@AcquiaRetrofit retrofit: Retrofit): NavigationService =
        retrofit.create(NavigationService::class.java)

    @Provides
    @Singleton
    fun provideComponentService(@AcquiaRetrofit retrofit: Retrofit): ComponentService =
        retrofit.create(ComponentService::class.java)

    @Provides
    @Singleton
    fun provideSynopsisService(@AcquiaRetrofit retrofit: Retrofit): SynopsisService =
        retrofit.create(SynopsisService::class.java)

    @Provides
    @Singleton
    fun provideSourceListingService(@AcquiaRetrofit retrofit: Retrofit): SourceListingService =
        retrofit.create(SourceListingService::class.java)

    @Provides
    @Singleton
    fun provideCAService(@AcquiaRetrofit retrofit: Retrofit): CAService = retrofit.create(CAService::class.java)

    @Provides
    @Singleton
    fun provideHoroscopeService(@AcquiaRetrofit retrofit: Retrofit): AstrologyService =
        retrofit.create(AstrologyService::class.java)

    @Provides
    @Singleton
    fun providesGamesService(@AcquiaRetrofit retrofit: Retrofit): GamesService = retrofit.create(GamesService::class.java)

    @Provides
    @Singleton
    fun providesDictionaryService(@AcquiaRetrofit retrofit: Retrofit): DictionaryService =
        retrofit.create(DictionaryService::class.java)

    @Provides
    @Singleton
    fun provideNewsletterService(@AcquiaRetrofit retrofit: Retrofit): NewsletterService =
        retrofit.create(NewsletterService::class.java)

    @Provides
    @Singleton
    fun provideCIADataService(@PodcastRetrofit retrofit: Retrofit): CIADataService =
        retrofit.create(CIADataService::class.java)

    @Provides
    @Singleton
    fun providePodcastService(@PodcastRetrofit retrofit: Retrofit): PodcastService =
        retrofit.create(PodcastService::class.java)

    @Provides
    @Singleton
    fun provideMeWatchService(@CommonRetrofit retrofit: Retrofit): MeWatchService =
        retrofit.create(MeWatchService::class.java)

    @Provides
    @Singleton
    fun providePathTranslationService(@PathTranslationRetrofit retrofit: Retrofit): PathTranslationService =
        retrofit.create(PathTranslationService::class.java)

    @Provides
    @Singleton
    fun provideAnalyticsService(@AnalyticsRetrofit retrofit: Retrofit): AnalyticsService =
        retrofit.create(AnalyticsService::class.java)

    @Provides
    @Singleton
    fun provideUidtService(@UIDRetrofit retrofit: Retrofit): Api360UidService =
        retrofit.create(Api360UidService::class.java)

    @Provides
    @Singleton
    fun providesPreBidService(@PrebidRetrofit retrofit: Retrofit): PreBidService =
        retrofit.create(PreBidService::class.java)

    @JvmStatic
    @Provides
    @Singleton
    fun provideGeoRegionService(@LocationRetrofit retrofit: Retrofit): GeoRegionService =
        retrofit.create(GeoRegionService::class.java)

    @Provides
    @Singleton
    fun providesFastCategoryConfigService(@FastCategoryConfigRetrofit retrofit: Retrofit): FastCategoryService =
        retrofit.create(FastCategoryService::class.java)

    @Provides
    @Singleton
    fun providesMixPanelConfigService(@MixPanelConfigRetrofit retrofit: Retrofit): MixPanelService =
        retrofit.create(MixPanelService::class.java)

    @Provides
    @Singleton
    fun providesSDKConfigService(@SDKConfigRetrofit retrofit: Retrofit): SDKConfigService =
        retrofit.create(SDKConfigService::class.java)
}
