/*
 * Lazily creates one shared RetrofitManager. Inside it, two clients are built the same way except
 * for their base URL, and ApiService implementations are handed out from them. Each getter checks
 * for null, then checks again under the class lock before building.
 */
package com.quarovex.sdk.model.http.api;

import com.quarovex.sdk.Constants;

import oj.h_2;

import pj.a_2;

import qj.k_2;

import retrofit2.q_2;

public class RetrofitManager {

    private static RetrofitManager mInstance;
    private q_2 retrofit = null;
    private q_2 retrofitWebsite = null;

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * baseUrl only counts on the first call; once retrofit is set, the cached client is returned
     * whatever URL is passed.
     */
    private q_2 getRetrofit(String baseUrl){
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    q_2.b_2 builder = new q_2.b_2();
                    builder.a(baseUrl);
                    builder.d.add(k_2.c());
                    builder.d.add(a_2.c());
                    builder.e.add(new h_2(null, false));
                    retrofit = builder.b();
                }
            }
        }
        return retrofit;
    }

    /**
     * Cached in its own field so the website base URL never replaces the retrieve one.
     */
    private q_2 getWebsiteRetrofit(String baseUrl){
        if (retrofitWebsite == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitWebsite == null) {
                    q_2.b_2 builder = new q_2.b_2();
                    builder.a(baseUrl);
                    builder.d.add(k_2.c());
                    builder.d.add(a_2.c());
                    builder.e.add(new h_2(null, false));
                    retrofitWebsite = builder.b();
                }
            }
        }
        return retrofitWebsite;
    }

    public ApiService getService() {
        return getRetrofit(Constants.BASE_URL_RETRIEVE).b(ApiService.class);
    }

    /**
     * In the presenters, only loginLiveBlog is called through this service.
     */
    public ApiService getWebsiteService() {
        return getWebsiteRetrofit(Constants.BASE_URL_WEBSITE).b(ApiService.class);
    }

}
