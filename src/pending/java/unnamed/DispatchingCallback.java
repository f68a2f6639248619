/*
 * Implements many unrelated callback interfaces with one class that holds an int mode and two
 * captured objects, target and payload, all fixed at construction. Each interface method casts
 * target and payload to the types its mode implies and forwards them to a matching handler or
 * listener. The mode chosen when building an instance must therefore agree with the interface it
 * is later invoked through, or the casts fail with ClassCastException. Several methods test one or
 * two mode values explicitly and send every other value to a default branch.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.mibefen.sdk.engine.listeners.AHListener;
import com.mibefen.sdk.engine.listeners.AdIncidentInfo;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.MediaPlayerPlayback;
import com.cyvinex.s2s.heartbeat.Heartbeat;
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.EnhancedIntentService;
import com.valnedor.sg.channel8news.content.model.AdContent;
import com.valnedor.sg.channel8news.ui.MainActivity;
import com.valnedor.sg.channel8news.ui.common.advertisement.ImuAdView;
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView;
import com.valnedor.sg.channel8news.ui.main.MainFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment;

import java.util.Iterator;
import java.util.Objects;

/* Shared callback implementation; the mode picks what the captured target and payload are and which action runs. */
public final class DispatchingCallback implements ListenerSetEvent, ExtractorArrayFactory, OnCompleteListener, ControllerTask, IHeartbeatCallback, AHListener, InsetsListener, AdobeCallback, ResultCallback, PlayerEventCall, ControllerCallback, EventListener, RefreshListener, ObjectConsumer, SessionTask {
    /**
     * Chooses the branch inside whichever interface method is called; for example, 22 in handle
     * sets a rating, and any other value there removes a queue item.
     */
    public final int mode;
    /**
     * First captured object, usually the receiver or owner that the handler works on; its type
     * depends on mode.
     */
    public final Object target;
    /**
     * Second captured object, usually the data being delivered; its type depends on mode.
     */
    public final Object payload;

    /**
     * Convenience form that fixes mode 16, which dispatch handles in its default branch by sending
     * command as a custom command.
     */
    public DispatchingCallback(ControllerImpl controller, CustomCommand command) {
        this.mode = 16;
        Bundle args = Bundle.EMPTY;
        this.target = controller;
        this.payload = command;
    }

    /**
     * Mode 22 sends the current media item's id and the rating in payload to the session
     * callback's onSetRating; any other mode treats payload as a media description and removes the
     * timeline window whose media id matches it.
     */
    @Override
    public void handle(ControllerInfo controllerInfo) {
        int i = this.mode;
        Object obj = this.payload;
        LegacyStub stub = (LegacyStub) this.target;
        if (i == 22) {
            RatingValue rating2 = (RatingValue) obj;
            SessionImpl sessionImpl2 = stub.sessionImpl;
            MediaItemInfo mediaItem = sessionImpl2.playerWrapper.currentMediaItem();
            // With no current media item the rating is dropped without any log.
            if (mediaItem != null) {
                String mediaId = mediaItem.mediaId;
                ListenableFuture ret = sessionImpl2.callback.onSetRating(sessionImpl2.mediaSession, sessionImpl2.toCallbackControllerInfo(controllerInfo), mediaId, rating2);
                // The future is only checked for null here; it is neither stored nor awaited.
                Checks.checkNotNull(ret, "Callback.onSetRating must return non-null future");
                return;
            }
            return;
        }
        String removedId = ((MediaDescriptionCompat) obj).a;
        // A null or empty id is logged and ignored, since no window could match it.
        if (TextUtils.isEmpty(removedId)) {
            ErrorLogger2.log("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        PlayerWrapper player = stub.sessionImpl.playerWrapper;
        // Without command 17 the timeline cannot be read, so nothing is removed and the refusal is
        // logged.
        if (!player.isCommandAvailable(17)) {
            ErrorLogger2.log("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
            return;
        }
        TimelineBase currentTimeline = player.getCurrentTimeline();
        // One window object is passed to every getWindow call in the loop rather than allocating
        // one per index.
        TimelineBase.WindowInfo currentWindow = new TimelineBase.WindowInfo();
        // Only the first match is removed; with window ids a, b, b and removedId b, index 1 is
        // removed and the loop stops.
        for (int i2 = 0; i2 < currentTimeline.getWindowCount(); i2++) {
            if (TextUtils.equals(currentTimeline.getWindow(i2, currentWindow, 0L).mediaItem.mediaId, removedId)) {
                player.removeMediaItem(i2);
                return;
            }
        }
    }

    /**
     * Mode 24 remaps track overrides and applies the resulting track selection parameters to the
     * player passed in; any other mode asks the session to update the controller in payload.
     */
    @Override
    public void accept(Object obj) {
        int i = this.mode;
        Object obj2 = this.payload;
        ControllerStub stub = (ControllerStub) this.target;
        if (i != 24) {
            ControllerInfo controller2 = (ControllerInfo) obj2;
            PlayerWrapper newPlayer = (PlayerWrapper) obj;
            // The session is held through sessionRef; if it has been cleared or the session is
            // released, nothing happens.
            SessionImpl sessionImpl = (SessionImpl) stub.sessionRef.get();
            if (sessionImpl != null && !sessionImpl.isReleased()) {
                sessionImpl.updateController(controller2, false);
            }
            return;
        }
        TrackSelectionParams trackSelectionParameters = (TrackSelectionParams) obj2;
        PlayerWrapper player = (PlayerWrapper) obj;
        ImmutableMap overrides = trackSelectionParameters.overrides;
        // With no overrides the parameters go to the player unchanged.
        if (!overrides.isEmpty()) {
            // Starts from the same parameters with all overrides cleared, then re-adds each one,
            // possibly on a different group.
            TrackSelectionParamsBuilder builder = trackSelectionParameters.buildUpon().clearOverrides();
            Iterator<TrackOverride> it = overrides.values().iterator();
            while (it.hasNext()) {
                TrackOverride override = it.next();
                TrackGroupInfo trackGroup = override.trackGroup;
                // Looks up, in the inverted trackGroupMap, the group keyed by this override's
                // group id.
                TrackGroupInfo mediaItemTrackGroup = (TrackGroupInfo) stub.trackGroupMap.inverse().get(trackGroup.id);
                // The override is kept as is when no group is found or the found group has a
                // different track type; otherwise it is rebuilt on the found group with the same
                // track indices.
                if (mediaItemTrackGroup == null || override.trackGroup.trackType != mediaItemTrackGroup.trackType) {
                    builder.addOverride(override);
                } else {
                    builder.addOverride(new TrackOverride(mediaItemTrackGroup, override.trackIndices));
                }
            }
            trackSelectionParameters = builder.build();
        }
        player.setTrackSelectionParameters(trackSelectionParameters);
    }

    /**
     * Mode 25 forwards the custom command in target and the Bundle in payload to the session; 27
     * sends a rating for the id in target to onSetRating; 28 and every other mode run an inner
     * task and chain its future through a SessionResultHandler.
     */
    @Override
    public Object execute(SessionImpl session, ControllerInfo controllerInfo, int seq) {
        int i = this.mode;
        Object obj = this.payload;
        Object obj2 = this.target;
        if (i == 25) {
            return session.handleCustomCommand(controllerInfo, (CustomCommand) obj2, (Bundle) obj);
        }
        if (i == 27) {
            String ratedId = (String) obj2;
            ListenableFuture ret = session.callback.onSetRating(session.mediaSession, session.toCallbackControllerInfo(controllerInfo), ratedId, (RatingValue) obj);
            // Unlike the rating path in handle, this future is returned to the caller after the
            // null check.
            Checks.checkNotNull(ret, "Callback.onSetRating must return non-null future");
            return ret;
        } else if (i != 28) {
            SessionTask innerTask = (SessionTask) obj2;
            // A released session short-circuits to an immediate result with code -100 without
            // running the inner task; otherwise the payload is a CommandHandler and the handler is
            // built with flag 1.
            return session.isReleased() ? Futures.immediateFuture(new SessionResultInfo(-100)) : FutureUtils.transformAsync((ListenableFuture) innerTask.execute(session, controllerInfo, seq), new SessionResultHandler(session, controllerInfo, (CommandHandler) obj, 1));
        } else {
            SessionTask interVar = (SessionTask) obj2;
            // Mode 28 follows the same released-session shortcut but builds the handler from a
            // MediaItemsHandler with flag 0.
            return session.isReleased() ? Futures.immediateFuture(new SessionResultInfo(-100)) : FutureUtils.transformAsync((ListenableFuture) interVar.execute(session, controllerInfo, seq), new SessionResultHandler(session, controllerInfo, (MediaItemsHandler) obj, 0));
        }
    }

    /**
     * Sends the payload to the listener binder along with controllerStub and seq: mode 13 packs
     * two floats into a new Bundle, 14 and 15 send the payload's own toBundle, and every other
     * mode, including 16 from the two-argument constructor, sends a custom command with an empty
     * args Bundle.
     */
    @Override
    public void dispatch(ControllerBinder listener, int seq) throws RemoteException {
        int i = this.mode;
        Object obj = this.payload;
        ControllerImpl controller = (ControllerImpl) this.target;
        if (i == 13) {
            FloatPairParams params = (FloatPairParams) obj;
            ControllerStubBinder controllerStub = controller.controllerStub;
            Bundle bundle = new Bundle();
            // The keys are taken from FloatPairParams, so the receiving side can read both values
            // back under the same names.
            bundle.putFloat(FloatPairParams.KEY_FIRST, params.first);
            bundle.putFloat(FloatPairParams.KEY_SECOND, params.second);
            listener.sendFloatParams(controllerStub, seq, bundle);
        } else if (i == 14) {
            PlayerParams playbackParameters = (PlayerParams) obj;
            listener.sendPlayerParams(controller.controllerStub, seq, playbackParameters.toBundle());
        } else if (i == 15) {
            TrackSelectionParams trackSelectionParameters = (TrackSelectionParams) obj;
            listener.sendTrackSelectionParams(controller.controllerStub, seq, trackSelectionParameters.toBundle());
        } else {
            CustomCommand command = (CustomCommand) obj;
            Bundle args = Bundle.EMPTY;
            listener.sendCustomCommand(controller.controllerStub, seq, command.toBundle(), args);
        }
    }

    /**
     * Acts only when the Boolean result is true: it stores the event's timestamp as the pause
     * time, reads the stored start time, and passes the value of d.a built from the start time and
     * the event time, together with the event, to cVar.a; false does nothing.
     */
    @Override
    public void call(Object obj) {
        com.adobe.marketing.mobile.lifecycle.c cVar = (com.adobe.marketing.mobile.lifecycle.c) this.target;
        Event event = (Event) this.payload;
        // Dereferences cVar, so a null target fails here with a NullPointerException.
        cVar.getClass();
        if (((Boolean) obj).booleanValue()) {
            long currentTimestamp = event.f;
            LifecycleStore lifecycleState = cVar.a;
            KeyValueStore lifecycleMetricsBuilder = (KeyValueStore) lifecycleState.dataStore;
            // Writing the pause timestamp is skipped when the state has no data store.
            if (lifecycleMetricsBuilder != null) {
                ((MultiTypeHolder2) lifecycleMetricsBuilder).putLong2(currentTimestamp, "v2AppPauseTimestampMillis");
            }
            com.adobe.marketing.mobile.lifecycle.d dVar = cVar.c;
            KeyValueStore lifecycleMetricsBuilder2 = (KeyValueStore) lifecycleState.dataStore;
            // With no data store, or no stored start value, the previous start time is 0.
            long previousStartTimestamp = lifecycleMetricsBuilder2 != null ? ((SharedPreferences) ((MultiTypeHolder2) lifecycleMetricsBuilder2).first).getLong("v2AppStartTimestampMillis", 0) : 0;
            dVar.getClass();
            // The event timestamp is passed twice, as the second and third arguments.
            cVar.a(com.adobe.marketing.mobile.lifecycle.d.a(previousStartTimestamp, currentTimestamp, currentTimestamp, false), event);
        }
    }

    /**
     * Returns a one-element array: a ParserExtractor wrapping a parser created for the format when
     * the subtitle parser factory supports that format, otherwise a FormatExtractor over the
     * format.
     */
    @Override
    public ExtractorBase[] createExtractors() {
        DefaultExtractorsProvider provider = (DefaultExtractorsProvider) this.target;
        androidx.media3.common.a format = (androidx.media3.common.a) this.payload;
        return new ExtractorBase[]{provider.subtitleParserFactory.supportsFormat(format) ? new ParserExtractor(provider.subtitleParserFactory.create(format), null) : new FormatExtractor(format)};
    }

    /**
     * Mode 19 merges new player info into the controller; any other mode applies a new session
     * command set from target and a new player command set from payload.
     */
    @Override
    public void applyTo(ControllerImpl controller) {
        int i = this.mode;
        Object obj = this.payload;
        Object obj2 = this.target;
        if (i != 19) {
            SessionCommandSet commands = (SessionCommandSet) obj2;
            PlayerCommandSet playerCommands = (PlayerCommandSet) obj;
            ControllerListenerHolder listeners = controller.listenerHolder;
            // Command updates are dropped while the controller is not connected.
            if (controller.isConnected()) {
                boolean playerCommandsUnchanged = Objects.equals(controller.playerCommandsFromSession, playerCommands);
                boolean sessionCommandsUnchanged = Objects.equals(controller.sessionCommands, commands);
                // Nothing is stored or sent unless at least one of the two sets differs from the
                // stored one.
                if (!playerCommandsUnchanged || !sessionCommandsUnchanged) {
                    controller.sessionCommands = commands;
                    boolean availableCommandsChanged;
                    if (!playerCommandsUnchanged) {
                        controller.playerCommandsFromSession = playerCommands;
                        PlayerCommandSet oldCommands = controller.availableCommands;
                        // Available commands are the intersection of the session's player commands
                        // and the player's own commands. A change is detected against the previous
                        // intersection, so a new session set that yields the same intersection
                        // raises no event.
                        controller.availableCommands = ControllerImpl.intersectCommands(playerCommands, controller.playerCommandsFromPlayer);
                        availableCommandsChanged = !controller.availableCommands.equals(oldCommands);
                    } else {
                        availableCommandsChanged = false;
                    }
                    boolean customLayoutChanged;
                    boolean mediaButtonPreferencesChanged;
                    // Layout and button preferences are rebuilt only when session commands or
                    // available commands changed, and each change flag comes from equality with
                    // the previous list.
                    if (sessionCommandsUnchanged && !availableCommandsChanged) {
                        customLayoutChanged = false;
                        mediaButtonPreferencesChanged = false;
                    } else {
                        ImmutableList oldPlayerInfoCustomLayout = controller.customLayout;
                        ImmutableList oldMediaButtonPreferences = controller.mediaButtonPreferences;
                        // The custom layout is built first because the media button preferences
                        // are derived from the new layout.
                        controller.customLayout = ControllerImpl.buildCustomLayout(controller.sessionCustomLayout, controller.sessionButtonPreferences, commands, controller.availableCommands, controller.commandButtonOptions);
                        controller.mediaButtonPreferences = ControllerImpl.buildMediaButtonPreferences(controller.customLayout, controller.sessionButtonPreferences, controller.commandButtonOptions, commands, controller.availableCommands);
                        customLayoutChanged = !controller.customLayout.equals(oldPlayerInfoCustomLayout);
                        mediaButtonPreferencesChanged = !controller.mediaButtonPreferences.equals(oldMediaButtonPreferences);
                    }
                    if (availableCommandsChanged) {
                        // Sends event id 13 through eventListeners with a ControllerEventTask for
                        // the available-commands change.
                        controller.eventListeners.sendEvent(13, new ControllerEventTask(controller, 0));
                    }
                    if (!sessionCommandsUnchanged) {
                        listeners.getClass();
                        Looper appLooper = listeners.applicationHandler.getLooper();
                        // Each listener notification checks that it runs on the application
                        // handler's looper.
                        Checks.checkState(Looper.myLooper() == appLooper);
                        listeners.listener.onSessionCommandsChanged();
                    }
                    if (mediaButtonPreferencesChanged) {
                        listeners.getClass();
                        Looper appLooper2 = listeners.applicationHandler.getLooper();
                        Checks.checkState(Looper.myLooper() == appLooper2);
                        listeners.listener.getClass();
                    }
                    if (customLayoutChanged) {
                        listeners.getClass();
                        Looper appLooper3 = listeners.applicationHandler.getLooper();
                        Checks.checkState(Looper.myLooper() == appLooper3);
                        listeners.listener.onCustomLayoutChanged();
                    }
                }
            }
            return;
        }
        PlayerInfoState newPlayerInfoCustom = (PlayerInfoState) obj2;
        InfoExclusions newPlayerInfoStandard = (InfoExclusions) obj;
        // Player info that arrives while the controller is not connected is dropped.
        if (controller.isConnected()) {
            PlayerInfoState currentPlayerInfoCustom = controller.pendingPlayerInfo;
            // If earlier info is still pending, the new info is merged onto it so that neither
            // update is lost.
            if (currentPlayerInfoCustom != null) {
                InfoExclusions currentPlayerInfoStandard = controller.pendingExclusions;
                if (currentPlayerInfoStandard != null) {
                    Pair playerInfoPair = PlayerInfoMerger.merge(currentPlayerInfoCustom, currentPlayerInfoStandard, newPlayerInfoCustom, newPlayerInfoStandard, controller.availableCommands);
                    newPlayerInfoCustom = (PlayerInfoState) playerInfoPair.first;
                    newPlayerInfoStandard = (InfoExclusions) playerInfoPair.second;
                }
            }
            // The pending fields are cleared first, so afterwards they hold at most the latest
            // merged value.
            controller.pendingPlayerInfo = null;
            controller.pendingExclusions = null;
            // While other updates are outstanding, the merged info is parked in the pending fields
            // for a later call; for example, two arrivals during one pending update collapse into
            // one merged value.
            if (!controller.pendingUpdates.isEmpty()) {
                controller.pendingPlayerInfo = newPlayerInfoCustom;
                controller.pendingExclusions = newPlayerInfoStandard;
                return;
            }
            PlayerInfoState oldPlayerInfo = controller.playerInfo;
            // Merges the new info over the current info with no exclusions on the current side,
            // and keeps only the first element of the returned pair.
            PlayerInfoState newPlayerInfo = (PlayerInfoState) PlayerInfoMerger.merge(oldPlayerInfo, InfoExclusions.NONE, newPlayerInfoCustom, newPlayerInfoStandard, controller.availableCommands).first;
            controller.playerInfo = newPlayerInfo;
            // Each reason is non-null only when its part changed: positions are compared with the
            // unmerged new info, while media item, timeline, and status code or flag are compared
            // with the merged info.
            Integer playbackStateChangeReason = (oldPlayerInfo.oldPosition.equals(newPlayerInfoCustom.oldPosition) && oldPlayerInfo.newPosition.equals(newPlayerInfoCustom.newPosition)) ? null : Integer.valueOf(newPlayerInfo.positionChangeReason);
            Integer mediaItemTransitionReason = !Objects.equals(oldPlayerInfo.currentMediaItem(), newPlayerInfo.currentMediaItem()) ? Integer.valueOf(newPlayerInfo.mediaItemTransitionReason) : null;
            Integer timelineChangeReason = !oldPlayerInfo.timeline.equals(newPlayerInfo.timeline) ? Integer.valueOf(newPlayerInfo.timelineChangeReason) : null;
            Integer temporaryErrorChangeReason = (oldPlayerInfo.statusCode != newPlayerInfo.statusCode || oldPlayerInfo.statusFlag != newPlayerInfo.statusFlag) ? Integer.valueOf(newPlayerInfo.statusCode) : null;
            controller.updatePlayerInfo(oldPlayerInfo, newPlayerInfo, timelineChangeReason, temporaryErrorChangeReason, playbackStateChangeReason, mediaItemTransitionReason);
        }
    }

    /**
     * Forwards the captured fragment and refresh event to LandingFragment's static handler.
     */
    @Override
    public void onRefresh() {
        LandingFragment.onRefreshRequested((LandingFragment) this.target, (RefreshEvent) this.payload);
    }

    /**
     * Delivers one event to the listener passed in as obj, with mode choosing the event: 0, 1 and
     * 2 use an event time in target, 5 passes the position's player and a timeline, 17 passes a
     * media item and a reason, and any other mode reads the current media item from target's info.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                EventTimeInfo controller = (EventTimeInfo) obj3;
                VideoSizeInfo videoSize = (VideoSizeInfo) obj2;
                Descriptor analyticsListener = (Descriptor) obj;
                analyticsListener.onVideoSizeChanged(controller, videoSize);
                // Video size is reported twice, first as the object and then as width, height, a
                // literal 0 and the pixel ratio.
                analyticsListener.onVideoSizeChanged(controller, videoSize.width, videoSize.height, 0, videoSize.pixelRatio);
                return;
            case 1:
                EventTimeInfo controller2 = (EventTimeInfo) obj3;
                TrackSelectionParams trackSelectionParameters = (TrackSelectionParams) obj2;
                ((Descriptor) obj).onTrackSelectionParametersChanged(controller2, trackSelectionParameters);
                return;
            case 2:
                EventTimeInfo controller3 = (EventTimeInfo) obj3;
                PlayerCommandSet availableCommands = (PlayerCommandSet) obj2;
                ((Descriptor) obj).onAvailableCommandsChanged(controller3, availableCommands);
                return;
            case 5:
                PeriodInfo position = (PeriodInfo) obj3;
                ItemArray timeline = (ItemArray) obj2;
                ((PlayerEventListener) obj).onChanged(position.player, timeline);
                return;
            case 17:
                MediaItemInfo mediaItem = (MediaItemInfo) obj3;
                Integer num = (Integer) obj2;
                ((PlayerListener) obj).onMediaItemTransition(mediaItem, num);
                return;
            default:
                TransitionSource item = (TransitionSource) obj3;
                Integer reason = (Integer) obj2;
                ((PlayerListener) obj).onMediaItemTransition(item.info.currentMediaItem(), reason);
                return;
        }
    }

    /**
     * Mode 7 goes to ImuAdView's handler and every other mode to LeaderBoardAdView's; both receive
     * the ad content, the view held in payload, and the incident info.
     */
    @Override
    public void onAdBlocked(AdIncidentInfo info) {
        int i = this.mode;
        Object obj = this.payload;
        AdContent content = (AdContent) this.target;
        if (i != 7) {
            LeaderBoardAdView.handleAdBlocked(content, (LeaderBoardAdView) obj, info);
        } else {
            ImuAdView.handleAdBlocked(content, (ImuAdView) obj, info);
        }
    }

    /**
     * Forwards the captured binding and fragment, with the view and insets, to MainFragment's
     * static handler and returns its result.
     */
    @Override
    public TaskParams onApplyWindowInsets(View inScrollViewContainer, TaskParams insets) {
        return MainFragment.applyWindowInsets((MainFragmentBinding) this.target, (MainFragment) this.payload, inScrollViewContainer, insets);
    }

    /**
     * Mode 4 passes the task, the service and the intent to EnhancedIntentService.b; any other
     * mode passes the task, the review manager and the activity to MainActivity's review handler.
     */
    @Override
    public void onComplete(Task result) {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.payload;
        if (i != 4) {
            MainActivity.launchReviewFlowOnComplete((ReviewManager) obj, (MainActivity) obj2, result);
        } else {
            EnhancedIntentService.b((EnhancedIntentService) obj, (Intent) obj2, result);
        }
    }

    @Override
    public void onCompletion() {
        Heartbeat.c((Heartbeat) this.target, (Long) this.payload);
    }

    @Override
    public void processEvent(com.brightcove.player.event.Event event) {
        MediaPlayerPlayback.e((MediaPlayerPlayback) this.target, (Video) this.payload, event);
    }

    /**
     * General constructor; the caller must choose target and payload of the types that the chosen
     * mode later casts them to.
     */
    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
    }
}
