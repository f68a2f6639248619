/*
 * Single Function1 that stores a target object and an int kind, and on each invoke runs the body
 * that the kind selects, using the target and the one argument. The bodies are unrelated: cache
 * callbacks, a text-edit description, a key join, client plugin installation and shutdown, request
 * cancellation, a lazy-grid drag step and a key-to-index search, with kinds 29 and above falling
 * to the search. Bodies that only cause side effects return oab.a. Anything a body throws leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;
import com.valnedor.sg.channel8news.fast.models.ShortForm;
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent;
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment;
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache;
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt;
import com.valnedor.sg.channel8news.ui.fontsize.TextSize;
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog;
import com.valnedor.sg.channel8news.ui.gallery.GalleryViewModel;
import com.valnedor.sg.channel8news.ui.main.games.GameArchiveFragment;
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment;
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment;
import com.urbanairship.android.layout.view.o;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.cache.DiskLruCache;

public final class DispatchFunction3 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The third argument is discarded; only kind and target are kept.
     */
    public DispatchFunction3(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the three-argument constructor, with kind and target in the other order and no extra
     * argument.
     */
    public DispatchFunction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind selects one of several bundled function bodies.
    @Override
    public Object invoke(Object value) {
        try {
            Object result;
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 0:
                    // The argument must be an IOException, or the cast throws ClassCastException
                    // before DiskLruCache.b runs.
                    result = DiskLruCache.b((DiskLruCache) obj, (IOException) value);
                    break;
                case 1:
                    coil3.disk.a coil3Cache = (coil3.disk.a) obj;
                    // Sets field l on the target cache and ignores the argument; case 2 does the
                    // same with field k_2.
                    coil3Cache.l = true;
                    result = oab.a;
                    break;
                case 2:
                    coil.disk.a coilCache = (coil.disk.a) obj;
                    coilCache.k_2 = true;
                    result = oab.a;
                    break;
                case 3:
                    TextEdit current = (TextEdit) obj;
                    TextEdit command = (TextEdit) value;
                    // A command that is the same instance as the target is marked " > ", and every
                    // other command gets three spaces, so the descriptions line up when printed
                    // one per line.
                    String isSelected = current == command ? " > " : "   ";
                    String description;
                    if (command instanceof CommitTextEdit) {
                        // Only the length of the committed text is printed, never the text itself;
                        // the composing branch below follows the same pattern.
                        StringBuilder commitBuilder = new StringBuilder("CommitTextCommand(text.length=");
                        CommitTextEdit commit = (CommitTextEdit) command;
                        commitBuilder.append(commit.text.text.length());
                        commitBuilder.append(", newCursorPosition=");
                        description = StringFormatting.appendIntThenChar(commitBuilder, commit.newCursorPosition, ')');
                    } else if (command instanceof SetComposingTextEdit) {
                        StringBuilder composingBuilder = new StringBuilder("SetComposingTextCommand(text.length=");
                        SetComposingTextEdit composing = (SetComposingTextEdit) command;
                        composingBuilder.append(composing.text.text.length());
                        composingBuilder.append(", newCursorPosition=");
                        description = StringFormatting.appendIntThenChar(composingBuilder, composing.newCursorPosition, ')');
                    } else if (command instanceof ComposingRegionEdit) {
                        description = command.toString();
                    } else if (command instanceof DeleteSurroundingEdit) {
                        description = command.toString();
                    } else if (command instanceof DeleteSurroundingCodePointsEdit) {
                        description = command.toString();
                    } else if (command instanceof SelectionEdit) {
                        description = command.toString();
                    } else if (command instanceof FinishComposingTextEdit) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof BackspaceEdit) {
                        description = "BackspaceCommand()";
                    } else if (command instanceof DeleteAllEdit) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Unrecognised command types are named from
                        // fv8.a.b(command.getClass()).s(), and a null name becomes the anonymous
                        // label.
                        String s = fv8.a.b(command.getClass()).s();
                        if (s == null) {
                            s = "{anonymous EditCommand}";
                        }
                        description = "Unknown EditCommand: ".concat(s);
                    }
                    result = isSelected.concat(description);
                    break;
                case 4:
                    // Builds a string from the short form's nid, "_" and the menu component's
                    // uuid.
                    result = StringFormatting.join(((ShortForm) value).nid, "_", ((ShortFormMenuComponent) obj).uuid);
                    break;
                case 5:
                    result = FastPagerContentKt.onAdCacheDispose((AdCache) obj, (EffectScope) value);
                    break;
                case 6:
                    result = FirebaseSessionsComponent.MainModule.Companion.d((SessionDataSerializer) obj, (CorruptionException) value);
                    break;
                case 7:
                    TypefaceResolver resolver = (TypefaceResolver) obj;
                    TypefaceQuery request = (TypefaceQuery) value;
                    // Resolves a copy of the query with its first field set to null, keeping
                    // weight, style, synthesis and cache key, and returns the value of the
                    // resolved result.
                    result = resolver.resolve(new TypefaceQuery(null, request.weight, request.style, request.synthesis, request.cacheKey)).getValue();
                    break;
                case 8:
                    // Passes the path on with the operation name "listRecursively".
                    result = ((DelegatingFileSystem) obj).onPathResult((FsPath) value, "listRecursively");
                    break;
                case 9:
                    EntryOwner owner = (EntryOwner) obj;
                    OwnedEntry entry = (OwnedEntry) value;
                    int stable = EntryOwner.STABLE;
                    result = new EntryAction(1, owner, entry);
                    break;
                case 10:
                    result = GalleryDialog.applyTextSize((GalleryDialog) obj, (TextSize) value);
                    break;
                case 11:
                    result = GalleryViewModel.mapToIsLast((GalleryViewModel) obj, (Integer) value);
                    break;
                case 12:
                    result = GameArchiveFragment.handleBackPress((GameArchiveFragment) obj, (BackCallback) value);
                    break;
                case 13:
                    result = GameDetailFragment.dispatchBackPress((GameDetailFragment) obj, (BackCallback) value);
                    break;
                case 14:
                    result = GameLevelsFragment.handleBackPress((GameLevelsFragment) obj, (BackCallback) value);
                    break;
                case 15:
                    Throwable cause = (Throwable) value;
                    io.ktor.client.engine.a engine = (io.ktor.client.engine.a) obj;
                    // When the engine is an hl4, a shared counter is decremented, and shutdown
                    // happens only once the count reaches zero or below; any other engine is shut
                    // down on every call.
                    if (!(engine instanceof hl4) || hl4.clientRefCountUpdater.decrementAndGet((hl4) engine) <= 0) {
                        // A null cause closes the engine normally. Otherwise the engine's scope is
                        // cancelled with the cause itself if it is already a
                        // CancellationException, or with a new one that wraps it.
                        if (cause == null) {
                            engine.close();
                        } else {
                            CancellationException cancellation = cause instanceof CancellationException ? (CancellationException) cause : null;
                            if (cancellation == null) {
                                cancellation = CoroutineCancellation.newCancellation("Client scope is canceled", cause);
                            }
                            CoroutineCancellation.cancelScope(engine, cancellation);
                        }
                    }
                    result = oab.a;
                    break;
                case 16:
                    ClientPluginSpec key = (ClientPluginSpec) obj;
                    io.ktor.client.a client = (io.ktor.client.a) value;
                    client.getClass();
                    // Reads the map stored under INSTALLED_PLUGINS in client.h_2, with a
                    // FactoryLambda as the second argument, then looks up the configuration block
                    // registered under this plugin's key.
                    AttributeMap attributes = (AttributeMap) client.h_2.a(PluginKeys.INSTALLED_PLUGINS, new FactoryLambda(7));
                    Object configure = client.j_2.b.get(key.getKey());
                    // A plugin with no registered configuration throws NullPointerException here,
                    // before anything is prepared or installed.
                    configure.getClass();
                    Object prepared = key.prepare((Function1) configure);
                    // The plugin is installed before it is recorded, so if install throws, the
                    // attribute map never lists it.
                    key.install(prepared, client);
                    attributes.put(key.getKey(), prepared);
                    result = oab.a;
                    break;
                case 17:
                    io.ktor.client.a closingClient = (io.ktor.client.a) obj;
                    // Only a non-null throwable raises ClientSignals.FAILED; a normal completion
                    // leaves the client unchanged.
                    if (((Throwable) value) != null) {
                        closingClient.i_2.a(ClientSignals.FAILED);
                    }
                    result = oab.a;
                    break;
                case 18:
                    TypedWrapper typedWrapper = (TypedWrapper) obj;
                    LabelHolder holder = (LabelHolder) value;
                    holder.getClass();
                    // The holder is checked for null first, then its label is set to the wrapper's
                    // toString.
                    holder.label = typedWrapper.toString();
                    result = oab.a;
                    break;
                case 19:
                    RequestJob requestJob = (RequestJob) obj;
                    Throwable failure = (Throwable) value;
                    TraceLogger logger = EngineLogging.LOGGER;
                    // The request follows the engine job's end. A failure cancels it with a
                    // wrapped "Engine failed" cause, a normal completion cancels it plainly, and
                    // each outcome is logged at trace level first.
                    if (failure != null) {
                        logger.trace("Cancelling request because engine Job failed with error: " + failure);
                        requestJob.cancelWith(CoroutineCancellation.newCancellation("Engine failed", failure));
                    } else {
                        logger.trace("Cancelling request because engine Job completed");
                        requestJob.cancel();
                    }
                    result = oab.a;
                    break;
                case 20:
                    ((DisposableHandle2) obj).dispose();
                    result = oab.a;
                    break;
                case 21:
                    CancellableTask task = (ChildTask) obj;
                    JobKey jobKey = CoroutineJob.KEY;
                    // Cancels the task with a null cause and ignores the argument.
                    task.cancel(null);
                    result = oab.a;
                    break;
                case 22:
                    InboxFragment.updateActionButtons((InboxFragment) obj);
                    result = oab.a;
                    break;
                case 23:
                    // The Integer argument is resolved against the view's context; case 24 does
                    // the same for a different view type.
                    result = ResourceLookup.resolve(((o) obj).getContext(), (Integer) value);
                    break;
                case 24:
                    result = ResourceLookup.resolve(((com.urbanairship.android.layout.view.a) obj).getContext(), (Integer) value);
                    break;
                case 25:
                    result = ((IndexTransform) obj).apply((Integer) value);
                    break;
                case 26:
                    Float deltaY = (Float) value;
                    androidx.compose.foundation.lazy.grid.b gridState = (androidx.compose.foundation.lazy.grid.b) obj;
                    androidx.compose.foundation.lazy.grid.b.a companion = androidx.compose.foundation.lazy.grid.b.w;
                    // The drag delta is negated here, and the result is negated back at the end,
                    // so the caller gets the consumed part in its own sign.
                    float f = -deltaY.floatValue();
                    // A negative f is refused when gridState.d() is false, and a positive f when
                    // gridState.c() is false; in either case f becomes 0 and nothing is consumed.
                    if (!(f < 0.0f && !gridState.d() || f > 0.0f && !gridState.c())) {
                        // The pending scroll g must be within half a pixel on entry, or
                        // Preconditions4.illegalState is called.
                        if (!(Math.abs(gridState.g) <= 0.5f)) {
                            Preconditions4.illegalState("entered drag with non-zero pending scroll");
                        }
                        // g accumulates across calls, so drags smaller than half a pixel add up
                        // until together they exceed it.
                        gridState.g += f;
                        if (Math.abs(gridState.g) > 0.5f) {
                            float pending = gridState.g;
                            GridMeasureResult measured = null;
                            int delta = DensityConverter.round(pending);
                            // The fast path shifts the last measure result by the whole-pixel
                            // delta instead of remeasuring. When an approach result exists it must
                            // shift as well, or both shifts are dropped.
                            GridMeasureResult shifted = ((GridMeasureResult) ((MutableValueState) gridState.e).getValue()).copyWithScrollDelta(delta, !gridState.b);
                            if (shifted != null) {
                                GridMeasureResult approach = gridState.c_3;
                                if (approach != null) {
                                    GridMeasureResult approachShifted = approach.copyWithScrollDelta(delta, true);
                                    if (approachShifted != null) {
                                        gridState.c_3 = approachShifted;
                                        measured = shifted;
                                    }
                                } else {
                                    measured = shifted;
                                }
                            }
                            // On success the shifted result is applied, a new value is set on r,
                            // and h gets the amount consumed, pending - g. If the shift fails, a
                            // remeasure is requested on the layout node and h gets the result of
                            // gridState.g().
                            if (measured != null) {
                                gridState.f(measured, gridState.b, true);
                                gridState.r.setValue(oab.a);
                                gridState.h(pending - gridState.g, measured);
                            } else {
                                RemeasureTarget remeasurement = gridState.j;
                                if (remeasurement != null) {
                                    ((LayoutNode) remeasurement).k();
                                }
                                gridState.h(pending - gridState.g, gridState.g());
                            }
                        }
                        // A remainder still above half a pixel counts as not consumed. For
                        // example, value -10 gives f = 10, and if 2 stays in g, f becomes 8, g is
                        // reset and the call returns -8.
                        if (!(Math.abs(gridState.g) <= 0.5f)) {
                            f -= gridState.g;
                            gridState.g = 0.0f;
                        }
                    } else {
                        f = 0.0f;
                    }
                    result = Float.valueOf(-f);
                    break;
                case 27:
                    result = new DisposableAction2((LayoutItemState) obj, 5);
                    break;
                case 28:
                    result = new DisposableAction2((PinnableItem) obj, 7);
                    break;
                default:
                    // The provider is fetched again on every call, so the search always runs over
                    // the current items.
                    ItemKeyProvider provider = (ItemKeyProvider) ((ItemProviderHolder) obj).itemProviderLambda.invoke();
                    int itemCount = provider.getItemCount();
                    int index = 0;
                    while (true) {
                        // Linear search that returns the first index whose key equals value, or -1
                        // if none does; keys [a, b, c] with value c give 2. A null key throws
                        // NullPointerException on equals.
                        if (index >= itemCount) {
                            index = -1;
                            break;
                        }
                        if (provider.getKey(index).equals(value)) {
                            break;
                        }
                        index++;
                    }
                    result = Integer.valueOf(index);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions from the bodies pass through invoke.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
