/*
 * A single Runnable that performs one of many actions chosen by taskId, each casting the shared
 * target and payload fields to the types that action expects. Most cases forward the pair to a
 * method on another class. Case 3 builds and sends an HTTPS request and always reports back to the
 * callback. Case 6 registers a connectivity receiver, and case 7 classifies the active network
 * into a numeric type for a monitor. The constructors fix the taskId, so the objects passed must
 * match the case they select.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.services.HttpMethod;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.ServerSideInsertedAdsMediaSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.tabs.TabLayout;
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment;
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment;
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.analytics.AnalyticsControllerImpl;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.melsadex.sdk.NativeAdListener;
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementFeed;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Ids 0 to 28 have their own cases; any other value runs the default branch.
     */
    public final int taskId;
    /**
     * Each case casts target and payload, so a mismatched pair fails with a ClassCastException
     * when run executes.
     */
    public final Object target;
    public final Object payload;

    /**
     * Always builds the HTTPS request task (id 3), with requestData as target and callback as
     * payload.
     */
    public DispatchRunnable2(HttpsNetworkService method, OffsetMapper requestData, ConnectionCallback callback) {
        this.taskId = 3;
        this.target = requestData;
        this.payload = callback;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                NativeAdListener target = (NativeAdListener) this.target;
                String message = (String) this.payload;
                target.onFailToReceiveAd(message);
                break;
            }
            case 1: {
                NavigationEventSource target = (NavigationEventSource) this.target;
                NavigationEntry payload = (NavigationEntry) this.payload;
                NavigationController.g(target, payload);
                break;
            }
            case 2: {
                String payload = (String) this.payload;
                qd7 target = (qd7) this.target;
                NavigationController.f(payload, target);
                break;
            }
            case 3: {
                // Performs the HTTPS request and hands the connection (or null on failure) to the callback
                OffsetMapper target = (OffsetMapper) this.target;
                ConnectionCallback payload = (ConnectionCallback) this.payload;

                HttpResponseConnection response = null;

                String url = (String) target.url;
                if (url != null && url.contains("https")) {
                    Map headers = new HashMap();
                    DeviceInfoService platformAdapter = ServiceProvider.Holder.INSTANCE.deviceInfoService;
                    // The User-Agent and Accept-Language headers are only added when the device
                    // info service is available.
                    if (platformAdapter != null) {
                        String userAgent = "unknown";
                        String osVersion = "Android " + Build.VERSION.RELEASE;
                        if (!DeviceInfoService.isNullOrEmpty(osVersion)) {
                            userAgent = osVersion;
                        }

                        // The second User-Agent segment comes from getLocaleString, the same call
                        // that later supplies Accept-Language.
                        String deviceManufacturer = platformAdapter.getLocaleString();
                        String manufacturer = "unknown";
                        if (!DeviceInfoService.isNullOrEmpty(deviceManufacturer)) {
                            manufacturer = deviceManufacturer;
                        }

                        String deviceModel = Build.MODEL;
                        String model = "unknown";
                        if (!DeviceInfoService.isNullOrEmpty(deviceModel)) {
                            model = deviceModel;
                        }

                        String deviceId = Build.ID;
                        String userId = "unknown";
                        if (!DeviceInfoService.isNullOrEmpty(deviceId)) {
                            userId = deviceId;
                        }

                        // With release 13, locale "en-US", model "ModelX" and build "ABC1", this
                        // reads "Mozilla/5.0 (Linux; U; Android 13; en-US; ModelX Build/ABC1)".
                        String userString = "Mozilla/5.0 (Linux; U; " + userAgent + "; " + manufacturer + "; " + model + " Build/" + userId + ")";
                        if (!userString.trim().isEmpty()) {
                            headers.put("User-Agent", userString);
                        }

                        String language = platformAdapter.getLocaleString();
                        if (language != null && !language.trim().isEmpty()) {
                            headers.put("Accept-Language", language);
                        }
                    }

                    Map customHeaders = (Map) target.headers;
                    if (customHeaders != null) {
                        // Caller headers are added last, so they replace default headers that have
                        // the same key.
                        headers.putAll(customHeaders);
                    }

                    try {
                        URL urlValue = new URL(url);
                        String protocolValue = urlValue.getProtocol();
                        // The protocol is compared ignoring case; any other protocol leaves
                        // response null without logging.
                        if (protocolValue != null && "https".equalsIgnoreCase(protocolValue)) {
                            try {
                                UrlConnectionWrapper connectResultWrap = new UrlConnectionWrapper(urlValue);
                                // If the request method is rejected, no properties are set and no
                                // connection is attempted.
                                if (connectResultWrap.setRequestMethod((HttpMethod) target.method)) {
                                    connectResultWrap.setRequestProperties(headers);
                                    // Both timeouts are multiplied by 1000, so 30 becomes 30000.
                                    connectResultWrap.setConnectTimeout(target.connectTimeout * 1000);
                                    connectResultWrap.setReadTimeout(target.readTimeout * 1000);
                                    response = connectResultWrap.connect((byte[]) target.body);
                                }
                            } catch (IOException | SecurityException error) {
                                String errorMsg = error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.getMessage();
                                AdobeLogger.logWarning("Services", "zg7", "Could not create a connection to URL (" + url + ") [" + errorMsg + "]");
                            }
                        }
                    } catch (MalformedURLException error) {
                        String errorMsg = String.format("Could not connect, invalid URL (%s) [%s]!!", url, error);
                        AdobeLogger.logWarning("Services", "zg7", errorMsg);
                    }
                } else {
                    String errorMsg = "Invalid URL (" + url + "), only HTTPS protocol is supported";
                    AdobeLogger.logWarning("Services", "zg7", errorMsg);
                }

                // Every path that completes normally reaches this call, passing null whenever no
                // connection was made.
                payload.onComplete(response);
                return;
            }
            case 4: {
                NetworkTypeObserver target = (NetworkTypeObserver) this.target;
                NetworkTypeObserver.Listener payload = (NetworkTypeObserver.Listener) this.payload;
                NetworkTypeObserver.a(target, payload);
                break;
            }
            case 5: {
                NetworkTypeTracker target = (NetworkTypeTracker) this.target;
                NetworkTypeListener payload = (NetworkTypeListener) this.payload;
                int result;
                // Only the read happens under the tracker's lock; the listener is called after the
                // lock is released.
                synchronized (target.lock) {
                    result = target.networkType;
                }
                payload.onNetworkTypeChanged(result);
                break;
            }
            case 6: {
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                Context payload = (Context) this.payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver carries the monitor and id 6 so that it can act for this monitor
                // when the broadcast arrives.
                BroadcastReceiver receiver = new DispatchReceiver(monitor, 6);
                payload.registerReceiver(receiver, intentFilter);
                break;
            }
            case 7: {
                DispatchReceiver receiver = (DispatchReceiver) this.target;
                Context context = (Context) this.payload;
                // The monitor is recovered from the receiver's owner field rather than passed
                // separately.
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // The value 0 remains when there is no ConnectivityManager or when reading network
                // info throws a SecurityException.
                int networkType = 0;
                detect:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException ignored) {
                        // Breaking out of the labeled if skips classification and keeps
                        // networkType at 0.
                        break detect;
                    }
                    // A missing or disconnected network maps to 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkType = 2;
                                break;

                            case ConnectivityManager.TYPE_WIMAX:
                                networkType = 5;
                                break;

                            case ConnectivityManager.TYPE_ETHERNET:
                                networkType = 7;
                                break;

                            // All three mobile types are classified by subtype, for example EDGE
                            // to 3, HSPA to 4 and LTE to 5.
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                switch (networkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        networkType = 3;
                                        break;

                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        networkType = 4;
                                        break;

                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = 5;
                                        break;

                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        // An IWLAN subtype maps to 2, the same value as Wi-Fi.
                                        networkType = 2;
                                        break;

                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // An NR subtype maps to 9 only from SDK level 29; below
                                        // that it falls back to 0.
                                        networkType = AudioSessionUtil.SDK_INT >= 29 ? 9 : 0;
                                        break;

                                    default:
                                        // An unlisted mobile subtype maps to 6, and any other
                                        // connection type maps to 8 below.
                                        networkType = 6;
                                        break;
                                }
                                break;

                            default:
                                networkType = 8;
                                break;
                        }
                    }
                }

                // From API 31 on, a type of 5 is resolved further through the telephony callback
                if (AudioSessionUtil.SDK_INT >= 31 && networkType == 5) {
                    TelephonyCallbackRegistrar.registerCallback(context, monitor);
                } else {
                    monitor.updateNetworkType(networkType);
                }
                break;
            }
            case 8: {
                AnalyticsControllerImpl target = (AnalyticsControllerImpl) this.target;
                String payload = (String) this.payload;
                NewRelic.a(target, payload);
                break;
            }
            case 9: {
                SelectTarget target = (SelectTarget) this.target;
                SelectClauseObject payload = (SelectClauseObject) this.payload;
                oab unit = oab.a;
                ((kotlinx.coroutines.selects.b) target).i(payload, unit);
                break;
            }
            case 10: {
                PlayerView target = (PlayerView) this.target;
                Bitmap payload = (Bitmap) this.payload;
                PlayerView.a(target, payload);
                break;
            }
            case 11: {
                ListenerCallback target = (ListenerCallback) this.target;
                ListenerEvent payload = (ListenerEvent) this.payload;
                ArrayList var9;
                synchronized (target.lock) {
                    // The listeners are copied under the lock, so callbacks run outside it and
                    // changes to the list do not affect this loop.
                    var9 = new ArrayList<>(target.listeners);
                }

                for (ListenerEntry element : (ArrayList<ListenerEntry>) var9) {
                    element.onEvent(payload, false);
                }
                break;
            }
            case 12: {
                ProfileFragment target = (ProfileFragment) this.target;
                RecyclerView payload = (RecyclerView) this.payload;
                ProfileFragment.onRecyclerViewPosted(target, payload);
                break;
            }
            case 13: {
                ProgressiveMediaLoader target = (ProgressiveMediaLoader) this.target;
                SeekIndex payload = (SeekIndex) this.payload;
                // When icyHeaders are present, the supplied index is replaced by an unseekable one
                // built with the same constant that the live check below compares against.
                target.seekMap = target.icyHeaders == null ? payload : new UnseekableIndex(-9223372036854775807L);
                target.durationUs = payload.getDurationUs();
                // Live means an unknown length (-1) together with that constant as the duration;
                // live gives dataType 7, otherwise 1.
                boolean isLive = target.length == -1L && payload.getDurationUs() == -9223372036854775807L;
                target.isLive = isLive;
                target.dataType = isLive ? 7 : 1;
                target.listener.onSourceInfoRefreshed(target.durationUs, payload.isSeekable(), target.isLive);
                // Preparation is only finished once, on the first refresh that arrives before
                // prepared is set.
                if (!target.prepared) {
                    target.maybeFinishPrepare();
                }
                break;
            }
            case 14: {
                SourceUpdateReceiver target = (SourceUpdateReceiver) this.target;
                SourceUpdate payload = (SourceUpdate) this.payload;
                target.onSourceUpdate(payload);
                break;
            }
            case 15: {
                PwaWrapperSplashScreenStrategy target = (PwaWrapperSplashScreenStrategy) this.target;
                Runnable payload = (Runnable) this.payload;
                PwaWrapperSplashScreenStrategy.a(target, payload);
                break;
            }
            case 16: {
                BitmapLoadTask target = (BitmapLoadTask) this.target;
                Bitmap payload = (Bitmap) this.payload;
                target.callback.onBitmapLoaded(payload);
                break;
            }
            case 17: {
                ConfigUpdateScope target = (ConfigUpdateScope) this.target;
                ConfigUpdate payload = (ConfigUpdate) this.payload;
                RemoteConfigKt$configUpdates$1$registration$1.a(target, payload);
                break;
            }
            case 18: {
                RemovalListener target = (RemovalListener) this.target;
                RemovalNotification payload = (RemovalNotification) this.payload;
                RemovalListeners.a(target, payload);
                break;
            }
            case 19: {
                FontResources.RetrievalCallback target = (FontResources.RetrievalCallback) this.target;
                Typeface payload = (Typeface) this.payload;
                target.onFontRetrieved(payload);
                break;
            }
            case 20: {
                ServerSideInsertedAdsMediaSource target = (ServerSideInsertedAdsMediaSource) this.target;
                AdPlaybackState payload = (AdPlaybackState) this.payload;
                ServerSideInsertedAdsMediaSource.a(target, payload);
                break;
            }
            case 21: {
                ConsumerRelay target = (ConsumerRelay) this.target;
                RelayedItem payload = (RelayedItem) this.payload;
                target.consumer.accept(payload);
                break;
            }
            case 22: {
                androidx.fragment.app.l0 target = (androidx.fragment.app.l0) this.target;
                androidx.fragment.app.k0 payload = (androidx.fragment.app.k0) this.payload;
                target.b.remove(payload);
                target.c.remove(payload);
                break;
            }
            case 23: {
                SphericalGLSurfaceView target = (SphericalGLSurfaceView) this.target;
                SurfaceTexture payload = (SurfaceTexture) this.payload;
                SphericalGLSurfaceView.b(target, payload);
                break;
            }
            case 24: {
                SurfaceTextureHolder target = (SurfaceTextureHolder) this.target;
                SurfaceTexture payload = (SurfaceTexture) this.payload;
                // The old texture and surface are kept so they can be released only after every
                // listener's player has switched to the new surface.
                SurfaceTexture oldSurfaceTexture = target.surfaceTexture;
                Surface oldSurface = target.surface;
                Surface newSurface = new Surface(payload);
                target.surfaceTexture = payload;
                target.surface = newSurface;

                // Iteration over the CopyOnWriteArrayList sees a snapshot, so listeners added
                // during the loop are not called this time.
                for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) target.listeners) {
                    listener.player.setVideoSurface(newSurface);
                }

                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 25: {
                MelsadexAdPlacementFeed target = (MelsadexAdPlacementFeed) this.target;
                String payload = (String) this.payload;
                MelsadexAdPlacementFeed.a(target, payload);
                break;
            }
            case 26: {
                LogDispatcher target = (LogDispatcher) this.target;
                LogEntry payload = (LogEntry) this.payload;
                Logger logger = (Logger) target.logger;
                logger.log(payload, 3);
                break;
            }
            case 27: {
                TabLayout target = (TabLayout) this.target;
                ViewGroup payload = (ViewGroup) this.payload;
                TopicVideoListingFragment.onTabLayoutPosted(target, payload);
                break;
            }
            case 28: {
                Runnable target = (Runnable) this.target;
                TaskTracker payload = (TaskTracker) this.payload;
                try {
                    // The finally block reports completion to the tracker even if the wrapped task
                    // throws.
                    target.run();
                } finally {
                    payload.onTaskFinished();
                }
                break;
            }
            // This branch handles any taskId not listed above, including negative ones, and
            // expects a TtsMainTabFragment and an Integer.
            default: {
                TtsMainTabFragment target = (TtsMainTabFragment) this.target;
                Integer payload = (Integer) this.payload;
                TtsMainTabFragment.onTabIndexPosted(target, payload);
            }
        }
    }

    /**
     * This is the general constructor; the caller must pair each taskId with the target and
     * payload types its case casts to.
     */
    public DispatchRunnable2(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes taskId 2; its parameters come in (payload, target) order, the reverse of the general
     * constructor.
     */
    public DispatchRunnable2(String payload, qd7 target) {
        this.taskId = 2;
        this.payload = payload;
        this.target = target;
    }
}
