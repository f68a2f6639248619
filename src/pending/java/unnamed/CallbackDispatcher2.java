/*
 * Implements many single-method callback interfaces in one class, where each method casts the
 * stored target and payload to the types it expects and forwards them to another routine. Which
 * method is usable depends on how the instance was built: target and payload must match the
 * interface the object is handed to, or the casts throw ClassCastException. The kind field picks a
 * branch only in execute, processEvent and runTask. In the hit-queue path, apply stores a
 * DataEntity row, and onConnection sorts an HTTP result into scheduleRetry on a second instance
 * whose target is a HitQueue.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import com.mibefen.sdk.engine.listeners.AHListener;
import com.mibefen.sdk.engine.listeners.AdIncidentInfo;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.cyvinex.s2s.collector.Config;
import com.cyvinex.s2s.collector.ICollectorConfigCallback;
import com.cyvinex.s2s.processor.Processor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.valnedor.sg.channel8news.content.model.AdContent;
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity;
import com.valnedor.sg.channel8news.ui.common.advertisement.OutStreamAdView;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.mediation.MediationNativeAdUnit;
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener;
import org.prebid.mobile.rendering.models.internal.MraidEvent;
import org.prebid.mobile.rendering.mraid.methods.CompletedCallBack;
import org.prebid.mobile.rendering.mraid.methods.MraidController;
import org.prebid.mobile.rendering.views.webview.WebViewBase;

import p.haeg.w.et$b;
import p.haeg.w.hj$b;
import p.haeg.w.ji$a;
import p.haeg.levelplay.oa;

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegateFactory;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement;

public final class CallbackDispatcher2 implements ProcessCallback, OnCompleteListener, CompletedCallBack, MraidController.DisplayCompletionListener, RefreshListener, AHListener, ViewCommand, EventListener, ConnectionCallback, ICollectorConfigCallback, DatabaseOperation, ListenerAction, MelsadexAdPlacementEventsDelegate, SynchronizationGuard.CriticalSection, ReadinessCheck, p.haeg.w.c5.a, p.haeg.w.na, p.haeg.w.e5.a {
    /**
     * Selects the branch in execute, processEvent and runTask; the constructor stores it unchecked
     * and the other callbacks never read it.
     */
    public final int kind;
    /**
     * Cast in each callback to the receiver of the forwarded call, e.g. a PlayVideoActivity in
     * processEvent or a Processor in onCompletion; a mismatch throws ClassCastException only when
     * the callback fires.
     */
    public final Object target;
    /**
     * Second argument of the forwarded call, cast per callback and, in processEvent and runTask,
     * per kind as well.
     */
    public final Object payload;

    public CallbackDispatcher2(int kind, Object target, Object payload){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Completion is sticky: once completed is true, the break is reported complete without another
     * refresh. Otherwise it refreshes, resolves the hit position against the source and tries to
     * advance the buffer to position plus offset; a false result from advance sets completed to
     * true.
     */
    @Override
    public boolean isReady() {
        Event2 adBreak = (Event2) this.target;
        PositionTracker hit = (PositionTracker) this.payload;
        if (!adBreak.completed) {
            adBreak.refresh();
            // The resolved position is written back into the shared tracker, so the next call
            // resolves from it rather than from the old value.
            hit.position = PositionTracker.resolve(adBreak.source, hit.position);
            adBreak.completed = !adBreak.advance(adBreak.buffer, hit.position + hit.offset);
        }
        return adBreak.completed;
    }
    /**
     * Delivers a downstream format change to one listener, using the window index and period id
     * held by the dispatch list and the stored load info.
     */
    @Override
    public void accept(Object listener){
        DrmEventDispatchList target = (DrmEventDispatchList) this.target;
        MediaLoadInfo payload = (MediaLoadInfo) this.payload;

        DrmEventListener listener2 = (DrmEventListener)listener;
        listener2.onDownstreamFormatChanged(target.windowIndex, target.periodId, payload);
    }
    /**
     * Inserts one DataEntity as a row of uniqueIdentifier, timestamp in epoch milliseconds and
     * data, and reports whether it was stored. A null database gives false without touching SQL;
     * any Exception while compiling, binding or inserting is logged at debug level with the
     * queue's log source and also gives false.
     */
    @Override
    public boolean apply(SQLiteDatabase db){
        DataQueue adobeEventReader = (DataQueue)this.target;
        DataEntity dataEntity = (DataEntity)this.payload;

        boolean result = true;
        if (db == null) {
            result = false;
        } else {
            try {
                SQLiteStatement statement = db.compileStatement("INSERT INTO TB_AEP_DATA_ENTITY (uniqueIdentifier, timestamp, data) VALUES (?, ?, ?)");

                try {
                    statement.bindString(1, dataEntity.uniqueIdentifier);
                    statement.bindLong(2, dataEntity.timeStamp.getTime());
                    String json = dataEntity.data;
                    // bindString rejects null, so missing data is stored as an empty string
                    // instead of failing the insert.
                    if (json == null) {
                        json = "";
                    }

                    statement.bindString(3, json);
                    long rowId = statement.executeInsert();
                    // executeInsert returns -1 when no row was inserted, which is reported as
                    // false.
                    if (rowId < 0L) {
                        result = false;
                    }
                } catch (Throwable e) {
                    // Closes the statement before rethrowing and attaches any close failure as
                    // suppressed, so the original error is the one the outer handler logs; an
                    // Error, not being an Exception, passes the outer catch and propagates.
                    try {
                        statement.close();
                    } catch (Throwable t) {
                        e.addSuppressed(t);
                    }

                    throw e;
                }

                // Reached only when binding and insert did not throw, so every path closes the
                // statement exactly once.
                statement.close();
            } catch (Exception e) {
                AdobeLogger.logDebug("Services", adobeEventReader.logSource, "add - Returning false: " + e.getLocalizedMessage());
                result = false;
            }
        }
        return result;
    }
    /**
     * true means the head entry is finished, whether it was delivered or dropped; false keeps it
     * at the head for another attempt.
     */
    public void scheduleRetry(boolean wasSuccess) {
        HitQueue target = (HitQueue)this.target;
        DataEntity dataEntity = (DataEntity)this.payload;

        if (wasSuccess) {
            DataQueue adobeEventReader = (DataQueue)target.queue;
            adobeEventReader.remove();
            // The scheduled flag is cleared before processNextHit runs, so that call sees no task
            // in progress.
            target.taskScheduled.set(false);
            target.processNextHit();
        } else {
            // The entity stays in the queue: the processor's retry handler sees it, and a new
            // HitQueueTask is scheduled on the queue's executor after a fixed 30 seconds.
            target.processor.handleRetry(dataEntity);
            HitQueueTask command = new HitQueueTask(target, 1);
            target.executor.schedule(command, 30L, TimeUnit.SECONDS);
        }

    }

    /**
     * Maps a network result onto scheduleRetry of the dispatcher held as target, which must be one
     * built around a HitQueue and a DataEntity; the request id for log messages is the third
     * element of the stored triple.
     */
    @Override
    public void onConnection(NetworkConnection connection){
        CallbackDispatcher2 signalHitProcessor = (CallbackDispatcher2)this.target;
        DataTriple hit = (DataTriple)this.payload;

        int defaultValue = SignalConstants.defaultValue;
        String requestId = (String)hit.third;
        // A null connection counts as transient, so the hit is retried rather than dropped, and
        // there is nothing to close.
        if (connection == null) {
            AdobeLogger.logDebug("Signal", "SignalHitProcessor", "Network request returned null connection. Will retry request later.");
            signalHitProcessor.scheduleRetry(false);
            return;
        } else {
            int responseCode = connection.getResponseCode();
            String message;
            if (ListFactory.contains(ResponseCodes.successCodes, responseCode)) {
                message = ArgsStringHelper.concat("Signal request (", requestId,") successfully sent.");
                AdobeLogger.logDebug("Signal", "SignalHitProcessor", message);
                signalHitProcessor.scheduleRetry(true);
            } else if (ListFactory.contains(ResponseCodes.recoverableCodes, responseCode)) {
                // Recoverable codes keep the hit queued for another attempt after the delay.
                message = "Signal request failed with recoverable error (" + responseCode + ")." + "Will retry sending the request (" + requestId + ") later.";
                AdobeLogger.logDebug("Signal", "SignalHitProcessor", message);
                signalHitProcessor.scheduleRetry(false);
            } else {
                // A code in neither list is treated as permanent: scheduleRetry(true) removes the
                // hit so it is not resent again and again.
                message = HashCombiner.concat(responseCode, "Signal request (", requestId, ") failed with unrecoverable error (", ").");
                AdobeLogger.logWarning("Signal", "SignalHitProcessor", message);
                signalHitProcessor.scheduleRetry(true);
            }

            Unit unit = Unit.instance;
            // Closed on every non-null path, after the retry decision has been made.
            connection.close();
        }
    }
    /**
     * Kind 19 passes the payload as an Iterable to Uploader.e; any other kind passes it as a
     * HashMap to Uploader.h, so the payload type must match the kind.
     */
    @Override
    public Object execute(){
        int index = this.kind;
        Object payload = this.payload;
        Uploader uploader = (Uploader) this.target;

        switch(index){
            case 19:
                return Uploader.e(uploader, (Iterable)payload);
            default:
                return Uploader.h(uploader, (HashMap)payload);
        }
    }

    /**
     * Passes the controller and the stored completion listener to MraidController.c.
     */
    @Override
    public void expandDialogShown(){
        MraidController controller = (MraidController) this.target;
        MraidController.DisplayCompletionListener listener = (MraidController.DisplayCompletionListener) this.payload;

        MraidController.c(controller, listener);
    }
    /**
     * Forwards the fragment and its login-listing binding to the fragment's static auth-state
     * refresh handler.
     */
    @Override
    public void onRefresh(){
        MyFeedFragment target = (MyFeedFragment) this.target;
        LoginListingBinding loginListingBinding = (LoginListingBinding) this.payload;

        MyFeedFragment.onRefreshAuthState(target, loginListingBinding);
    }
    /**
     * Forwards the incident info together with the stored ad content and out-stream view.
     */
    @Override
    public void onAdBlocked(AdIncidentInfo adIncidentInfo){
        AdContent target = (AdContent) this.target;
        OutStreamAdView view = (OutStreamAdView) this.payload;

        OutStreamAdView.onMibeFenBlocked(target, view, adIncidentInfo);
    }
    /**
     * Forwards the result code together with the stored ad unit and fetch listener.
     */
    @Override
    public void onComplete(ResultCode resultCode){
        MediationNativeAdUnit target = (MediationNativeAdUnit) this.target;
        OnFetchCompleteListener listener = (OnFetchCompleteListener) this.payload;

        MediationNativeAdUnit.a(target, listener, resultCode);
    }
    /**
     * Forwards the received config and success flag together with the stored event name to
     * Processor.a.
     */
    @Override
    public void onCompletion(Config config, boolean success){
        Processor target = (Processor) this.target;
        String event = (String) this.payload;

        Processor.a(target, event, config, success);
    }
    /**
     * Here the target holds the MRAID event and the payload the web view, unlike
     * expandDialogShown, where the controller is the target.
     */
    @Override
    public void onDisplayCompleted(){
        MraidEvent event = (MraidEvent) this.target;
        WebViewBase base = (WebViewBase) this.payload;

        MraidController.a(event, base);
    }

    /**
     * The target holds the tag id string and the payload the three-argument function; both are
     * passed ahead of the placement, event name and extras.
     */
    @Override
    public void onPlacementEvent(MelsadexAdPlacement adPlacement, MelsadexAdPlacementEventName eventName, Map<String, ? extends Object> eventExtras){
        String tagId = (String) this.target;
        TriFunction target = (TriFunction) this.payload;

        MelsadexAdPlacementEventsDelegateFactory.a(tagId, target, adPlacement, eventName, eventExtras);
    }
    /**
     * Invokes the stored function with the stored info and always reports the command as handled;
     * the view and arguments are not used.
     */
    @Override
    public boolean perform(View v, ViewCommandArguments arguments){
        Function1 target = (Function1) this.target;
        com.urbanairship.android.layout.info.a info = (com.urbanairship.android.layout.info.a) this.payload;

        target.invoke(info);
        return true;
    }

    /**
     * Kind 10 expects a Long payload and goes to the position handler; every other kind expects a
     * String and goes to the label handler.
     */
    @Override
    public void processEvent(Event event){
        int index = this.kind;
        Object url = this.payload;
        PlayVideoActivity target = (PlayVideoActivity) this.target;

        switch(index){
            case 10:
                PlayVideoActivity.onPlayerEventWithPosition(target, (Long)url, event);
                break;
            default:
                PlayVideoActivity.onPlayerEventWithLabel(target, (String)url, event);
                break;
        }
    }

    /**
     * Kinds 24 to 28 each fix a receiver type and a payload type; for example, kind 27 casts the
     * target to ji and the payload to a JSONArray. Any other kind treats the target as ji$a and
     * the payload as a String.
     */
    @Override
    public void runTask(){
        int index = this.kind;
        Object url = this.payload;
        Object playVideoActivity = this.target;

        switch(index){
            case 24:
                WeakReference contextReference = (WeakReference)url;
                p.haeg.w.ha.b((p.haeg.w.ha) playVideoActivity, contextReference);
                break;
            case 25:
                Activity activity = (Activity)playVideoActivity;
                hj$b.a(activity, (p.haeg.w.hj)url);
                break;

            case 26:
                String script = (String)url;
                p.haeg.w.ji.w((p.haeg.w.ji)playVideoActivity, script);
                break;
            case 27:
                JSONArray results = (JSONArray)url;
                p.haeg.w.ji.C((p.haeg.w.ji)playVideoActivity, results);
                break;
            case 28:
                HashSet messages = (HashSet)url;
                p.haeg.w.ji.v((p.haeg.w.ji)playVideoActivity, messages);
                break;
            default:
                String message = (String)url;
                ji$a.a((ji$a)playVideoActivity, message);
                break;
        }
    }

    /**
     * Forwards the stored scope and list ahead of the three callback arguments.
     */
    @Override
    public void a(oa type, String key, Object value){
        CoroutineScope scope = (CoroutineScope)this.target;
        List newList = (List)this.payload;

        et$b.a(scope, newList, type, key, value);
    }
    /**
     * Passes the target uncast and the payload as an Integer, and returns whatever that call
     * produces.
     */
    @Override
    public Object run(){
        Integer payload = (Integer) this.payload;
        return p.haeg.w.as.b(this.target, payload);
    }
}
