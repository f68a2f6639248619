/*
 * Builds one shared OkHttpClient with a RequestInterceptor on first use and returns that same
 * client afterwards; the context is used only on that first call.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider {
    public static OkHttpClient client;

    public static OkHttpClient getOrCreateClient(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(context)).build();
        }
        return client;
    }
}
