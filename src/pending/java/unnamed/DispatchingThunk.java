/*
 * Packs many unrelated zero-argument actions into one Supplier2. invoke switches on the index
 * fixed at construction, casts the stored receiver to the type that case expects and runs the
 * action, so a mismatched receiver fails with ClassCastException. Most cases pass the receiver to
 * a single helper and return its result. A few run longer routines inline: draining pending change
 * callbacks, decoding an SVG into a bitmap drawable, building a video player on first use, and
 * enqueuing a work chain after a cycle check. Cases with no value of their own return
 * UnitValue.INSTANCE, and anything thrown is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import coil.size.Scale;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParser;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryModuleVH;
import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedListener;
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okio.BufferedSource;

import p.haeg.w.de$b;
import p.haeg.w.l1$b;
import p.haeg.w.r1$b;
import p.haeg.w.rd$b;

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementBanner;
import tv.melsadex.sdk.core.components.player.VideoPlayerComponent;
import tv.melsadex.sdk.utils.DeviceAndContext;
import tv.melsadex.sdk.utils.DeviceInfo;
import tv.melsadex.sdk.utils.videoplayer.SoundButton;
import tv.melsadex.sdk.utils.videoplayer.MelsadexExoPlayer;

public final class DispatchingThunk implements Supplier2 {
    /**
     * Must be an instance of the type that the selected case casts it to.
     */
    public final Object receiver;
    /**
     * Selects the case in invoke; any value outside 0 to 25, negatives included, reaches the
     * default branch.
     */
    public final int index;

    public DispatchingThunk(Object obj, int i) {
        this.index = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.index) {
                // Cases 0, 2, 3, 5, 7, 11, 15, 17, 19, 20, 22, 23, 24 and the default each hand
                // the receiver to one static helper and return whatever it returns.
                case 0:
                    return ShortsVideoFeedKt.toggleMute((ShortsVideoFeedListener) this.receiver);
                case 1: {
                    ClipboardHolder holder = (ClipboardHolder) this.receiver;
                    do {
                        synchronized (holder.lock) {
                            // The flag is set and cleared while the lock is held, so another
                            // thread entering normally sees it false. A callback that re-enters on
                            // the same thread, where the monitor is reentrant, finds it true and
                            // skips the scan instead of nesting it.
                            if (!holder.sending) {
                                holder.sending = true;
                                try {
                                    // Each SelectionState pairs a set of invalidated objects with
                                    // the callback that receives them one by one.
                                    ItemVector scopes = holder.scopeMaps;
                                    Object[] content = scopes.content;
                                    int size = scopes.size;
                                    for (int i = 0; i < size; i++) {
                                        SelectionState state = (SelectionState) content[i];
                                        PackedObjectSet invalidated = state.invalidated;
                                        Function1 onChanged = state.onChanged;
                                        Object[] elements = invalidated.elements;
                                        long[] metadata = invalidated.metadata;
                                        // The loop visits metadata words 0 through length - 2.
                                        // With fewer than two words nothing is scanned, but the
                                        // set is still cleared below.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int i2 = 0;
                                            while (true) {
                                                long word = metadata[i2];
                                                // scan each group of eight control bytes for occupied slots
                                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // Earlier groups have eight slots and the last group
                                                    // has seven. For lastGroup = 3, i2 = 1 gives ~(-2) =
                                                    // 1, shifted to 0, so 8 slots, while i2 = 3 gives ~0
                                                    // = -1, shifted to 1, so 7 slots.
                                                    int slots = 8 - ((~(i2 - lastGroup)) >>> 31);
                                                    for (int i3 = 0; i3 < slots; i3++) {
                                                        // A low control byte below 128 marks a live slot
                                                        // whose element sits at i2 * 8 + i3, so group 2,
                                                        // byte 3 reads elements[19]; shifting the word
                                                        // brings the next control byte down.
                                                        if ((word & 255) < 128) {
                                                            onChanged.invoke(elements[(i2 << 3) + i3]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only the last group has fewer than eight slots, so
                                                    // this ends the scan after it.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i2 == lastGroup) {
                                                    break;
                                                } else {
                                                    i2++;
                                                }
                                            }
                                        }
                                        // Clearing after the callbacks reports each invalidated
                                        // object once per pass; if a callback throws, the set is
                                        // left as it was.
                                        invalidated.clear();
                                    }
                                } catch (Throwable th) {
                                    // Resetting the flag before rethrowing keeps later passes from
                                    // finding it stuck and skipping the scan.
                                    holder.sending = false;
                                    throw th;
                                }
                                holder.sending = false;
                            }
                        }
                    } while (holder.drainChanges());
                    return unit;
                }
                case 2:
                    return SoundButton.a((SoundButton) this.receiver);
                case 3:
                    return SourceListingFragment.onFollowClicked((SourceListingFragment) this.receiver);
                case 4: {
                    // Decodes an SVG from the job's source into a bitmap sized from the document
                    // and the requested target, then wraps it as a drawable.
                    SvgDecodeJob job = (SvgDecodeJob) this.receiver;
                    coil.decode.e imageSource = job.source;
                    DecodeOptions options = job.options;
                    // On a parse failure the source goes to closeWithCause together with the error
                    // before rethrowing; on success it is closed directly.
                    BufferedSource source = imageSource.source();
                    SVG svg;
                    try {
                        svg = SVG.c(source.x0());
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            ResourceCloser.closeWithCause(source, th);
                        }
                    }
                    source.close();
                    SVG.e0 e0Var = svg.a;
                    // A null svg.a ends decoding with the "SVG document is empty" message, and the
                    // same check guards each later use of that field.
                    if (e0Var == null) {
                        ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                        return null;
                    }
                    MutableRect mutableRect = e0Var.o;
                    // The rectangle, if present, uses x and y as left and top and the two sums as
                    // right and bottom.
                    RectF rectF = mutableRect == null ? null : new RectF(mutableRect.x, mutableRect.y, mutableRect.sumOfX(), mutableRect.sumOfY());
                    float f;
                    float f2;
                    // Intrinsic size comes from that rectangle only when useViewBox is on and the
                    // rectangle exists; otherwise it comes from the width and height of svg.a().
                    if (job.useViewBox && rectF != null) {
                        f = rectF.width();
                        f2 = rectF.height();
                    } else {
                        if (svg.a == null) {
                            ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                            return null;
                        }
                        f = svg.a().width;
                        if (svg.a == null) {
                            ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                            return null;
                        }
                        f2 = svg.a().height;
                    }
                    Scale e = options.scale;
                    TargetSize targetSize = options.size;
                    Pair pair;
                    // With the ORIGINAL target the intrinsic size becomes the target, and a
                    // non-positive axis falls back to 512, so an intrinsic 0 by 300 asks for 512
                    // by 300. Other targets convert each dimension to pixels using the scale.
                    if (Equality.areEqual(targetSize, TargetSize.ORIGINAL)) {
                        float f4 = f2 > 0.0f ? f2 : 512.0f;
                        float f5 = f > 0.0f ? f : 512.0f;
                        pair = new Pair(Float.valueOf(f5), Float.valueOf(f4));
                    } else {
                        SizeDimension dimension = targetSize.width;
                        SizeDimension dimension2 = targetSize.height;
                        Float targetWidth = DecodeUtils.toPx(dimension, e);
                        Float targetHeight = DecodeUtils.toPx(dimension2, e);
                        pair = new Pair(targetWidth, targetHeight);
                    }
                    float floatValue = ((Number) pair.a).floatValue();
                    float floatValue2 = ((Number) pair.b).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a positive intrinsic size both axes share one factor: the larger ratio
                    // for ordinal 0, the smaller for ordinal 1, truncated to ints. Intrinsic 100
                    // by 50 against a 200 by 200 target gives ratios 2 and 4, so 400 by 200 for
                    // ordinal 0 and 200 by 100 for ordinal 1. Otherwise the target pixels are
                    // rounded and used directly.
                    if (f > 0.0f && f2 > 0.0f) {
                        Scale e2 = options.scale;
                        int flag = ScaleDefaults.flag;
                        float f6 = floatValue / f;
                        float f7 = floatValue2 / f2;
                        int ordinal = e2.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Branches.unexpected();
                                return null;
                            }
                            f6 = Math.min(f6, f7);
                        } else {
                            f6 = Math.max(f6, f7);
                        }
                        bitmapWidth = (int) (f6 * f);
                        bitmapHeight = (int) (f6 * f2);
                    } else {
                        bitmapWidth = DensityConverter.roundToInt(floatValue);
                        bitmapHeight = DensityConverter.roundToInt(floatValue2);
                    }
                    // A document with no rectangle but a positive size gets one spanning 0,0 to
                    // its width and height before both root dimensions are set to the parsed
                    // "100%".
                    if (rectF == null && f > 0.0f && f2 > 0.0f) {
                        SVG.e0 e0Var2 = svg.a;
                        if (e0Var2 == null) {
                            ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                            return null;
                        }
                        e0Var2.o = new MutableRect(0.0f, 0.0f, f, f2);
                    }
                    SVG.u uVar = svg.a;
                    if (uVar == null) {
                        ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                        return null;
                    }
                    uVar.r = SVGParser.s("100%");
                    SVG.u uVar2 = svg.a;
                    if (uVar2 == null) {
                        ThrowHelpers.throwIllegalArgumentMessage("SVG document is empty");
                        return null;
                    }
                    uVar2.s = SVGParser.s("100%");
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, DecodeUtils.toBitmapConfig(options.config));
                    if (options.parameters.entries.get("coil#css") != null) {
                        MultiAdapter.throwClassCast();
                        return null;
                    }
                    Canvas canvas = new Canvas(bitmap);
                    com.caverock.androidsvg.j renderOptions = new com.caverock.androidsvg.j();
                    // When the render options carry no rectangle yet, the whole canvas is used.
                    if (renderOptions.b == null) {
                        float f8 = canvas.getWidth();
                        float f9 = canvas.getHeight();
                        renderOptions.b = new MutableRect(0.0f, 0.0f, f8, f9);
                    }
                    new com.caverock.androidsvg.v(canvas).I(svg, renderOptions);
                    return new DrawableDecodeResult(new BitmapDrawable(options.context.getResources(), bitmap), true);
                }
                case 5:
                    return MelsadexAdPlacementBanner.a((MelsadexAdPlacementBanner) this.receiver);
                case 6: {
                    // Drops the cached layout, then invalidates drawing, layout and semantics of
                    // the node; case 10 does the same for an AnnotatedTextNode.
                    TextLayoutNode textLayoutNode = (TextLayoutNode) this.receiver;
                    textLayoutNode.layoutCache = null;
                    BoundsCalculator.invalidateDraw(textLayoutNode);
                    BackPressRegistrar.invalidateLayout(textLayoutNode);
                    CoroutinesRoomHelper.invalidateSemantics(textLayoutNode);
                    return Boolean.TRUE;
                }
                case 7:
                    return DrawDefaults.fromRemoteAction((RemoteAction) this.receiver);
                case 8: {
                    ToolbarHandlerNode toolbarHandlerNode = (ToolbarHandlerNode) this.receiver;
                    // Only an attached node builds its context menu; a detached one yields the
                    // EMPTY result.
                    if (toolbarHandlerNode.attached) {
                        return androidx.compose.foundation.text.contextmenu.modifier.b.a(toolbarHandlerNode);
                    }
                    ContextMenuResult.Companion.getClass();
                    return ContextMenuResult.EMPTY;
                }
                case 9:
                    return new PackedOffset(((PackedIntRect) this.receiver).packedOffset());
                case 10: {
                    AnnotatedTextNode annotatedTextNode = (AnnotatedTextNode) this.receiver;
                    annotatedTextNode.layoutCache = null;
                    BoundsCalculator.invalidateDraw(annotatedTextNode);
                    BackPressRegistrar.invalidateLayout(annotatedTextNode);
                    CoroutinesRoomHelper.invalidateSemantics(annotatedTextNode);
                    return Boolean.TRUE;
                }
                case 11:
                    return TtsCategoryModuleVH.createColumnSpacingDecoration((TtsCategoryModuleVH) this.receiver);
                case 12: {
                    TripleWord tripleWord = (TripleWord) this.receiver;
                    // Joins three words, high first, shifting the running result 32 bits left
                    // before each next word: high 1, mid 0 and low 2 give 2^64 + 2.
                    return BigInteger.valueOf(tripleWord.high).shiftLeft(32).or(BigInteger.valueOf(tripleWord.mid)).shiftLeft(32).or(BigInteger.valueOf(tripleWord.low));
                }
                case 13: {
                    VideoPlayerComponent videoPlayerComponent = (VideoPlayerComponent) this.receiver;
                    MelsadexExoPlayer melsadexExoPlayer = videoPlayerComponent.h;
                    // The player is built only while k is null and is then stored in k, so later
                    // calls go straight to h().
                    if (melsadexExoPlayer.k == null) {
                        DeviceInfo deviceInfo = DeviceAndContext.c;
                        String str;
                        // Missing device info or an empty device string leaves the user agent
                        // null.
                        if (deviceInfo == null || (str = deviceInfo.a).length() == 0) {
                            str = null;
                        }
                        String mimeType = melsadexExoPlayer.b.b;
                        // Only video/mp4 and video/webm are accepted; any other type fails with
                        // the type appended to the "Unsupported mimeType: " prefix, and nothing is
                        // built.
                        if (!Equality.areEqual(mimeType, "video/mp4") && !Equality.areEqual(mimeType, "video/webm")) {
                            AppendHelper.failWithPrefix(melsadexExoPlayer.b.b, "Unsupported mimeType: ");
                            return null;
                        }
                        HttpSourceSpec.Factory httpFactory = new HttpSourceSpec.Factory();
                        httpFactory.userAgent = str;
                        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(melsadexExoPlayer.a, httpFactory);
                        String str2 = melsadexExoPlayer.b.a;
                        // A null media URL is parsed as an empty Uri rather than rejected.
                        Uri parseUri = str2 == null ? Uri.parse("") : Uri.parse(str2);
                        ValueWrapper emptyEntry = Period2.EMPTY;
                        MediaEntryBuilder entryBuilder = new MediaEntryBuilder();
                        entryBuilder.uri = parseUri;
                        Period2 mediaEntry = entryBuilder.build();
                        ExtractorSet extractors = new ExtractorSet();
                        MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(extractors, 10);
                        new DrmSessionFactory();
                        LoadErrorPolicy loadPolicy = new LoadErrorPolicy();
                        mediaEntry.localConfig.getClass();
                        mediaEntry.localConfig.getClass();
                        DrmSessionProvider drmProvider = DrmSessionProviders.NONE;
                        melsadexExoPlayer.d = new ProgressiveSource(mediaEntry, dataSourceFactory, callbackAdapter, drmProvider, loadPolicy);
                        TrackChooser.ParametersBuilder parametersBuilder = new TrackChooser.ParametersBuilder(melsadexExoPlayer.a);
                        parametersBuilder.overrideEnabled = true;
                        TrackChooser trackChooser = new TrackChooser(melsadexExoPlayer.a);
                        TrackParameters parameters = new TrackParameters(parametersBuilder);
                        // The new parameters are swapped in atomically, and an attached listener
                        // gets message 10 only when they differ from the previous ones.
                        if (!((TrackParameters) trackChooser.parametersRef.getAndSet(parameters)).equals(parameters)) {
                            SelectorListener listener = trackChooser.listener;
                            if (listener != null) {
                                listener.handler.sendMessage(10);
                            }
                        }
                        PlayerBuilder playerBuilder = new PlayerBuilder(melsadexExoPlayer.a);
                        // checkState is called with !built before the supplier is set and again
                        // before built is marked, so a builder is meant for one build.
                        Preconditions5.checkState(!playerBuilder.built);
                        playerBuilder.trackSelectorSupplier = new ValueSupplier(trackChooser, 3);
                        Preconditions5.checkState(!playerBuilder.built);
                        playerBuilder.built = true;
                        PlayerSurfaceController controller = new PlayerSurfaceController(playerBuilder);
                        // The player object is registered both on the controller's listener list
                        // and on the inner player.
                        controller.listeners.add(melsadexExoPlayer);
                        controller.player.addListener(melsadexExoPlayer);
                        long j = melsadexExoPlayer.g;
                        int currentMediaItemIndex = controller.getCurrentMediaItemIndex();
                        controller.ensureReady();
                        EventCollector collector = controller.analytics;
                        // The seek-start analytics event is sent only while seekStarted is still
                        // false, and the flag is set before sending.
                        if (!collector.seekStarted) {
                            TimelineSnapshot snapshot = collector.snapshot();
                            collector.seekStarted = true;
                            collector.sendEvent(snapshot, -1, new EventAction(6));
                        }
                        // Starts playback from the saved position g within the current media item.
                        controller.player.seekTo(currentMediaItemIndex, j);
                        melsadexExoPlayer.k = controller;
                    }
                    // Runs on every call, including the one that built the player.
                    videoPlayerComponent.h.h();
                    return unit;
                }
                case 14:
                    ((View) this.receiver).invalidate();
                    return unit;
                case 15:
                    return WebViewFragment.readArgUrl((WebViewFragment) this.receiver);
                case 16: {
                    // Enqueues the chain unless one of its ids also appears among its prerequisite
                    // ids. For example, ids {a} with prerequisites {a, b} count as a cycle and
                    // fail with "WorkContinuation has cycles (...)".
                    WorkChain chain = (WorkChain) this.receiver;
                    ContinuationEnqueuer enqueuer = ContinuationEnqueuer.INSTANCE;
                    androidx.work.impl.b workManager = chain.workManager;
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(chain.ids);
                    HashSet prerequisites = WorkChain.prerequisiteIds(chain);
                    Iterator it = hashSet.iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        if (prerequisites.contains((String) it.next())) {
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        hashSet.removeAll(chain.ids);
                    }
                    if (!z) {
                        ContinuationEnqueuer.INSTANCE.getClass();
                        workManager.getClass();
                        WorkerConfig workerConfig = workManager.c_3;
                        WorkDatabase workDatabase = workManager.d_3;
                        // The limit check and the enqueue share one transaction; an exception
                        // skips setTransactionSuccessful, so endTransaction in finally does not
                        // commit.
                        workDatabase.beginTransaction();
                        try {
                            CoroutinesRoomHelper.checkWorkerLimits(workDatabase, workerConfig, chain);
                            z = ContinuationEnqueuer.enqueueChain(chain);
                            workDatabase.setTransactionSuccessful();
                        } finally {
                            workDatabase.endTransaction();
                        }
                        // Scheduling happens only when enqueueChain returned true, and only after
                        // the transaction has ended.
                        if (z) {
                            WorkScheduling.schedule(workerConfig, workDatabase, workManager.f);
                        }
                    } else {
                        ColorSpaceConstructors.throwIllegalState(chain, "WorkContinuation has cycles (", ")");
                        return null;
                    }
                    return unit;
                }
                case 17:
                    return YouTubeFullscreenVideoActivity.finishActivity((YouTubeFullscreenVideoActivity) this.receiver);
                case 18:
                    // Cases 18, 21 and 25 return the ad's current paid-event listener.
                    return ((RewardedAd) this.receiver).getOnPaidEventListener();
                case 19:
                    return de$b.b((de$b) this.receiver);
                case 20:
                    return p.haeg.w.f1.k((p.haeg.w.f1) this.receiver);
                case 21:
                    return ((InterstitialAd) this.receiver).getOnPaidEventListener();
                case 22:
                    return l1$b.a((l1$b) this.receiver);
                case 23:
                    return p.haeg.w.ld.k((p.haeg.w.ld) this.receiver);
                case 24:
                    return r1$b.b((r1$b) this.receiver);
                case 25:
                    return ((AdManagerInterstitialAd) this.receiver).getOnPaidEventListener();
                default:
                    return rd$b.a((rd$b) this.receiver);
            }
        } catch (Throwable thrown) {
            // Any throwable from a case leaves invoke as the same object, unwrapped, even a
            // checked one that invoke does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
