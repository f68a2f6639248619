/*
 * Tracks one ad's WebView through its lifecycle: it builds an AdResponse from the adapter, pulls
 * tag, HTML and URL out of the page through JavaScript, and hands ad, sample, timeout, click and
 * revenue events to the Messenger. Each fetch is split into a main-thread step and a continuation,
 * a CallbackTask run on the Dispatcher, so async steps chain through doNext arguments. While
 * isGranted() is true, or before the UUID arrives for samples that cannot be used, events are held
 * in pendingEvents and flushed later. init must run before page callbacks, because most paths read
 * adResponse and adAdapter, and release undoes init and the constructor.
 */
package p.haeg.levelplay;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;
import com.mibefen.sdk.engine.features.samplead.SampleAdDataHandler;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BannerTask;
import unnamed.ClearTask;
import unnamed.ClickTask;
import unnamed.ClickThresholdTask;
import unnamed.JsResultHandler;
import unnamed.LoadTask;
import unnamed.ModeDispatcher2;
import unnamed.RevenueHandler;
import unnamed.SampleSaveCallback;
import unnamed.Unit;
import unnamed.UrlCallback;
import unnamed.WebViewLoadTask;
import unnamed.WebViewTask;

public class AdWebViewHandler implements AdWebViewCallbacks {

    public final long timeoutMs = 150L;
    /**
     * Set on the first onPageLoaded so applyAndRequest runs once until release clears it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean notifiedA = new AtomicBoolean(false);
    /**
     * Set once ad content arrives; after that onAdClosed no longer stops the ad.
     */
    public final AtomicBoolean notifiedB = new AtomicBoolean(false);
    /**
     * Makes stopAd act once; resetState clears it for the next ad.
     */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * True while an HTML fetch is in flight; fetchHtmlThen queues later continuations in htmlQueue
     * until storeHtml drains them.
     */
    public final AtomicBoolean htmlFetching = new AtomicBoolean(false);
    /**
     * Same in-flight guard for the tag, paired with tagQueue and drained in storeTag.
     */
    public final AtomicBoolean tagFetching = new AtomicBoolean(false);
    /**
     * Set after the first successful sendAdResponse in onParamsReceived; onRevenueExtracted only
     * applies revenue after this.
     */
    public final AtomicBoolean paramsReady = new AtomicBoolean(false);

    public final AdFormat adFormat;
    public final boolean delayedLoad;
    public final Boolean autoLoad;
    public LifecycleListener listener;
    public AdAdapter adAdapter;
    /**
     * Read once from the "duc" feature flag; with consumed it decides in isGranted whether
     * outgoing events are held back.
     */
    public AtomicBoolean ducEnabled;
    public AtomicBoolean consumed = new AtomicBoolean(false);
    public EventDataEntry<Object> userConsumedEntry;
    public CallbackQueue<CallbackTask> tagQueue = new CallbackQueue<>();
    public CallbackQueue<CallbackTask> htmlQueue = new CallbackQueue<>();
    /**
     * Events held while isGranted() is true or before the UUID is known; flushPending sends them
     * in insertion order.
     */
    public CallbackQueue<PendingEvent> pendingEvents = new CallbackQueue<>();
    public AdResponse adResponse;
    public final AtomicBoolean sampleEnabled;
    public ResponseProcessor processor;
    public JSONObject revenueData;
    public Object adView;
    public EventBus eventBus;
    /**
     * Set once onUuidReceived has run; until then, samples that cannot be used are queued in
     * sendSample, and onUserConsumed does not flush.
     */
    public AtomicBoolean readyForFlush;
    public EventDataEntry<JSONObject> revenueEntry = null;
    public EventDataEntry<RevenueEvents.RevenueData> highCpmEntry = null;
    public AdInstanceKey adKey;

    /**
     * Subscribes the revenue and high-CPM handlers to the given eventBus at once, so revenue can
     * arrive before init; release unsubscribes both.
     */
    public AdWebViewHandler(AdFormat adFormat,
                           Object adView,
                           EventBus eventBus,
                           boolean delayedLoad,
                           boolean sampleEnabled,
                           boolean autoLoad,
                           JSONObject revenueData) {
        this.adFormat = adFormat;
        this.adView = adView;
        this.eventBus = eventBus;
        this.delayedLoad = delayedLoad;
        this.sampleEnabled = new AtomicBoolean(sampleEnabled);
        this.readyForFlush = new AtomicBoolean(false);
        this.autoLoad = autoLoad;
        this.revenueData = revenueData;
        initDucFlag();
        revenueEntry = new EventDataEntry<>(EventType2.ON_REVENUE_EXTRACTED, new RevenueHandler(this, 0));
        highCpmEntry = new EventDataEntry<>(EventType2.ON_HIGH_CPM_INCIDENT, new RevenueHandler(this, 1));
        this.eventBus.subscribe(revenueEntry);
        this.eventBus.subscribe(highCpmEntry);
    }

    /**
     * Only saveSamples and adResponse are read; the sample store saves or updates the response
     * when saveSamples is true.
     */
    public static void saveSample(boolean saveSamples, AdResponse adResponse, EventSource source, String eventName, EventTarget target) {
        if (saveSamples) {
            SampleAdDataHandler.getInstance().saveOrUpdateSample(adResponse);
        }
    }

    /**
     * Starts the HTML and tag fetches side by side, each continuing with its own ModeDispatcher2
     * task once its value is known or skipped.
     */
    private void notifyReady(WeakReference<WebView> weakWebView) {
        fetchHtmlThen(weakWebView, new CallbackTask(new ModeDispatcher2(20)));
        fetchTagThen(weakWebView, new CallbackTask(new ModeDispatcher2(21)));
    }

    private void onParamsReceived(WeakReference<WebView> weakWebView) {
        // Returns before touching adResponse if the page or the adapter is gone, so no params
        // event is sent for a released WebView.
        if (weakWebView == null || weakWebView.get() == null) return;
        if (adAdapter == null) return;
        adResponse.setAdData(adAdapter.extractAdData(weakWebView.get()));
        try {
            // paramsReady is only set if both publish and send succeed; a JSONException leaves it
            // false, so later revenue is stored but not applied.
            eventBus.publish(EventType2.ON_PARAMS_READY, adResponse);
            sendAdResponse(adResponse);
            paramsReady.set(true);
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
        }
        // Runs even after a JSONException, reporting revenue data that was already stored,
        // possibly from the constructor.
        sendRevenue();
    }

    public void logAdResponse(AdResponse adResponse) {
        // The format name keys the ResultCache entry; with no response or no name, nothing is
        // recorded, but the debug log still runs with empty fields.
        Object adFormatName = adResponse != null ? adResponse.getAdFormatName() : null;
        if (adFormatName != null) {
            ((ConcurrentHashMap) ResultCache.instance.getResults()).put(adFormatName, TimeLimitResult.SUCCESS_IMPRESSION);
        }
        // The cache update above happens whether or not debug logging is on; only the text log is
        // skipped.
        if (!Engine.instance.isDebugEnabled()) {
            return;
        }
        StringBuilder log = new StringBuilder();
        log.append("New Ad Response Monitored")
                .append(" - \n Impression UUID: ")
                .append(adResponse != null ? (Object) adResponse.getImpressionUuid() : "")
                .append("\n AdNetwork: ")
                .append(adResponse != null ? (Object) adResponse.getAdNetwork() : "")
                .append("\n AdFormat: ")
                .append(adFormatName == null ? "" : adFormatName)
                .append("\n AdUnitId: ")
                .append(adResponse != null ? adResponse.getAdUnitId() : "")
                .append("\n CreativeId: ")
                .append(adResponse != null ? adResponse.getCreativeId() : "")
                .append("\n AdView Object HashCode: ")
                .append(adView != null ? (Object) adView.hashCode() : "");
        ExceptionLogger.log(log.toString());
    }

    private void showWebView() {
        if (adAdapter == null || adAdapter.getAdView() == null) return;
        int webViewVisibility = adAdapter.getAdView().getVisibility();
        // Only INVISIBLE is switched back; a view that is GONE stays GONE.
        if (webViewVisibility == View.INVISIBLE) {
            adAdapter.getAdView().setVisibility(View.VISIBLE);
        }
    }

    private void hideWebView() {
        if (adAdapter != null && adAdapter.getAdView() != null) {
            adAdapter.getAdView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageLoaded(WeakReference<WebView> weakWebView, String url, boolean noAds) {
        if (!TextUtils.isEmpty(url)) {
            adResponse.setUrl(url);
        }
        // Guards applyAndRequest so the ad info and HTML request happen once per load cycle, even
        // if the page loads several times.
        if (!started.get()) {
            started.set(true);
            applyAndRequest(weakWebView);
        }

        // The noAds branch either defers to the HTML and tag fetches when delayedLoad is set, or
        // checks and loads at once, plus a sample task when sampling is enabled.
        if (noAds) {
            if (delayedLoad) {
                fetchHtmlThen(weakWebView, new CallbackTask(new ModeDispatcher2(23)));
                fetchTagThen(weakWebView, new CallbackTask(new WebViewTask(this, weakWebView, 2)));
                return;
            }
            checkAndLoad(weakWebView);
            if (sampleEnabled.get()) {
                Dispatcher.getInstance().execute(new CallbackTask(new WebViewTask(this, weakWebView, 3)));
            }
        }
    }

    public void setAdAdapter(AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
    }

    public void setAdKey(AdInstanceKey key) {
        this.adKey = key;
    }

    /**
     * Creates the AdResponse from the adapter's network and SDK and subscribes to the
     * user-consumed event on the Engine bus. If the user has already consumed, the banner load
     * runs at once, as the event will not fire again for this instance.
     */
    public void init(String tagType, AdAdapter adAdapter, AdInstanceKey key, ResponseProcessor responseProcessor) {
        setAdAdapter(adAdapter);
        adResponse = new AdResponse(tagType, adAdapter.getAdNetwork());
        adResponse.setOriginalAdFormat(adFormat);
        adResponse.setAdSdk(adAdapter.getAdSdk());
        this.adKey = key;
        processor = responseProcessor;
        userConsumedEntry = new EventDataEntry<>(EventType2.APP_ON_USER_CONSUMED, new RevenueHandler(this, 2));
        Engine engine = Engine.instance;
        engine.getEventBus().subscribe(userConsumedEntry);
        if (engine.isUserConsumed()) {
            loadBannerAd();
        }
    }

    public static void noopA() {
    }

    public static void noopB() {
    }

    public static void noopC() {
    }

    public static void noopD(EventSource source, String eventName, EventTarget target) {
    }

    public void reinit() {
        initDucFlag();
    }

    /**
     * Posts only for banner ads with autoLoad set; autoLoad is a Boolean but the constructor
     * always boxes a primitive, so it is non-null.
     */
    public void loadBannerAd() {
        if (adFormat != AdFormat.BANNER) return;
        if (autoLoad) {
            MainThread.post(new BannerTask(this, 1));
        }
    }

    public void startBannerDeferred() {
        loadBannerAd();
    }

    public void setContentInfo(ContentInfo contentInfo) {
        if (adResponse != null) {
            adResponse.setContentInfo(contentInfo);
        }
    }

    public void initDucFlag() {
        // Rereads the flag; reinit calls this so a changed flag takes effect without building a
        // new handler.
        ducEnabled = new AtomicBoolean(StateFactory.instance.getFeatureFlags().isEnabled("duc"));
    }

    /**
     * Events are held only while the flag is on and the user has not consumed; for example, flag
     * on and consumed false gives true, so sends are queued.
     */
    public boolean isGranted() {
        return ducEnabled.get() && !consumed.get();
    }

    public void flushPending() {
        pendingEvents.size();
        // Sends in the order queued, then clears, so each held event is sent once.
        for (int i = 0; i < pendingEvents.size(); i++) {
            PendingEvent event = pendingEvents.get(i);
            Messenger.getInstance().send(event);
        }
        pendingEvents.clear();
    }

    @Override
    public void handleAdContent(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        if (isBlocked()) {
            return;
        }
        if (weakWebView == null || weakWebView.get() == null) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        if (canUse) {
            loadBannerAd();
        }
        // The URL is fetched first, if missing, before the ClickTask continuation renders the
        // content.
        fetchUrlThen(weakWebView, new CallbackTask(new ClickTask(this, weakWebView, items, canUse, isTest, doNext, 3)));
    }

    @Override
    public void onAdContent(WeakReference<WebView> weakWebView, List<AdItem> items, CallbackTask doNext) {
        notifiedB.set(true);
        // Marks content as arrived before rendering, so a close event from here on is ignored.
        handleAdContent(weakWebView, items, true, false, doNext);
    }

    @Override
    public void onAdClosed(WeakReference<WebView> weakWebView) {
        // A close after content arrived does nothing; only a close with no content stops the ad
        // here.
        if (notifiedB.get()) {
            return;
        }
        stopAd(weakWebView, null);
    }

    @Override
    public void onTimeout(long timeout) {
        // Captured now so the event refers to the response current at timeout, even if adResponse
        // is replaced later.
        AdResponse adResponse = this.adResponse;
        if (processor != null) {
            // With a processor, the response is processed first and LoadTask sends afterwards;
            // without one, the timeout is posted straight away.
            processor.process(adResponse, new LoadTask(this, timeout));
        } else {
            postTimeout(timeout, adResponse);
        }
    }

    @Override
    public void onClickThreshold(ClickThresholdData.ClickThresholdItem clickData) {
        AdResponse adResponse = this.adResponse;
        if (processor != null) {
            // Same split as onTimeout: routed through the processor when one is set, else posted
            // at once.
            processor.process(adResponse, new ClickThresholdTask(3, this, clickData));
        } else {
            postClick(clickData, adResponse);
        }
    }

    @Override
    public void onImpression(String impressionId) {
        if (adResponse == null) return;
        adResponse.setImpressionId(impressionId);
        ImpressionEvent event = new ImpressionEvent(adResponse);
        Messenger.getInstance().send(event);
    }

    @Override
    public void release() {
        // Held events are flushed only if the gate is open; otherwise they are dropped by the
        // clear at the end.
        if (pendingEvents.size() > 0 && !isGranted()) {
            flushPending();
        }
        adView = null;
        listener = null;
        adAdapter = null;
        notifiedA.set(false);
        notifiedB.set(false);
        adResponse = null;
        processor = null;
        started.set(false);
        Engine engine = Engine.instance;
        // The user-consumed entry lives on the Engine bus, not on eventBus, so it is removed
        // there.
        engine.getEventBus().unsubscribe(userConsumedEntry);
        userConsumedEntry = null;
        // These must run before eventBus is nulled, since both only unsubscribe while eventBus is
        // non-null.
        unsubscribeHigh();
        unsubscribeRevenue();
        if (eventBus != null) {
            eventBus = null;
        }
        pendingEvents.clear();
    }

    @Override
    public void refreshAdResponse() {
        adResponse.refresh();
    }

    @Override
    public void renewAdResponse() {
        // Replaces the response with a copy built from the old one, so objects already holding the
        // old response keep it unchanged.
        adResponse = new AdResponse(adResponse);
    }

    @Override
    public void resetState() {
        notifiedA.set(false);
        notifiedB.set(false);
        stopped.set(false);
    }

    @Override
    public void setLifecycleListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUuidReceived(DataResult<String> uuid) {
        if (adResponse != null) {
            adResponse.setUuid(uuid.getData());
        }
        // The UUID unblocks flushing; held events are sent now unless the duc gate is still
        // closed, in which case onUserConsumed flushes later.
        readyForFlush.set(true);
        if (isGranted()) {
            return;
        }
        flushPending();
    }

    @Override
    public void onTagReceived(WeakReference<WebView> weakWebView, String tag) {
        // Without a response the tag is dropped and no load check runs.
        if (adResponse != null) {
            adResponse.setTag(tag);
            checkAndLoad(weakWebView);
        }
    }

    private void checkAndLoadHtml(WeakReference<WebView> weakWebView) {
        checkAndLoad(weakWebView);
    }

    /**
     * Closes the duc gate. Events go out here only if the UUID already arrived; otherwise
     * onUuidReceived does the flush.
     */
    public Unit onUserConsumed(Object ignored) {
        consumed.set(true);
        if (readyForFlush.get()) {
            flushPending();
        }
        return Unit.INSTANCE;
    }

    public Unit onRevenueExtracted(JSONObject jsonObject) {
        try {
            // The data is always kept; it is applied and reported only once params are ready,
            // otherwise onParamsReceived reports it later via sendRevenue.
            revenueData = jsonObject;
            if (adResponse == null || !paramsReady.get()) return Unit.INSTANCE;
            adResponse.setRevenueData(revenueData);
            sendRevenue();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return Unit.INSTANCE;
    }

    public Unit onHighCpmIncident(RevenueEvents.RevenueData revenueData) {
        try {
            // Sent on every incident, using whatever adResponse is current, which may be null
            // after release.
            RevenueEvent event = new RevenueEvent(revenueData, adResponse);
            Messenger.getInstance().send(event);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return Unit.INSTANCE;
    }

    public void sendRevenue() {
        if (adResponse != null && revenueData != null) {
            ErrorCode code;
            // The SDK picks the error code; two SDK values share one code, and any SDK not listed
            // reports nothing and stays subscribed.
            switch (adResponse.getAdSdk()) {
                case MAX:
                    code = ErrorCode.MAX_REV_DATA;
                    break;
                case LEVELPLAY:
                    code = ErrorCode.LP_REV_DATA;
                    break;
                case GAM:
                case ADMOB:
                    code = ErrorCode.GAM_REV_DATA;
                    break;
                default:
                    return;
            }
            ErrorLogger.report(code, revenueData == null ? revenueData.toString() : JSONObjectInstrumentation.toString(revenueData), adResponse, true);
            // After one report the revenue subscription is dropped, so only the first revenue data
            // reaching this point is reported.
            unsubscribeRevenue();
        }
    }

    /**
     * Unlike loadBannerAd, this ignores autoLoad and posts only while the user has not consumed.
     */
    public void loadBannerIfNeeded() {
        if (adFormat != AdFormat.BANNER) return;
        Engine engine = Engine.instance;
        if (engine.isUserConsumed()) return;
        MainThread.post(new BannerTask(this, 0));
    }

    public final void applyAndRequest(WeakReference<WebView> weakWebView) {
        // Ad info is applied even for a blocked creative; only the HTML request is skipped.
        applyAdInfo();
        if (isBlocked()) {
            return;
        }
        requestHtml(weakWebView);
    }

    public boolean isBlocked() {
        // Only applies when the adapter's SDK is AdSdk.GAM; with no config or no response the
        // creative is treated as not blocked.
        if (adAdapter == null || adAdapter.getAdSdk() != AdSdk.GAM) return false;
        Engine engine = Engine.instance;
        if (engine.getConfig() == null) return false;
        if (adResponse == null) return false;
        return engine.getConfig().getBlockedCreativeIds().contains(adResponse.getCreativeId());
    }

    public final void requestHtml(WeakReference<WebView> webViewWeak) {
        if (webViewWeak == null || webViewWeak.get() == null) return;
        if (adResponse == null) return;
        // WebViewTask mode 1 runs on the Dispatcher; the null checks stop it from being queued for
        // a dead page or before init.
        Dispatcher.getInstance().execute(new CallbackTask(new WebViewTask(this, webViewWeak, 1)));
    }

    /**
     * Wraps postTimeout so a failure in a posted task is logged instead of thrown.
     */
    private void sendTimeout(long timeout, AdResponse adResponse) {
        try {
            postTimeout(timeout, adResponse);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void sendClick(ClickThresholdData.ClickThresholdItem clickData, AdResponse adResponse) {
        try {
            postClick(clickData, adResponse);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public final void postTimeout(long timeout, AdResponse adResponse) {
        Messenger.getInstance().send(new TimeoutEvent(timeout, adResponse));
    }

    public final void postClick(ClickThresholdData.ClickThresholdItem clickData, AdResponse adResponse) {
        Messenger.getInstance().send(new ClickThresholdEvent(clickData, adResponse));
    }

    public final void applyAdInfo() {
        // Precondition: adAdapter is non-null whenever adResponse is, as after init; release
        // clears both.
        if (adResponse == null) return;
        adResponse.setMediationInfo(adAdapter.getMediationInfo());
        adResponse.setPlacementInfo(adAdapter.getPlacementInfo());
        adResponse.setAdInstanceKey(adKey);
        adResponse.setAdFormat(adFormat);
        // Resets the original format as well, so a response reused after renewAdResponse reports
        // the handler's format again.
        adResponse.setOriginalAdFormat(adFormat);
        adResponse.setAdSdk(adAdapter.getAdSdk());
        adResponse.setAdExtras(adAdapter.getAdExtras());
        adResponse.setAdNetwork(adAdapter.getAdNetwork());
        adResponse.setRevenueData(revenueData);
    }

    private void sendSampleIfNeeded(WeakReference<WebView> weakWebView) {
        if (SampleAdDataHandler.getInstance().shouldSendSample(adResponse)) {
            // Sends a sample with no items, canUse false and isTest true, which takes the test
            // path in renderResponse; doNext is null here.
            handleAdContent(weakWebView, new ArrayList<>(), false, true, null);
        }
    }

    /**
     * Does nothing unless fire is true; then stops the ad and, for banners the user has not
     * consumed, posts a banner load.
     */
    private void stopIfNeeded(boolean fire, WeakReference<WebView> weakWebView, CallbackTask doNext) {
        if (fire) {
            stopAd(weakWebView, doNext);
            loadBannerIfNeeded();
        }
    }

    /**
     * Only fetches when the response has no tag. The adapter's tag is used first; with no page or
     * no adapter the chain just continues, and a fetch already in flight gets the continuation
     * queued.
     */
    public final void fetchTagThen(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        if (adResponse != null && TextUtils.isEmpty(adResponse.getTag())) {
            String baseTag = adAdapter != null ? adAdapter.getTag() : "";
            if (!TextUtils.isEmpty(baseTag)) {
                adResponse.setTag(baseTag);
                Dispatcher.getInstance().execute(doNext);
                return;
            }
            if (weakWebView == null || weakWebView.get() == null || adAdapter == null) {
                Dispatcher.getInstance().execute(doNext);
                return;
            }
            if (tagFetching.get()) {
                tagQueue.add(doNext);
                return;
            }
            tagFetching.set(true);
            // Posted to the main thread; tagFetching stays true until storeTag clears it.
            MainThread.post(new WebViewLoadTask(this, weakWebView, doNext, 3));
        } else {
            Dispatcher.getInstance().execute(doNext);
        }
    }

    public final void fetchHtmlThen(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // Skips the fetch when HTML is already set or nothing can be read, so doNext always runs
        // even with no HTML.
        if (adResponse == null || !TextUtils.isEmpty(adResponse.getHtml()) || weakWebView == null || weakWebView.get() == null || adAdapter == null) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        // Checked before the adapter's own HTML, so a continuation that arrives during a fetch
        // waits for it even if the adapter could answer.
        if (htmlFetching.get()) {
            htmlQueue.add(doNext);
            return;
        }
        String baseHtml = adAdapter.getHtml();
        if (!TextUtils.isEmpty(baseHtml)) {
            adResponse.setHtml(baseHtml);
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        htmlFetching.set(true);
        MainThread.post(new WebViewLoadTask(this, weakWebView, doNext, 2));
    }

    private void evaluateGetTag(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // evaluateJavascript must run on the UI thread; the result arrives as a JSON string
        // handled by JsResultHandler mode 0.
        weakWebView.get().evaluateJavascript("window.getTag();", new JsCallback<>(new JsResultHandler(this, doNext, 0)));
    }

    private void storeTag(CallbackTask doNext, String tagJson) {
        try {
            // The result is parsed as a JSON object. A missing "ltag" becomes an empty string and
            // is stored; the literal text "null" is skipped for both fields.
            if (adResponse != null && !StringChecks.isBlank(tagJson)) {
                JSONObject jsonObject = new JSONObject(tagJson);
                String ltTag = jsonObject.optString("ltag");
                if (!ltTag.equalsIgnoreCase("null")) {
                    adResponse.setLtag(ltTag);
                }
                String tag = jsonObject.optString("tag", "");
                if (!TextUtils.isEmpty(tag) && !tag.equalsIgnoreCase("null")) {
                    adResponse.setTag(tag);
                }
            }
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
        }
        // The caller's own continuation joins the queue so waiting and current tasks run in
        // arrival order; the flag is cleared last.
        tagQueue.add(doNext);
        for (int i = 0; i < tagQueue.size(); i++) {
            CallbackTask task = tagQueue.get(i);
            Dispatcher.getInstance().execute(task);
        }
        tagQueue.clear();
        tagFetching.set(false);
    }

    private void evaluateLocation(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // Reads the page address through JavaScript; UrlCallback passes the result to storeUrl.
        weakWebView.get().evaluateJavascript("window.location.href", new JsCallback<>(new UrlCallback(weakWebView, doNext, this)));
    }

    private void storeUrl(CallbackTask doNext, WeakReference<WebView> weakWebView, String url) {
        if (adResponse == null) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        // An empty script result falls back to WebView.getUrl(), so the page must still be alive
        // at this point.
        if (TextUtils.isEmpty(url) == false) {
            adResponse.setUrl(url);
        } else {
            adResponse.setUrl(weakWebView.get().getUrl());
        }

        Dispatcher.getInstance().execute(doNext);
    }

    public final void checkAndLoad(WeakReference<WebView> weakWebView) {
        if (weakWebView != null && weakWebView.get() != null && adResponse != null) {
            // Loads only for an active adapter, a response it has not processed yet, and a format
            // MainThread supports; otherwise nothing is queued.
            if (adAdapter != null && !adAdapter.isProcessed(adResponse) && adAdapter.isActive() && MainThread.isFormatSupported(adFormat)) {
                Dispatcher.getInstance().execute(new CallbackTask(new WebViewTask(this, weakWebView, 0)));
            }
        }
    }

    private void renderWithCurrent(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        renderAd(weakWebView, items, canUse, isTest, adResponse, doNext);
    }

    private void renderWithResponse(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext, AdResponse adResponse) {
        renderResponse(weakWebView, items, canUse, isTest, adResponse, doNext);
    }

    public final void renderAd(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, AdResponse adResponse, CallbackTask doNext) {
        // Test renders skip the HTML fetch; non-test renders fetch HTML first and continue in
        // renderWithAd.
        if (isTest) {
            if (processor != null) {
                processor.process(adResponse, new ClickTask(this, weakWebView, items, canUse, isTest, doNext, 0));
            } else {
                renderResponse(weakWebView, items, canUse, isTest, adResponse, doNext);
            }
        } else {
            fetchHtmlThen(weakWebView, new CallbackTask(() -> renderWithAd(adResponse, weakWebView, items, canUse, isTest, doNext)));
        }
    }

    private void renderWithAd(AdResponse adResponse, WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        // Copies the HTML just fetched into this.adResponse onto the response being rendered,
        // which may be a different object.
        if (this.adResponse != null) {
            adResponse.setHtml(this.adResponse.getHtml());
        }
        if (processor != null) {
            processor.process(adResponse, new ClickTask(this, weakWebView, items, canUse, isTest, doNext, 1));
        } else {
            // Without a processor, a ClearTask (mode 1) wraps doNext and runs after rendering.
            renderResponse(weakWebView, items, canUse, isTest, adResponse, new CallbackTask(new ClearTask(this, canUse, weakWebView, doNext, 1)));
        }
    }

    public final void renderResponse(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, AdResponse adResponse, CallbackTask doNext) {
        if (isBlocked()) {
            return;
        }
        // Returns before writing to this.adResponse if the page, the adapter or the current
        // response is gone, but still runs doNext.
        if (weakWebView == null || weakWebView.get() == null || adAdapter == null || this.adResponse == null) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        // Fresh ad data is read from the page, then tag, ltag, HTML and URL are copied from the
        // given response into the current one.
        this.adResponse.setAdData(adAdapter.extractAdData(weakWebView.get()));
        this.adResponse.setTag(adResponse.getTag());
        this.adResponse.setLtag(adResponse.getLtag());
        this.adResponse.setHtml(adResponse.getHtml());
        this.adResponse.setUrl(adResponse.getUrl());
        try {
            if (isTest) {
                sendSample(canUse, isTest, this.adResponse);
                Dispatcher.getInstance().execute(doNext);
                return;
            }
            // Only the first item is used; the copy keeps the impression UUID, so a sample for
            // item 0 matches the current impression.
            if (!items.isEmpty()) {
                AdResponse finalResponse = new AdResponse(this.adResponse, this.adResponse.getImpressionUuid());
                finalResponse.setAdItem(items.get(0));
                sendSample(canUse, isTest, finalResponse);
            }
            // A JSONException while sending skips doNext, so the chain stops at this point.
            Dispatcher.getInstance().execute(doNext);
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
        }
    }

    private void renderWithAdResponse(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext, AdResponse adResponse) {
        renderResponse(weakWebView, items, canUse, isTest, adResponse, new CallbackTask(new ClearTask(this, canUse, weakWebView, doNext, 0)));
    }

    public final void fetchUrlThen(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // Skips the fetch when the URL is already known, so the script runs at most until a URL
        // has been stored.
        if (weakWebView == null || weakWebView.get() == null || adResponse == null || !TextUtils.isEmpty(adResponse.getUrl())) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        MainThread.post(new WebViewLoadTask(this, weakWebView, doNext, 0));
    }

    private void loadOrFail(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        if (weakWebView == null || weakWebView.get() == null) {
            Dispatcher.getInstance().execute(doNext);
        } else {
            loadBlank(weakWebView, doNext);
        }
    }

    private void stopBanner(boolean clicked, WeakReference<WebView> weakWebView, CallbackTask doNext) {
        if (clicked) {
            stopAd(weakWebView, doNext);
            loadBannerIfNeeded();
        }
    }

    /**
     * While the gate is closed the event is queued unlogged; logAdResponse and the cache update
     * happen only on direct send.
     */
    public final void sendAdResponse(AdResponse adResponse) throws JSONException {
        AdResponseEvent event = new AdResponseEvent(adResponse, EventTarget.class, new ModeDispatcher2(22));
        if (isGranted()) {
            pendingEvents.add(event);
            return;
        }
        logAdResponse(adResponse);
        Messenger.getInstance().send(event);
    }

    public final void sendSample(boolean canUse, boolean isTest, AdResponse adResponse) throws JSONException {
        // The third flag is true for every handler except the CustomAdWebViewHandler subclass.
        AdDataEvent event = new AdDataEvent(canUse, isTest, !(this instanceof CustomAdWebViewHandler), adResponse, EventTarget.class, new SampleSaveCallback(isTest, adResponse, 1));
        if (isGranted()) {
            pendingEvents.add(event);
            return;
        }
        // Even with the gate open, samples that cannot be used wait for the UUID; for example,
        // readyForFlush false and canUse true sends at once, canUse false queues.
        if (!readyForFlush.get() && !canUse) {
            pendingEvents.add(event);
            return;
        }
        Messenger.getInstance().send(event);
    }

    public final void unsubscribeHigh() {
        if (eventBus != null && highCpmEntry != null) {
            eventBus.unsubscribe(highCpmEntry);
        }
    }

    /**
     * Ensures the tag is present before ClickTask mode 2 continues the render.
     */
    private void renderAfterTag(WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        fetchTagThen(weakWebView, new CallbackTask(new ClickTask(this, weakWebView, items, canUse, isTest, doNext, 2)));
    }

    public final void unsubscribeRevenue() {
        if (eventBus != null && revenueEntry != null) {
            eventBus.unsubscribe(revenueEntry);
        }
    }

    private void evaluateGetHtml(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // Same pattern as evaluateGetTag, with JsResultHandler mode 1 passing the result to
        // storeHtml.
        weakWebView.get().evaluateJavascript("window.getHtml();", new JsCallback<>(new JsResultHandler(this, doNext, 1)));
    }

    private void storeHtml(CallbackTask doNext, String htmlJson) {
        try {
            if (!StringChecks.isBlank(htmlJson)) {
                // Only the "html" field is read; a missing field gives an empty string, which is
                // stored, while the literal text "null" is not.
                String html = new JSONObject(htmlJson).optString("html");
                if (adResponse != null && !html.equalsIgnoreCase("null")) {
                    adResponse.setHtml(html);
                }
            }
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
        }
        // Runs waiting and current continuations, then clears the queue and the in-flight flag so
        // the next fetch can start.
        htmlQueue.add(doNext);
        for (int i = 0; i < htmlQueue.size(); i++) {
            CallbackTask task = htmlQueue.get(i);
            Dispatcher.getInstance().execute(task);
        }
        htmlQueue.clear();
        htmlFetching.set(false);
    }

    public void loadBlank(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        WebView webView = weakWebView.get();
        // Replaces the page with an empty document at about:blank, then continues with doNext
        // straight away without waiting for the load.
        webView.loadDataWithBaseURL("about:blank", "<!doctype HTML><html><head><script>function AFMA_updateActiveView() { return null; }</script></head><body></body></html>", "text/html", "UTF-8", null);
        Dispatcher.getInstance().execute(doNext);
    }

    public final void stopAd(WeakReference<WebView> weakWebView, CallbackTask doNext) {
        // A second stop only passes on the continuation, so the listener and adapter are stopped
        // once per ad.
        if (stopped.get()) {
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        stopped.set(true);
        if (listener != null) {
            listener.onStop();
        }
        // Non-banner ads stop through the adapter; banners instead post WebViewLoadTask mode 1 to
        // the main thread, which receives doNext.
        if (adFormat != AdFormat.BANNER) {
            if (adAdapter != null) {
                adAdapter.stop();
            }
            Dispatcher.getInstance().execute(doNext);
            return;
        }
        if (weakWebView != null && weakWebView.get() != null) {
            MainThread.post(new WebViewLoadTask(this, weakWebView, doNext, 1));
        } else {
            Dispatcher.getInstance().execute(doNext);
        }
    }

    /**
     * These static methods call the private steps with the handler passed in explicitly, one
     * method per private step.
     */
    public static void runStopIfNeeded(AdWebViewHandler handler, boolean fire, WeakReference<WebView> weakWebView, CallbackTask doNext) {
        handler.stopIfNeeded(fire, weakWebView, doNext);
    }

    public static void runSendTimeout(AdWebViewHandler handler, long timeout, AdResponse adResponse) {
        handler.sendTimeout(timeout, adResponse);
    }

    public static void runLoadOrFail(WeakReference<WebView> weakWebView, CallbackTask doNext, AdWebViewHandler handler) {
        handler.loadOrFail(weakWebView, doNext);
    }

    public static void runShowWebView(AdWebViewHandler handler) {
        handler.showWebView();
    }

    public static void runSendSampleIfNeeded(AdWebViewHandler handler, WeakReference<WebView> weakWebView) {
        handler.sendSampleIfNeeded(weakWebView);
    }

    public static void runEvaluateGetHtml(WeakReference<WebView> weakWebView, CallbackTask doNext, AdWebViewHandler handler) {
        handler.evaluateGetHtml(weakWebView, doNext);
    }

    public static void runRenderAfterTag(AdWebViewHandler handler, WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        handler.renderAfterTag(weakWebView, items, canUse, isTest, doNext);
    }

    public static void runCheckAndLoadHtml(AdWebViewHandler handler, WeakReference<WebView> weakWebView) {
        handler.checkAndLoadHtml(weakWebView);
    }

    public static void runRenderWithAdResponse(WeakReference<WebView> weakWebView, List<AdItem> items, CallbackTask doNext, AdWebViewHandler handler, AdResponse adResponse, boolean canUse, boolean isTest) {
        handler.renderWithAdResponse(weakWebView, items, canUse, isTest, doNext, adResponse);
    }

    public static void runHideWebView(AdWebViewHandler handler) {
        handler.hideWebView();
    }

    public static void runRenderWithCurrent(AdWebViewHandler handler, WeakReference<WebView> weakWebView, List<AdItem> items, boolean canUse, boolean isTest, CallbackTask doNext) {
        handler.renderWithCurrent(weakWebView, items, canUse, isTest, doNext);
    }

    public static void runEvaluateGetTag(WeakReference<WebView> weakWebView, CallbackTask doNext, AdWebViewHandler handler) {
        handler.evaluateGetTag(weakWebView, doNext);
    }

    public static void runStopBanner(AdWebViewHandler handler, boolean clicked, WeakReference<WebView> weakWebView, CallbackTask doNext) {
        handler.stopBanner(clicked, weakWebView, doNext);
    }

    public static void runNotifyReady(AdWebViewHandler handler, WeakReference<WebView> weakWebView) {
        handler.notifyReady(weakWebView);
    }

    public static void runRenderWithResponse(WeakReference<WebView> weakWebView, List<AdItem> items, CallbackTask doNext, AdWebViewHandler handler, AdResponse adResponse, boolean canUse, boolean isTest) {
        handler.renderWithResponse(weakWebView, items, canUse, isTest, doNext, adResponse);
    }

    public static void runOnParamsReceived(AdWebViewHandler handler, WeakReference<WebView> weakWebView) {
        handler.onParamsReceived(weakWebView);
    }

    public static void runEvaluateLocation(WeakReference<WebView> weakWebView, CallbackTask doNext, AdWebViewHandler handler) {
        handler.evaluateLocation(weakWebView, doNext);
    }

    public static void runSendClick(AdWebViewHandler handler, ClickThresholdData.ClickThresholdItem clickData, AdResponse adResponse) {
        handler.sendClick(clickData, adResponse);
    }

    public static void runStoreHtml(AdWebViewHandler handler, CallbackTask doNext, String htmlJson) {
        handler.storeHtml(doNext, htmlJson);
    }

    public static void runStoreTag(AdWebViewHandler handler, CallbackTask doNext, String tagJson) {
        handler.storeTag(doNext, tagJson);
    }

    public static void runStoreUrl(AdWebViewHandler handler, CallbackTask doNext, WeakReference<WebView> weakWebView, String url) {
        handler.storeUrl(doNext, weakWebView, url);
    }

}
