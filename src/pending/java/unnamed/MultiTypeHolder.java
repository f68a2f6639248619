/*
 * Holds an int kind tag and three untyped slots, primary, secondary and tertiary, whose contents
 * depend on the constructor used. Each group of methods casts those slots to the types that its
 * constructor stored, so a method only works on instances built by the matching constructor; any
 * other slot layout fails with a ClassCastException or NullPointerException. The groups include a
 * MediaCodec adapter, a subtitle cue timeline, a single-task loader with error reporting, image
 * header probing over a file descriptor, layout-node invalidation sets, extractor sniffing, a
 * look-ahead line reader, window-layout callback dispatch, pager visibility arithmetic and
 * editor-action handling. Secondary and tertiary are the mutable slots: several methods replace
 * them to track a running task, a buffered line, a chosen extractor or a lazily created instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.AtomicInt;
import androidx.compose.ui.node.Invalidation;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.SortedSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.ImageHeaderParser;
import com.valnedor.sg.channel8news.R;
import com.urbanairship.AirshipConfigOptions;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KVariance;

import tv.melsadex.android.exoplayer2.source.UnrecognizedInputFormatException;

/**
 * Implements several unrelated interfaces at once, and each interface's methods assume the slot
 * layout set by one particular constructor. For example, the CodecAdapter methods need a
 * MediaCodec in primary, and the CueTimeline methods need the long arrays from the list
 * constructor.
 */
public final class MultiTypeHolder implements ClientPlugin, ErrorThrower, BitmapSource, BindingHolder, Component, InstanceProvider, CodecAdapter, CueTimeline {
    /**
     * These three constants pass the same first argument and differ only in the int given second,
     * which is 0, 2 or 3.
     */
    public static final TimeRange2 END_POSITION = new TimeRange2(-9223372036854775807L, 0, false);
    public static final TimeRange2 START_POSITION = new TimeRange2(-9223372036854775807L, 2, false);
    public static final TimeRange2 UNSET_POSITION = new TimeRange2(-9223372036854775807L, 3, false);
    /**
     * Every constructor sets this. Only toString reads it, and there the value 13 selects the
     * request-style formatting.
     */
    public int kind;
    /**
     * This is final, so each constructor must assign it, and no method can swap it after
     * construction.
     */
    public final Object primary;
    /**
     * Some methods replace this slot while running: startLoading stores the task here, and
     * sniffing stores the chosen extractor.
     */
    public Object secondary;
    /**
     * Methods replace this slot as well: it can hold the buffered line, the last fatal load error,
     * the lazily created instance or the current sniff input.
     */
    public Object tertiary;

    /**
     * Stores the config supplier in primary and the body function in secondary. Tertiary gets a
     * CacheKey built from the name plus a type descriptor, which getKey returns and createSnapshot
     * reuses.
     */
    public MultiTypeHolder(String name, Supplier2 createConfig, Function1 body) {
        this.kind = 0;
        // Calling getClass() on the argument throws a NullPointerException right away if
        // createConfig is null, so construction fails here and not in a later call.
        createConfig.getClass();
        this.primary = createConfig;
        this.secondary = body;
        KotlinTypeFactory factory = Reflections.factory;
        KotlinClassRef pluginClass = factory.classOf(EventContext.class);
        KotlinTypeRef pluginType = null;
        try {
            TypeProjection projection = ProjectionDefaults.companion;
            KotlinClassRef holderClass = factory.classOf(MultiTypeHolder.class);
            KVariance variance = KVariance.INVARIANT;
            // Builds a type parameter on this class with an Object upper bound, then uses it as
            // the invariant argument of the EventContext type. If any reflective step throws,
            // pluginType stays null.
            TypeParameterRef parameter = factory.typeParameterOf(holderClass);
            factory.setUpperBounds(parameter, Collections.singletonList(Reflections.typeOf(Object.class)));
            KotlinTypeRef parameterType = factory.createType(parameter, Collections.EMPTY_LIST, false);
            projection.getClass();
            pluginType = Reflections.parameterizedTypeOf(EventContext.class, TypeProjection.invariant(parameterType));
        } catch (Throwable e) {
            // The full type is optional; the raw class alone is used then.
        }
        // The descriptor always carries the raw class. The parameterized type is added only when
        // the try block above finished.
        TypeDescriptor descriptor = new TypeDescriptor(pluginClass, pluginType);
        this.tertiary = new CacheKey(name, descriptor);
    }

    /**
     * A general slot-filling constructor. bindView uses it with kind 10 to hold the back binding,
     * the root view and the title.
     */
    public MultiTypeHolder(Object primary, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 18 keeps the cache, writer and reader in the three slots. A null cache fails
     * immediately through the getClass() check.
     */
    public MultiTypeHolder(MemoryCache cache, CacheWriter writer, CacheReader reader, CacheListener listener) {
        this.kind = 18;
        cache.getClass();
        this.primary = cache;
        this.secondary = writer;
        this.tertiary = reader;
    }

    /**
     * Kind 14 starts an atomic counter at 0 and a fresh change buffer. The SwitchThunk receives
     * this holder together with the observer.
     */
    public MultiTypeHolder(StateObserver observer) {
        this.kind = 14;
        this.primary = new AtomicInt(0);
        this.secondary = new ChangeBuffer();
        this.tertiary = new SwitchThunk(4, this, observer);
    }

    /**
     * Kind 3 creates an HTTP client over the settings' request session. It keeps the settings,
     * that client and the shared singleton holder.
     */
    public MultiTypeHolder(RuntimeSettings settings) {
        this.kind = 3;
        com.urbanairship.http.a session = settings.requestSession;
        com.urbanairship.http.b client = new com.urbanairship.http.b(session);
        SingletonHolder holder = SingletonHolder.INSTANCE;
        holder.getClass();
        settings.getClass();
        this.primary = settings;
        this.secondary = client;
        this.tertiary = holder;
    }

    /**
     * Kind 23 stores each entry's start and end time at positions 2i and 2i+1 of secondary, then
     * keeps a separately sorted copy in tertiary. For example, entries [1000,3000] and [2000,2500]
     * give a secondary of {1000,3000,2000,2500} and a tertiary of {1000,2000,2500,3000}. Duplicate
     * times are kept, and an empty list gives empty arrays.
     */
    public MultiTypeHolder(ArrayList entries) {
        this.kind = 23;
        this.primary = Collections.unmodifiableList(new ArrayList<>(entries));
        this.secondary = new long[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            CueEntry entry = (CueEntry) entries.get(i);
            int index = i * 2;
            long[] times = (long[]) this.secondary;
            times[index] = entry.startTime;
            times[index + 1] = entry.endTime;
        }
        long[] times = (long[]) this.secondary;
        // The copy must be taken before sorting. getCues depends on the unsorted array to pair
        // each entry with its own times.
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Leaves secondary and tertiary null. The loader constructor relies on this so that no task or
     * error is recorded at start.
     */
    public MultiTypeHolder(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Kind 16 requires a non-null resource and list. The parent link may be null.
     */
    public MultiTypeHolder(CloseableResource1 resource, List items, MultiTypeHolder parent) {
        this.kind = 16;
        resource.getClass();
        items.getClass();
        this.primary = resource;
        this.secondary = items;
        this.tertiary = parent;
    }

    /**
     * Kind 21 wraps the codec. Only below API 21 does it capture the input and output buffer
     * arrays that the index-based getters then read. From API 21 on, both slots stay null.
     */
    public MultiTypeHolder(MediaCodec codec) {
        this.kind = 21;
        this.primary = codec;
        if (PlatformUtil.SDK_INT < 21) {
            this.secondary = codec.getInputBuffers();
            this.tertiary = codec.getOutputBuffers();
        }
    }

    /**
     * Kind 6 creates three empty node sets. invalidateNode fills them, and hasPendingWork and
     * isQueued inspect them.
     */
    public MultiTypeHolder() {
        this.kind = 6;
        this.primary = new NodeDepthSet(1);
        this.secondary = new NodeDepthSet(1);
        this.tertiary = new NodeDepthSet(1);
    }

    /**
     * Kind 19 records the store, the key and the listener that removeListener later takes out of
     * the store's list for that key.
     */
    public MultiTypeHolder(KeyedStore store, String key, Supplier2 listener) {
        this.kind = 19;
        this.secondary = store;
        this.tertiary = key;
        this.primary = listener;
    }

    /**
     * Kind 5 appends a silence-skipping stage and then a sonic stage after the given stages, so
     * the array is two longer than the input. For example, two stages give a length of 4, with the
     * silence stage at index 2 and the sonic stage at index 3. Both added stages are also kept in
     * secondary and tertiary for direct access.
     */
    public MultiTypeHolder(AudioStage[] stages) {
        this.kind = 5;
        SilenceSkippingStage silenceStage = new SilenceSkippingStage();
        SonicStage sonicStage = new SonicStage();
        this.primary = new AudioStage[stages.length + 2];
        System.arraycopy(stages, 0, this.primary, 0, stages.length);
        this.secondary = silenceStage;
        this.tertiary = sonicStage;
        ((AudioStage[]) this.primary)[stages.length] = silenceStage;
        ((AudioStage[]) this.primary)[stages.length + 1] = sonicStage;
    }

    /**
     * Kind 12 null-checks the second, third and fourth arguments. The first list is stored without
     * any check.
     */
    public MultiTypeHolder(List first, Set second, List third, Set fourth) {
        this.kind = 12;
        second.getClass();
        third.getClass();
        fourth.getClass();
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 22 captures the observed value at construction time, so isChainBlocked can later tell
     * whether it has changed since.
     */
    public MultiTypeHolder(ObservedValue value, MultiTypeHolder previous) {
        this.kind = 22;
        this.primary = value;
        this.secondary = previous;
        this.tertiary = value.getValue();
    }

    /**
     * Runs loads on one dedicated thread whose name ends with the given name. The task slot stays
     * null until startLoading is called.
     */
    public MultiTypeHolder(String name) {
        this(new LoaderExecutor(Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:".concat(name), 3)), new ExecutorShutdown(3)), 1);
        this.kind = 1;
    }

    /**
     * Kind 17 starts tertiary as null, and get() fills it in on first use.
     */
    public MultiTypeHolder(Application application, AirshipConfigOptions options) {
        this.kind = 17;
        this.tertiary = null;
        this.primary = application;
        this.secondary = options;
    }

    /**
     * Kind 9 rejects a null pool or a null parser list. The descriptor is wrapped once, and the
     * probing methods and decodeBitmap reuse that wrapper.
     */
    public MultiTypeHolder(ParcelFileDescriptor descriptor, ArrayList parsers, BufferPool pool) {
        this.kind = 9;
        NotNullChecks.checkNotNull(pool, "Argument must not be null");
        this.primary = pool;
        NotNullChecks.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new com.bumptech.glide.load.data.a(descriptor);
    }

    /**
     * Kind 20 uses the lock to guard the map of the last layout state per activity. Weak keys keep
     * the map from holding finished activities alive.
     */
    public MultiTypeHolder(WindowTracker tracker) {
        this.kind = 20;
        this.primary = tracker;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap<>();
    }

    public MultiTypeHolder(com.bumptech.glide.load.engine.b engineJob, com.bumptech.glide.request.a request, ResourceReadyCallback callback) {
        this.kind = 7;
        this.tertiary = engineJob;
        this.secondary = request;
        this.primary = callback;
    }

    /**
     * Kind 8 starts with no look-ahead line: tertiary is null until advanceLine fills it.
     */
    public MultiTypeHolder(ArrayDeque pendingLines, BufferedReader reader) {
        this.kind = 8;
        this.secondary = pendingLines;
        this.primary = reader;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so a checked exception passes through without a
        // throws clause. The declared return value is never produced: it only lets callers write
        // "throw sneakyThrow(e)" so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * All three child views must exist. On the first missing one, id is set to that view's ID so
     * the error names it. When every view is present, it returns a kind-10 holder with the back
     * binding as primary, the root as secondary and the title as tertiary.
     */
    public static MultiTypeHolder bindView(View view) {
        int id = R.id.group_bt_back;
        View backButton = ViewFinder.findChildViewById(R.id.group_bt_back, view);
        if (backButton != null) {
            ToolbarBinding backBinding = ToolbarBinding.bind(backButton);
            View backButtonClone = ViewFinder.findChildViewById(R.id.group_bt_back_clone, view);
            if (backButtonClone != null) {
                ToolbarBinding.bind(backButtonClone);
                // The cast assumes that the bound view itself is a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                if (title != null) {
                    return new MultiTypeHolder(backBinding, 10, root, title);
                }
                id = R.id.tv_title;
            } else {
                id = R.id.group_bt_back_clone;
            }
        }

        ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Returns false only when the current value is the same reference as the value captured at
     * construction and every earlier link in the chain is also unchanged. For example, in a chain
     * A→B where A is unchanged but B's value has changed, B returns true, so A returns true too.
     */
    public boolean isChainBlocked() {
        if (((ValueSource) this.primary).getValue() == this.tertiary) {
            MultiTypeHolder previous = (MultiTypeHolder) this.secondary;
            if (previous == null || !previous.isChainBlocked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes sure a line sits in tertiary and returns whether one is there. Lines queued in the
     * deque take priority and are used as they are, untrimmed. Lines from the reader are trimmed,
     * and blank ones are skipped. For example, reader lines "  " and " abc " leave "abc" in
     * tertiary. At end of stream, tertiary becomes null and the method returns false.
     */
    public boolean advanceLine() throws IOException {
        ArrayDeque pendingLines = (ArrayDeque) this.secondary;
        // A line that is already buffered is kept, so calling this again before readNextLine
        // consumes nothing.
        if ((String) this.tertiary == null) {
            if (!pendingLines.isEmpty()) {
                String line = (String) pendingLines.poll();
                line.getClass();
                this.tertiary = line;
                return true;
            }
            String line;
            do {
                String rawLine = ((BufferedReader) this.primary).readLine();
                this.tertiary = rawLine;
                if (rawLine == null) {
                    return false;
                }
                line = rawLine.trim();
                this.tertiary = line;
            } while (line.isEmpty());
        }
        return true;
    }

    @Override
    public void applyHooks(Object plugin, io.ktor.client.a client) {
        EventContext context = (EventContext) plugin;
        context.getClass();
        client.getClass();
        RequestQueue builder = new RequestQueue(context.key, client, context.config);
        context.body.invoke(builder);
        context.onClose = builder.onClose;
        for (HookRegistration registration : (ArrayList<HookRegistration>) builder.hooks) {
            registration.getClass();
            registration.hook.install(client, registration.handler);
        }
    }

    /**
     * Cancels any running task, passing true to cancel. If a callback is given, it is queued on
     * the loader executor before the executor is handed to its releaser.
     */
    public void cancelAndClose(ReleaseCallback callback) {
        LoaderExecutor executor = (LoaderExecutor) this.primary;
        LoadTask task = (LoadTask) this.secondary;
        if (task != null) {
            task.cancel(true);
        }
        if (callback != null) {
            executor.execute(new TaskRunnable2(callback, 13));
        }
        executor.releaser.accept(executor.executorService);
    }

    @Override
    public Object createSnapshot(Function1 configure) {
        Object config = ((Supplier2) this.primary).invoke();
        configure.invoke(config);
        return new EventContext((CacheKey) this.tertiary, config, (Function1) this.secondary);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of zero makes this return at once. MediaCodec returns -1 when no input buffer
        // is free.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        MediaCodec codec = (MediaCodec) this.primary;
        int index;
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
            if (index == -3 && PlatformUtil.SDK_INT < 21) {
                this.tertiary = codec.getOutputBuffers();
            }
        } while (index == -3);
        return index;
    }

    @Override
    public CacheKey getKey() {
        return (CacheKey) this.tertiary;
    }

    @Override
    public long getEventTime(int index) {
        long[] times = (long[]) this.tertiary;
        ArgChecks.checkArgument(index >= 0);
        ArgChecks.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public int getEventTimeCount() {
        // This is twice the entry count, because duplicate times are counted separately.
        return ((long[]) this.tertiary).length;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // From API 21 on, the codec is asked for the buffer directly. Below that, the array
        // captured at construction is used.
        if (PlatformUtil.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getInputBuffer(index);
        }
        return ((ByteBuffer[]) this.secondary)[index];
    }

    /**
     * Secondary must be assigned before any editor action that needs keyboard actions. Otherwise
     * this throws the uninitialized-property error.
     */
    public androidx.compose.foundation.text.h getKeyboardActions() {
        androidx.compose.foundation.text.h actions = (androidx.compose.foundation.text.h) this.secondary;
        if (actions == null) {
            LateinitChecks.throwUninitialized("keyboardActions");
            throw null;
        }
        return actions;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.tertiary;
        int index = PlatformUtil.binarySearchCeil(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        if (PlatformUtil.SDK_INT >= 21) {
            return ((MediaCodec) this.primary).getOutputBuffer(index);
        }
        return ((ByteBuffer[]) this.tertiary)[index];
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    /**
     * Only a fatal error stored in tertiary counts here. Errors still inside the task's retry
     * allowance do not, and startLoading clears this slot.
     */
    public boolean hasLoadError() {
        return (IOException) this.tertiary != null;
    }

    /**
     * True when any of the three node sets is non-empty, since the negation of an all-empty test
     * equals an any-non-empty test.
     */
    public boolean hasPendingWork() {
        return !(((SortedSet) ((NodeDepthSet) this.primary).nodes).isEmpty()
                && ((SortedSet) ((NodeDepthSet) this.tertiary).nodes).isEmpty()
                && ((SortedSet) ((NodeDepthSet) this.secondary).nodes).isEmpty());
    }

    /**
     * Returns false for any node whose h_2 is null, whatever sets it is in. The tertiary set is
     * not checked.
     */
    public boolean isQueued(LayoutNode node) {
        boolean detached = node.h_2 == null;
        boolean queued = ((SortedSet) ((NodeDepthSet) this.primary).nodes).contains(node)
                || ((SortedSet) ((NodeDepthSet) this.secondary).nodes).contains(node);
        return !detached && queued;
    }

    /**
     * Chooses the sets by the ordinal. Ordinal 0 adds to primary and tertiary, and ordinal 1 adds
     * to secondary and tertiary. Ordinals 2 and 3 add only to tertiary when h_2 is set, and
     * otherwise to primary or secondary respectively. Any other ordinal goes to the no-branch
     * error helper.
     */
    public void invalidateNode(LayoutNode node, Invalidation invalidation) {
        NodeDepthSet primarySet = (NodeDepthSet) this.primary;
        NodeDepthSet secondarySet = (NodeDepthSet) this.secondary;
        NodeDepthSet tertiarySet = (NodeDepthSet) this.tertiary;
        switch (invalidation.ordinal()) {
            case 0:
                primarySet.add(node);
                tertiarySet.add(node);
                return;
            case 1:
                secondarySet.add(node);
                tertiarySet.add(node);
                return;
            case 2:
                if (node.h_2 != null) {
                    tertiarySet.add(node);
                    return;
                }
                primarySet.add(node);
                return;
            case 3:
                if (node.h_2 != null) {
                    tertiarySet.add(node);
                    return;
                }
                secondarySet.add(node);
                return;
            default:
                ModeDispatcher2.throwNoWhenBranch();
        }
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public Object get() {
        TabItemViewHolder instance;
        synchronized (this) {
            if ((TabItemViewHolder) this.tertiary == null) {
                this.tertiary = TabItemViewHolder.create((Context) this.primary, (AirshipConfigOptions) this.secondary);
            }
            instance = (TabItemViewHolder) this.tertiary;
        }
        return instance;
    }

    @Override
    public List getCues(long timeUs) {
        List entries = (List) this.primary;
        ArrayList cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            long[] times = (long[]) this.secondary;
            int index = i * 2;
            if (times[index] <= timeUs && timeUs < times[index + 1]) {
                CueEntry entry = (CueEntry) entries.get(i);
                CueData cue = entry.cue;
                if (cue.line == -3.4028235E38F) {
                    unpositioned.add(entry);
                } else {
                    cues.add(cue);
                }
            }
        }

        // Cues without a line are stacked from the bottom in start order.
        Collections.sort(unpositioned, new IndexedComparator(13));
        for (int i = 0; i < unpositioned.size(); i++) {
            CueData cue = ((CueEntry) unpositioned.get(i)).cue;
            // Copies every field except line and lineType. The i-th sorted cue gets line -1-i, so
            // the first gets -1 and the second -2, with lineType 1.
            CueBuilder builder = new CueBuilder(0);
            builder.text = cue.text;
            builder.bitmap = cue.bitmap;
            builder.textAlignment = cue.textAlignment;
            builder.multiRowAlignment = cue.multiRowAlignment;
            builder.lineAnchor = cue.lineAnchor;
            builder.position = cue.position;
            builder.positionAnchor = cue.positionAnchor;
            builder.textSizeType = cue.textSizeType;
            builder.textSize = cue.textSize;
            builder.size = cue.size;
            builder.bitmapHeight = cue.bitmapHeight;
            builder.windowColorSet = cue.windowColorSet;
            builder.windowColor = cue.windowColor;
            builder.verticalType = cue.verticalType;
            builder.shearDegrees = cue.shearDegrees;
            builder.line = -1 - i;
            builder.lineType = 1;
            cues.add(builder.build());
        }
        return cues;
    }

    /**
     * Takes the index of the page that L picks from the visible items, subtracts the beyond-bounds
     * page count and clamps the result at 0. For example, index 3 with count 1 gives 2, and index
     * 0 with count 2 gives -2, which becomes 0. The result is -1 when nothing is visible. Long
     * arithmetic keeps the subtraction from overflowing.
     */
    public int getFirstVisibleOffset() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        long index = (long) ((VisiblePage) kotlin.collections.a.L(getLayoutInfo().visibleItems)).index - getLayoutInfo().beyondBoundsPageCount;
        return (int) (index < 0L ? 0L : index);
    }

    public boolean hasVisibleItems() {
        return !((Collection) getLayoutInfo().visibleItems).isEmpty();
    }

    /**
     * Subtracts the viewport start offset from the offset of the page that L picks. Negative
     * differences return their size, and positive ones return 0. For example, offset 10 with start
     * 40 gives 30, and offset 50 gives 0.
     */
    public int getPlaybackOffset() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        }
        int offset = ((VisiblePage) kotlin.collections.a.L(getLayoutInfo().visibleItems)).offset - getLayoutInfo().viewportStartOffset;
        return Math.abs(offset <= 0 ? offset : 0);
    }

    @Override
    public ImageHeaderParser.ImageType getPrimaryImageType() throws IOException {
        List parsers = (List) this.secondary;
        com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
        BufferPool pool = (BufferPool) this.primary;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            com.bumptech.glide.load.resource.bitmap.b stream = null;
            ImageHeaderParser.ImageType type;
            try {
                stream = new com.bumptech.glide.load.resource.bitmap.b(new FileInputStream(rewinder.c().getFileDescriptor()), pool);
                type = parser.getType(stream);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.c();
                throw e;
            }
            stream.release();
            rewinder.c();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Measures from the end of the page that V picks to the viewport end. For example, offset 700,
     * page size 300, spacing 20 and end 1000 give |1020-1000| = 20. The result is 0 when no page
     * is visible.
     */
    public int getViewportDistance() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        }
        return Math.abs(((VisiblePage) kotlin.collections.a.V(getLayoutInfo().visibleItems)).offset + getLayoutInfo().pageSize + getLayoutInfo().pageSpacing - getLayoutInfo().viewportEndOffset);
    }

    @Override
    public void stopGrowingBuffers() {
    }

    /**
     * Adds the beyond-bounds count to the index of the page that V picks, capped at the last valid
     * index. For example, index 8 plus 2 with 10 pages gives 10, which is capped to 9. The result
     * is -1 when nothing is visible.
     */
    public int getLastVisibleOffset() {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }
        long index = (long) ((VisiblePage) kotlin.collections.a.V(getLayoutInfo().visibleItems)).index + getLayoutInfo().beyondBoundsPageCount;
        long lastIndex = getViewportSize() - 1L;
        return (int) (index > lastIndex ? lastIndex : index);
    }

    /**
     * Every pager calculation above goes through this, so secondary must hold the layout snapshot
     * first. Otherwise each one throws the uninitialized-property error.
     */
    public PagerLayoutSnapshot getLayoutInfo() {
        PagerLayoutSnapshot layoutInfo = (PagerLayoutSnapshot) this.secondary;
        if (layoutInfo == null) {
            LateinitChecks.throwUninitialized("layoutInfo");
            throw null;
        }
        return layoutInfo;
    }

    /**
     * Calls the provider on each call, so the value reflects the current count and not one
     * captured earlier.
     */
    public int getViewportSize() {
        return ((Number) ((CountProvider) this.primary).invoke()).intValue();
    }

    @Override
    public void queueInputBuffer(long timeUs, int index, int size, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoData cryptoInfo, long timeUs) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, timeUs, 0);
    }

    /**
     * Requires both the layout snapshot and the lazy state to be set. It queries with the
     * snapshot's child constraints and returns a copy of the resulting list.
     */
    public List queryItemsAt(RecyclerBinding binding, int index) {
        long constraints = getLayoutInfo().childConstraints;
        LazyLayoutState state = (LazyLayoutState) this.tertiary;
        if (state == null) {
            LateinitChecks.throwUninitialized("state");
            throw null;
        }
        return ListUtils.copyOf(state.query(index, constraints, true, new LambdaWrapper(17, binding, this)));
    }

    @Override
    public void release() {
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, render);
    }

    /**
     * Removes this holder's listener from the list stored under the key. The list is written back
     * only if it is still non-empty. When removal empties it, or no list exists, no write is made.
     */
    public void removeListener() {
        KeyedStore store = (KeyedStore) this.secondary;
        String key = (String) this.tertiary;
        List listeners = (List) store.read(key);
        if (listeners != null) {
            listeners.remove((Supplier2) this.primary);
        }
        Collection remaining = (Collection) listeners;
        if (remaining != null && !remaining.isEmpty()) {
            store.write(key, listeners);
        }
    }

    /**
     * Under the lock, returns early if the info equals the last info recorded for this activity,
     * and otherwise records it. The finally block releases the lock on both paths. A first call
     * for an activity finds nothing stored and goes on to dispatch.
     */
    public void onLayoutInfoChanged(Activity activity, WindowLayoutState info) {
        WeakHashMap lastInfos = (WeakHashMap) this.tertiary;
        activity.getClass();
        ReentrantLock lock = (ReentrantLock) this.secondary;
        lock.lock();
        try {
            if (info.equals((WindowLayoutState) lastInfos.get(activity))) {
                return;
            }
            lastInfos.put(activity, info);
        } finally {
            lock.unlock();
        }
        // Dispatch runs after the lock is released, so callback executors never run while the lock
        // is held. Only callbacks registered for this activity receive the info.
        Iterator iterator = ((CallbackRegistry) ((WindowTracker) this.primary).registry).callbacks.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            LayoutCallback callback = (LayoutCallback) iterator.next();
            if (!callback.activity.equals(activity)) {
                continue;
            }
            callback.lastInfo = info;
            callback.executor.execute(new DispatchRunnable(21, callback, info));
        }
    }

    @Override
    public void maybeThrowError() {
        try {
            IOException fatalError = (IOException) this.tertiary;
            if (fatalError != null) {
                throw fatalError;
            }
            LoadTask task = (LoadTask) this.secondary;
            if (task != null) {
                int minRetryCount = task.defaultMinRetryCount;
                IOException error = task.currentError;
                if (error != null && task.errorCount > minRetryCount) {
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first chain validates the action code. Each recognized code requires keyboard actions to
     * be set, or getKeyboardActions throws. Codes other than DEFAULT or 0 go to the illegal-state
     * helper.
     */
    public boolean onEditorAction(int action) {
        ImeActionCodes.Companion.getClass();
        int done = ImeActionCodes.DONE;
        if (action == done) {
            getKeyboardActions();
        } else if (action == ImeActionCodes.GO) {
            getKeyboardActions();
        } else if (action == ImeActionCodes.NEXT) {
            getKeyboardActions();
        } else if (action == ImeActionCodes.PREVIOUS) {
            getKeyboardActions();
        } else if (action == ImeActionCodes.SEARCH) {
            getKeyboardActions();
        } else if (action == ImeActionCodes.SEND) {
            getKeyboardActions();
        } else if (action != ImeActionCodes.DEFAULT && action != 0) {
            ThrowHelpers.throwIllegalStateMessage("invalid ImeAction");
            return false;
        }

        // NEXT and PREVIOUS move focus through the focus manager in tertiary, which must be set.
        // DONE hides the keyboard when primary holds one. Any other path returns false.
        if (action == ImeActionCodes.NEXT) {
            androidx.compose.ui.focus.b focusManager = (androidx.compose.ui.focus.b) this.tertiary;
            if (focusManager == null) {
                LateinitChecks.throwUninitialized("focusManager");
                throw null;
            }
            FocusDirections.Companion.getClass();
            int direction = FocusDirections.NEXT;
            ((androidx.compose.ui.focus.c) focusManager).h(direction, true);
            return true;
        }
        if (action == ImeActionCodes.PREVIOUS) {
            androidx.compose.ui.focus.b focusManager = (androidx.compose.ui.focus.b) this.tertiary;
            if (focusManager == null) {
                LateinitChecks.throwUninitialized("focusManager");
                throw null;
            }
            FocusDirections.Companion.getClass();
            int direction = FocusDirections.PREVIOUS;
            ((androidx.compose.ui.focus.c) focusManager).h(direction, true);
            return true;
        }
        if (action == done) {
            SoftKeyboard keyboard = (SoftKeyboard) this.primary;
            if (keyboard != null) {
                ((KeyboardControllerImpl) keyboard).hide();
                return true;
            }
        }
        return false;
    }

    /**
     * Clears tertiary after taking the line, so the next advanceLine reads a new one. When input
     * is exhausted, it goes to the no-such-element helper.
     */
    public String readNextLine() throws IOException {
        if (advanceLine()) {
            String line = (String) this.tertiary;
            this.tertiary = null;
            return line;
        }

        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return BitmapDecoding.decodeFileDescriptor(((com.bumptech.glide.load.data.a) this.tertiary).c().getFileDescriptor(), options, this);
    }

    @Override
    public boolean hasDecodableExtractor() throws IOException {
        List parsers = (List) this.secondary;
        com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
        BufferPool pool = (BufferPool) this.primary;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            com.bumptech.glide.load.resource.bitmap.b stream = null;
            boolean found;
            try {
                stream = new com.bumptech.glide.load.resource.bitmap.b(new FileInputStream(rewinder.c().getFileDescriptor()), pool);
                found = parser.hasMarker(stream, pool);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.c();
                throw e;
            }
            stream.release();
            rewinder.c();
            if (found) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int findFirstDecodedType() throws IOException {
        List parsers = (List) this.secondary;
        com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.tertiary;
        BufferPool pool = (BufferPool) this.primary;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            com.bumptech.glide.load.resource.bitmap.b stream = null;
            int orientation;
            try {
                stream = new com.bumptech.glide.load.resource.bitmap.b(new FileInputStream(rewinder.c().getFileDescriptor()), pool);
                orientation = parser.getOrientation(stream, pool);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.release();
                }
                rewinder.c();
                throw e;
            }
            stream.release();
            rewinder.c();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public void setFrameRenderedListener(FrameRenderCallback callback, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedBridge(this, callback, 1), handler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    /**
     * Always stores a new input over the reader in tertiary. An extractor chosen earlier is kept
     * without sniffing again. Otherwise it builds an ordered candidate list, selects one and calls
     * init on it with the output.
     */
    public void sniffAndSelectExtractor(DataReader reader, Uri uri, Map responseHeaders, long position, long length, OutputSink output) throws IOException {
        DefaultInput input = new DefaultInput(reader, position, length);
        this.tertiary = input;
        if ((StreamExtractor) this.secondary != null) {
            return;
        }

        ExtractorRegistry registry = (ExtractorRegistry) this.primary;
        StreamExtractor[] extractors;
        // Candidates are built while holding the registry's lock.
        synchronized (registry) {
            ArrayList list = new ArrayList<>(14);
            // Only the first value under the exact "Content-Type" key is used. A missing or empty
            // list leaves the type unknown.
            List contentTypes = (List) responseHeaders.get("Content-Type");
            String mimeType;
            if (contentTypes != null && !contentTypes.isEmpty()) {
                mimeType = (String) contentTypes.get(0);
            } else {
                mimeType = null;
            }

            int responseType;
            if (mimeType != null) {
                ArrayList customTypes = MimeTypeRegistry.customTypes;
                // Alias types are rewritten to their canonical names before the type lookup. For
                // example, "audio/mp3" becomes "audio/mpeg", which maps to 7.
                switch (mimeType) {
                    case "audio/x-flac":
                        mimeType = "audio/flac";
                        break;
                    case "audio/x-wav":
                        mimeType = "audio/wav";
                        break;
                    case "audio/mp3":
                        mimeType = "audio/mpeg";
                        break;
                    default:
                        break;
                }
                switch (mimeType) {
                    case "audio/eac3-joc":
                    case "audio/ac3":
                    case "audio/eac3":
                        responseType = 0;
                        break;
                    case "audio/ac4":
                        responseType = 1;
                        break;
                    case "audio/amr-wb":
                    case "audio/amr":
                    case "audio/3gpp":
                        responseType = 3;
                        break;
                    case "audio/flac":
                        responseType = 4;
                        break;
                    case "video/x-flv":
                        responseType = 5;
                        break;
                    case "video/webm":
                    case "audio/x-matroska":
                    case "application/webm":
                    case "audio/webm":
                    case "video/x-matroska":
                        responseType = 6;
                        break;
                    case "audio/mpeg":
                        responseType = 7;
                        break;
                    case "application/mp4":
                    case "audio/mp4":
                    case "video/mp4":
                        responseType = 8;
                        break;
                    case "audio/ogg":
                        responseType = 9;
                        break;
                    case "video/mp2p":
                        responseType = 10;
                        break;
                    case "video/mp2t":
                        responseType = 11;
                        break;
                    case "audio/wav":
                        responseType = 12;
                        break;
                    case "text/vtt":
                        responseType = 13;
                        break;
                    case "image/jpeg":
                        responseType = 14;
                        break;
                    default:
                        responseType = -1;
                        break;
                }
            } else {
                responseType = -1;
            }

            // Candidates from the response type come first. Those from the type guessed from the
            // URI come next if it differs, followed by the default order with both of those types
            // skipped, so no type is added twice.
            if (responseType != -1) {
                registry.addExtractorFor(responseType, list);
            }
            int uriType = UriTypes.guessType(uri);
            if (uriType != -1 && uriType != responseType) {
                registry.addExtractorFor(uriType, list);
            }
            int[] order = ExtractorRegistry.DEFAULT_ORDER;
            // The loop reads 14 entries of DEFAULT_ORDER by index.
            for (int i = 0; i < 14; i++) {
                int type = order[i];
                if (type != responseType && type != uriType) {
                    registry.addExtractorFor(type, list);
                }
            }
            extractors = (StreamExtractor[]) list.toArray(new StreamExtractor[list.size()]);
        }

        // A single candidate is used without sniffing. Otherwise each candidate is tried in order
        // until one recognizes the stream.
        if (extractors.length != 1) {
            // Try each extractor until one recognizes the stream.
            for (StreamExtractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor;
                        // Resets the peek position after a match, so init reads the stream from
                        // the start.
                        input.peekPosition = 0;
                        break;
                    }
                } catch (EOFException e) {
                    // Too short for this extractor; try the next one.
                } catch (Throwable e) {
                    // Sniffing must not advance the input position unless an extractor was chosen.
                    // This check runs before a failure is rethrown.
                    ArgChecks.checkState((StreamExtractor) this.secondary != null || input.position == position);
                    input.peekPosition = 0;
                    throw e;
                }
                ArgChecks.checkState((StreamExtractor) this.secondary != null || input.position == position);
                input.peekPosition = 0;
            }
            if ((StreamExtractor) this.secondary == null) {
                // The message lists the simple class name of every candidate, separated by commas.
                StringBuilder message = new StringBuilder("None of the available extractors (");
                int sdkInt = PlatformUtil.SDK_INT;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String text = message.append(names.toString()).append(") could read the stream.").toString();
                throw new UnrecognizedInputFormatException(text, null, false, 1);
            }
        } else {
            this.secondary = extractors[0];
        }
        ((StreamExtractor) this.secondary).init(output);
    }

    /**
     * Must run on a thread with a Looper. It clears any old fatal error and permits only one task
     * at a time, because checkState fails if secondary already holds a task.
     */
    public void startLoading(Loadable loadable, LoaderCallback callback, int minRetryCount) {
        Looper looper = Looper.myLooper();
        StateChecks.checkNotNull(looper);
        this.tertiary = null;
        long startTimeMs = SystemClock.elapsedRealtime();
        LoadTask task = new LoadTask(this, looper, loadable, callback, minRetryCount, startTimeMs);
        StateChecks.checkState((LoadTask) this.secondary == null);
        this.secondary = task;
        task.start();
    }

    /**
     * Requires a running task and cancels it with false.
     */
    public void stopLoading() {
        LoadTask task = (LoadTask) this.secondary;
        StateChecks.checkNotNull(task);
        task.cancel(false);
    }

    public boolean isLoading() {
        return (LoadTask) this.secondary != null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13: {
                String mimeType = (String) this.tertiary;
                String action = (String) this.secondary;
                StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    builder.append(" uri=");
                    builder.append(String.valueOf(uri));
                }

                if (action != null) {
                    builder.append(" action=");
                    builder.append(action);
                }

                if (mimeType != null) {
                    builder.append(" mimetype=");
                    builder.append(mimeType);
                }

                return builder.append(" }").toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
