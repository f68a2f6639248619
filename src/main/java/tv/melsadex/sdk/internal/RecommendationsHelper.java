/*
 * Entry points for recommendation traffic. handleOrganicClick gives back the URL to open for a
 * clicked recommendation and, for organic ones, also fires a background report request.
 * loadRecommendations checks a request against the session's settings and hands the fetch to the
 * session service's executor. Both read the shared SdkSession singleton, so the session must
 * already hold its http client, service and context, and a partner key must be registered before
 * loading.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.fentario.OBSDK.SFWebView.ExploreMore.ExploreMoreContainer;
import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.OutbrainException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import tv.melsadex.sdk.MelsadexSDK;

import com.fentario.OBSDK.FetchRecommendations.OBRecommendationImpl;
import com.fentario.OBSDK.FetchRecommendations.OBRequest;

public abstract class RecommendationsHelper {
    public static final String sdkVersion = MelsadexSDK.INSTANCE.getSdkVersion();
    public static ExploreMoreContainer exploreMoreContainer = null;

    public static String handleOrganicClick(OBRecommendation recommendation) {
        SdkSession session = SdkSession.getInstance();
        session.getClass();
        // Paid recommendations return their url at once and send no report request.
        if (recommendation.isPaid()) {
            return ((OBRecommendationImpl) recommendation).url;
        }
        StringBuilder sb = new StringBuilder();
        OBRecommendationImpl o = (OBRecommendationImpl) recommendation;
        // The suffix is joined with '&', so it adds a parameter to the url's existing query: a url
        // ending in ?id=5 is requested as ...?id=5&noRedirect=true.
        String str = sb.append(o.url).append("&noRedirect=true").toString();
        Request.Builder requestBuilder = new Request.Builder().url(str);
        // Instrumented build; the builder is never null here
        Request request = requestBuilder == null ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
        LogInstrumentation.i("OBSDK", "handleOrganicClick: ".concat(str));
        OkHttpClient okHttpClient = session.httpClient;
        (okHttpClient == null ? okHttpClient.newCall(request) : OkHttp3Instrumentation.newCall(okHttpClient, request)).enqueue(new OrganicClickCallback());
        // enqueue returns immediately, so the original url goes back to the caller before the
        // report finishes, and the report's outcome is seen only by OrganicClickCallback.
        return o.originalUrl;
    }

    public static void loadRecommendations(OBRequest request, RecommendationsListener listener) {
        SdkSession session = SdkSession.getInstance();
        RecommendationsService service = session.service;
        Context context = session.context;
        String partnerKey = service.settings.partnerKey;
        // A missing partner key is thrown to the caller, while every later check reports through
        // the listener and returns without submitting anything.
        if (partnerKey == null || partnerKey.isEmpty()) {
            throw new OutbrainException("partnerKey was not found, did you call the register function?");
        }
        String str = request.widgetId;
        // Only an empty widgetId fails here; a null widgetId passes on to the URL checks.
        if (str != null && str.isEmpty()) {
            OutbrainException error = new OutbrainException("widgetId was not found, please make sure you set the widgetId correctly");
            listener.onRecommendationsFailed(error);
            return;
        }
        // Platform requests need at least one non-empty identity among bundleUrl, portalUrl and
        // contentUrl, checked in that order; all other requests need a non-empty url.
        if (request instanceof PlatformRequest) {
            PlatformRequest n = (PlatformRequest) request;
            String str2 = n.bundleUrl;
            if (str2 == null || str2.isEmpty()) {
                String str3 = n.portalUrl;
                if (str3 == null || str3.isEmpty()) {
                    String str4 = n.contentUrl;
                    if (str4 == null || str4.isEmpty()) {
                        OutbrainException error = new OutbrainException("No platform identity found: bundleUrl, portalUrl, and contentUrl are all missing or empty. Set at least one.");
                        listener.onRecommendationsFailed(error);
                        return;
                    }
                }
            }
        } else {
            String str5 = request.url;
            if (str5 == null || str5.isEmpty()) {
                OutbrainException error = new OutbrainException("URL was not found, please make sure you set the URL correctly");
                listener.onRecommendationsFailed(error);
                return;
            }
        }
        // Reaching this line means every check passed; the fetch runs on the service's executor,
        // and this method returns without waiting for it.
        service.executor.submit(new FetchRecommendationsTask(context, request, service.settings, listener, service.options));
    }
}
