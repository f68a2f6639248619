/*
 * Implements Function1 as one class that serves many unrelated one-argument callbacks. The id
 * chosen at construction picks a branch of the switch in invoke, and target is the captured object
 * that branch works on. Each branch casts target and the argument to the types it expects, so an
 * id paired with the wrong kind of target fails with ClassCastException only when invoked. Many
 * branches return UnitValue.INSTANCE, the two scroll branches return a float amount, and the rest
 * pass on whatever their delegated call returns. Both fields are final, so one instance can be
 * invoked repeatedly.
 */
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;

import androidx.compose.runtime.Recomposer$State;
import androidx.compose.ui.node.LayoutNode;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.paging.AccessorState;
import androidx.paging.LoadType;
import androidx.room.RoomDatabase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.valnedor.reusablecodes.agesignal.network.manager.RealAgeSignalManager;
import com.valnedor.sg.channel8news.content.model.HomeMenu;
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptVH;
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment;
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveControllerPool;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsComposeFragment;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Shared function object whose behaviour is selected by {@link #id}.
 */
public final class DispatchFunction2 implements Function1 {
    /**
     * Selects the branch in invoke: the values 0 to 28 each have their own case, and any other
     * value falls to the default watch-set branch.
     */
    public final int id;
    /**
     * The captured receiver; its runtime type must match the type that the branch for id casts it
     * to.
     */
    public final Object target;

    /**
     * Fixes id to 20, so invoke reads its argument as an AccessorState; only accessor is kept as
     * target.
     */
    public DispatchFunction2(androidx.paging.v owner, androidx.paging.u accessor) {
        id = 20;
        target = accessor;
    }

    /**
     * consumed, flag, fallback and result are scratch values that several branches use as their
     * starting defaults.
     */
    @Override
    public final Object invoke(Object arg) {
        int id = this.id;
        float consumed = 0.0F;
        int flag = 0;
        boolean fallback = true;
        ListMeasureResult result = null;
        switch (id) {
            case 0:
                {
                    IndexedResolver resolver = (IndexedResolver) target;
                    // Passes the Integer argument, together with the resolver's own state, to
                    // resolve.
                    return resolver.resolve((Integer) arg, resolver.state);
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.c state = (androidx.compose.foundation.lazy.c) target;
                    float floatValue = (Float) arg;
                    androidx.compose.foundation.lazy.c.a companion = androidx.compose.foundation.lazy.c.x;
                    // Negates the incoming float; the return value is negated back at the end, so
                    // the caller sees the amount in its own sign.
                    float delta = -floatValue;
                    // Goes on only if the direction is allowed: a negative delta needs d() to be
                    // true, a positive one needs c() to be true, and a zero delta always passes.
                    // When blocked, consumed stays 0.0F and the branch returns -0.0F.
                    if ((!(delta < 0.0F) || state.d()) && (!(delta > 0.0F) || state.c())) {
                        // h must already be within 0.5 of zero on entry; otherwise
                        // throwIllegalStateException is called before any field changes.
                        if (!(Math.abs(state.h) <= 0.5F)) {
                            Preconditions4.throwIllegalStateException("entered drag with non-zero pending scroll");
                        }
                        state.d_3 = true;
                        // Adds the delta to h and acts only once the sum passes 0.5 in magnitude,
                        // so smaller deltas just accumulate in h.
                        if (Math.abs(state.h += delta) > 0.5F) {
                            float pending = state.h;
                            int round = Math.round(pending);
                            // result ends up non-null only if this shift succeeds and, when an
                            // approach result c_3 exists, shifting c_3 succeeds too, in which case
                            // c_3 is replaced by its shifted copy.
                            ListMeasureResult shifted = ((ListMeasureResult) ((MutableValueState) state.f).getValue()).copyWithScrollDelta(round, !state.b);
                            if (shifted != null) {
                                ListMeasureResult approach = state.c_3;
                                if (approach != null) {
                                    ListMeasureResult shiftedApproach = approach.copyWithScrollDelta(round, true);
                                    if (shiftedApproach != null) {
                                        state.c_3 = shiftedApproach;
                                        result = shifted;
                                    }
                                } else {
                                    result = shifted;
                                }
                            } else {
                                result = shifted;
                            }
                            // With a shifted result, that result is applied and v is set.
                            // Otherwise the layout node is asked to remeasure and g() supplies the
                            // result. Both paths pass pending minus h to state.h.
                            if (result != null) {
                                state.f(result, state.b, true);
                                state.v.setValue(UnitValue.INSTANCE);
                                state.h(pending - state.h, result);
                            } else {
                                RemeasureHandle remeasurement = state.k;
                                if (remeasurement != null) {
                                    ((LayoutNode) remeasurement).k();
                                }
                                state.h(pending - state.h, state.g());
                            }
                        }
                        // Whatever remains in h beyond 0.5 is counted as not consumed: it is taken
                        // off the delta and h is reset. Example: an argument of 10 gives a delta
                        // of -10; if h is -0.7 here, the delta becomes -9.3 and the branch returns
                        // 9.3.
                        if (!(Math.abs(state.h) <= 0.5F)) {
                            delta -= state.h;
                            state.h = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 2:
                {
                    StateSaveRegistry registry = (StateSaveRegistry) target;
                    // With a null registry, the branch answers true through fallback.
                    return registry != null ? registry.canBeSaved(arg) : fallback;
                }
            case 3:
                // Cases 3, 4, 6, 12, 14, 16, 27 and 28 hand target and the argument to a static
                // handler and return its result unchanged.
                return ListingFragment.handleBackArrow((ListingFragment) target, (BackCallback) arg);
            case 4:
                return MastheadScriptVH.forwardTouchEvent((MastheadScriptVH) target, (MotionEvent) arg);
            case 5:
                return ((IndexLookup) target).get((Integer) arg);
            case 6:
                return MenuFragment.onCategoryResolutionChanged((MenuFragment) target, (Integer) arg);
            case 7:
                return MultiProcessDataStoreFactory.a((DataStoreFileProvider) target, (File) arg);
            case 8:
                {
                    kotlinx.coroutines.sync.a mutex = (kotlinx.coroutines.sync.a) target;
                    Throwable cause = (Throwable) arg;
                    mutex.w(null);
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    AnnotatedSerializer serializer = (AnnotatedSerializer) target;
                    ProtoEncoder builder = (ProtoEncoder) arg;
                    builder.getClass();
                    EmptyList annotations = serializer.annotations;
                    annotations.getClass();
                    // Copies the serializer's annotation list onto the builder; the getClass calls
                    // reject a null builder or list with NullPointerException.
                    builder.annotations = annotations;
                    return UnitValue.INSTANCE;
                }
            case 10:
                // Applies every pending assignment held in the target's c list to the argument, in
                // list order.
                for (PendingAssignment assignment : (ArrayList<PendingAssignment>) ((kotlinx.datetime.internal.format.c) target).c) {
                    assignment.accessor.assign(arg, assignment.value);
                }
                return UnitValue.INSTANCE;
            case 11:
                {
                    androidx.compose.foundation.pager.e scrollable = (androidx.compose.foundation.pager.e) target;
                    float floatValue = (Float) arg;
                    androidx.compose.foundation.pager.d pagerState = scrollable.b;
                    // Turns the float into a page step by dividing by q(); when q() is 0, the
                    // division is skipped and consumed, still 0.0F, is rounded instead. For
                    // example, 2400 with a q() of 1000 gives 2.4, which rounds to 2 and is added
                    // to the current page before going through k().
                    int pageDelta = DensityConverter.roundToInt(pagerState.q() != 0 ? floatValue / pagerState.q() : consumed);
                    int page = pagerState.k(pagerState.d_3.e() + pageDelta);
                    ((IntStateHolder) pagerState.t).setIntValue(page);
                    return UnitValue.INSTANCE;
                }
            case 12:
                return PlayVideoActivity.handleDialog((PlayVideoActivity) target, (Dialog) arg);
            case 13:
                {
                    SerialDescriptor serialDescriptor = (SerialDescriptor) target;
                    int intValue = (Integer) arg;
                    // Builds a label made of d(index), then ": ", then g() of f(index).
                    return serialDescriptor.d(intValue) + ": " + serialDescriptor.f(intValue).g();
                }
            case 14:
                return PodcastFragment.onHomeMenuChanged((PodcastFragment) target, (HomeMenu) arg);
            case 15:
                {
                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                    ProtoEncoder builder = (ProtoEncoder) arg;
                    builder.getClass();
                    StringCompanion.INSTANCE.getClass();
                    StringSerializerImpl.INSTANCE.getClass();
                    // Describes the value as two elements: a string "type" and a "value" whose
                    // descriptor name embeds the base class's simple name, for example
                    // kotlinx.serialization.Polymorphic<Shape> for a base class Shape.
                    ProtoEncoder.addElement(builder, "type", StringSerializerImpl.descriptor);
                    ProtoEncoder.addElement(builder, "value",
                            SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", SerialKindHolder.INSTANCE.kind,
                            new SerialDescriptor[0]));
                    EmptyList annotations = serializer.annotations;
                    annotations.getClass();
                    builder.annotations = annotations;
                    return UnitValue.INSTANCE;
                }
            case 16:
                return RealAgeSignalManager.completeWithResult((TaskCompletionSource) target, (AgeSignalsResult) arg);
            case 17:
                ((ValueReceiver) target).accept(arg);
                return UnitValue.INSTANCE;
            case 18:
                {
                    androidx.compose.runtime.g recomposer = (androidx.compose.runtime.g) target;
                    Throwable cause = (Throwable) arg;
                    CancellationException cancellation = BackPressRegistrar.createCancellation("Recomposer effect job completed", cause);
                    // Both paths run while holding the lock on recomposer.c, so the job check and
                    // the state update do not interleave with other holders of that lock.
                    synchronized (recomposer.c) {
                        CancellableJob runnerJob = recomposer.d_3;
                        // With a runner job, the state moves to ShuttingDown, the job is cancelled
                        // with the cancellation built from cause, r is cleared, and a completion
                        // callback holding recomposer and cause is registered. Without a job, the
                        // cancellation is stored in e and the state goes straight to ShutDown.
                        if (runnerJob != null) {
                            kotlinx.coroutines.flow.k stateFlow = recomposer.u;
                            Recomposer$State state = Recomposer$State.ShuttingDown;
                            stateFlow.getClass();
                            stateFlow.m(null, state);
                            runnerJob.cancel(cancellation);
                            recomposer.r = null;
                            runnerJob.invokeOnCompletion(new LambdaWrapper(22, recomposer, cause));
                        } else {
                            recomposer.e = cancellation;
                            kotlinx.coroutines.flow.k stateFlow = recomposer.u;
                            Recomposer$State state = Recomposer$State.ShutDown;
                            stateFlow.getClass();
                            stateFlow.m(null, state);
                            UnitValue done = UnitValue.INSTANCE;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 19:
                ((ResultHandler) target).handle((ResultItem) arg);
                return UnitValue.INSTANCE;
            case 20:
                {
                    AccessorState accessorState = (AccessorState) arg;
                    accessorState.getClass();
                    if (accessorState.d) {
                        accessorState.d = false;
                        LoadType loadType = LoadType.REFRESH;
                        throw null;
                    }
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    androidx.room.j room = (androidx.room.j) target;
                    DatabaseHelper helper = (DatabaseHelper) arg;
                    helper.getClass();
                    // Stores the helper into the room object's h field; getClass first rejects a
                    // null helper with NullPointerException.
                    room.h = helper;
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    RoomDatabase database = (RoomDatabase) target;
                    androidx.room.d configuration = (androidx.room.d) arg;
                    RoomDatabase.b companion = RoomDatabase.Companion;
                    configuration.getClass();
                    // Returns the open helper that the database creates from the given
                    // configuration.
                    return database.createOpenHelper(configuration);
                }
            case 23:
                {
                    StateSaveRegistry registry = ((SaveableStateStore) target).registry;
                    // Same check as case 2, but the registry is read from the store's registry
                    // field.
                    return registry != null ? registry.canBeSaved(arg) : fallback;
                }
            case 24:
                {
                    ScrollableStateImpl scrollableStateImpl = (ScrollableStateImpl) target;
                    float floatValue = (Float) arg;
                    // Adds the position, the argument and the carried fraction, clamps the sum to
                    // between 0 and maxPosition, moves by the rounded part, and keeps the rest in
                    // pendingDelta. Example: position 10, argument 3.6, pendingDelta 0.2 and max
                    // 100 give 13.8, which is unclamped; 3.8 rounds to 4, the position becomes 14,
                    // pendingDelta becomes -0.2, and 3.6 is returned.
                    float absolute = scrollableStateImpl.getCurrentPosition() + floatValue + scrollableStateImpl.pendingDelta;
                    float clamped = RangeUtils.coerceIn(absolute, 0.0F, ((IntStateHolder) scrollableStateImpl.maxPosition).getIntValue());
                    int unchanged = absolute == clamped ? 1 : flag;
                    float consumedDelta = clamped - scrollableStateImpl.getCurrentPosition();
                    int round = Math.round(consumedDelta);
                    int newPosition = scrollableStateImpl.getCurrentPosition() + round;
                    ((IntStateHolder) scrollableStateImpl.currentPosition).setIntValue(newPosition);
                    scrollableStateImpl.pendingDelta = consumedDelta - round;
                    // When clamping changed the target, only the distance actually moved is
                    // reported: position 98, argument 5, pendingDelta 0 and max 100 clamp 103 to
                    // 100, so 2 is returned.
                    return unchanged == 0 ? consumedDelta : floatValue;
                }
            case 25:
                {
                    androidx.compose.foundation.gestures.u gestures = (androidx.compose.foundation.gestures.u) target;
                    OffsetCompanion offset = (OffsetCompanion) arg;
                    // Passes the packed offset to c along with the k and j fields, and wraps the
                    // returned long in a new OffsetCompanion.
                    long converted = gestures.c(gestures.k, offset.packedValue, gestures.j);
                    return new OffsetCompanion(converted);
                }
            case 26:
                {
                    ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
                    PointerChangeEvent change = (PointerChangeEvent) arg;
                    long position = change.position;
                    androidx.compose.foundation.text.selection.g manager = (androidx.compose.foundation.text.selection.g) connectivityMonitor.second;
                    // Selection is updated only when r() is true, the text is non-empty and a
                    // layout result exists; only then is the pointer change consumed, and
                    // otherwise it stays unconsumed.
                    if (manager.r() && manager.u().annotatedText.text.length() != 0) {
                        LayoutStateHolder layoutState = manager.d_3;
                        if (layoutState != null && layoutState.getLayoutResult() != null) {
                            TextValueSnapshot value = manager.u();
                            ElementFactory2.defaultProvider.getClass();
                            connectivityMonitor.updateSelection(value, position, false, AdjustmentOptions.defaultAdjustment);
                            flag = 1;
                        }
                    }
                    if (flag != 0) {
                        change.consume();
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                return ShortsComposeFragment.handleBackPress((ShortsComposeFragment) target, (BackCallback) arg);
            case 28:
                return ShortsVideoFeedKt.onFeedEvent((BrightcoveControllerPool) target, (FeedEvent) arg);
            default:
                {
                    SubscriptionWatchManager watchManager = (SubscriptionWatchManager) target;
                    SubscriptionKey subscription = watchManager.subscription;
                    subscription.getClass();
                    if (!EqualityChecks.areEqual(watchManager.subscription, subscription)) {
                        RuntimeErrors.raise("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    WatchedObjectSet workingWatchSet = watchManager.workingWatchSet;
                    Object workingSoleWatchedObject = watchManager.workingSoleWatchedObject;
                    // A single watched object is kept without allocating a set: the first goes
                    // into workingSoleWatchedObject, a second moves both into a new set and clears
                    // the sole slot, and later ones go straight into the set. The sole slot must
                    // be null whenever the set exists.
                    if (workingWatchSet == null) {
                        if (workingSoleWatchedObject == null) {
                            watchManager.workingSoleWatchedObject = arg;
                        } else {
                            WatchedObjectSet createEmpty = Presets.createEmpty();
                            createEmpty.add(workingSoleWatchedObject);
                            createEmpty.add(arg);
                            watchManager.workingWatchSet = createEmpty;
                            watchManager.workingSoleWatchedObject = null;
                        }
                    } else {
                        if (workingSoleWatchedObject != null) {
                            RuntimeErrors.raise("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        workingWatchSet.add(arg);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    public DispatchFunction2(int id, Object target, Object extra) {
        this.id = id;
        this.target = target;
    }

    /**
     * Takes target first and id second, the reverse of the three-argument constructor's order.
     */
    public DispatchFunction2(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
