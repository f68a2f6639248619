/*
 * Captures up to four objects and a flags int at construction and, when invoked, casts them back
 * to the types the selected target expects and calls it. The constructor used fixes kind: the
 * annotated-lambda constructor gives 1, the pager constructor 5, the feed-state constructor 2, and
 * only the general constructor can produce 0, 3 or 4. Kinds 0, 1, 2 and 4 treat the invocation
 * arguments as a composer and an Integer and return UnitValue.INSTANCE. Kind 3 and the default
 * branch return whatever their target returns.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryComposeKt;
import com.valnedor.sg.channel8news.ui.fontsize.TextSize;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsPlaybackAnalyticsGate;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Two-argument callback that forwards to one of several composables, selected by {@link #kind}.
 */
public final class ComposeBlockFunction implements BinaryFunction {
    /**
     * Branch selector: 0 to 4 have explicit cases, and every other value, including the 5 set by
     * the pager constructor, runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed-flags bits from the creating call. Kinds 0, 2 and 4 pass them through
     * ChangedFlagsUtil.updateFlags with bit 1 set, and kind 1 sets bit 1 after the update. Kind 3
     * and the default branch forward them unchanged.
     */
    public final int flags;
    public final Object extra;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final int flags = this.flags;
        final Object second = this.second;
        final Object first = this.first;
        final Object third = this.third;
        final Object extra = this.extra;
        switch (kind) {
            case 0: {
                final Pipeline pipeline = (Pipeline) first;
                final androidx.compose.runtime.e runtimeState = (androidx.compose.runtime.e) second;
                final ContentLambda content = (ContentLambda) third;
                final androidx.compose.runtime.internal.a lambda = (androidx.compose.runtime.internal.a) extra;
                final ComposeContext composer = (ComposeContext) o;
                ((Integer) o2).getClass();
                ContentLayouts.render(pipeline, runtimeState, content, lambda, composer, ChangedFlagsUtil.updateFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.internal.a lambda = (androidx.compose.runtime.internal.a) extra;
                final ComposeContext composer = (ComposeContext) o;
                ((Integer) o2).getClass();
                // Bit 1 is OR-ed onto the updated value here rather than onto the input, e.g.
                // flags 4 becomes updateFlags(4) | 1, while kinds 0, 2 and 4 compute updateFlags(4
                // | 1).
                final int changed = ChangedFlagsUtil.updateFlags(flags) | 1;
                lambda.f(this.first, this.second, this.third, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final FeedStateSource stateSource = (FeedStateSource) second;
                final FeedStateMap stateMap = (FeedStateMap) third;
                final Pipeline pipeline = (Pipeline) first;
                final LazyItemSource items = (LazyItemSource) extra;
                final ComposeContext composer = (ComposeContext) o;
                ((Integer) o2).getClass();
                FeedComposables.categoryFeed(stateSource, stateMap, pipeline, items, composer, ChangedFlagsUtil.updateFlags(flags | 1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                final List list = (List) first;
                final TextSize size = (TextSize) second;
                final String s = (String) third;
                final BinaryFunction onItem = (BinaryFunction) extra;
                final ComposeContext composer = (ComposeContext) o;
                // In this branch the int argument is actually read and forwarded to the grid
                // recomposition, along with the raw flags.
                final int intValue = (Integer) o2;
                return FastCategoryComposeKt.recomposeCategoryGrid(list, size, s, onItem, this.flags, composer, intValue);
            }
            case 4: {
                final LifecycleSource lifecycleSource = (LifecycleSource) third;
                final Function1 function = (Function1) extra;
                final ComposeContext composer = (ComposeContext) o;
                ((Integer) o2).getClass();
                final int changed = ChangedFlagsUtil.updateFlags(flags | 1);
                LifecycleEffects.observe(this.first, this.second, lifecycleSource, function, composer, changed);
                return UnitValue.INSTANCE;
            }
            // Here the invocation arguments are an Integer page index and a Long position rather
            // than a composer and an int. Any other argument types make the casts throw.
            default: {
                final androidx.compose.foundation.pager.d pagerState = (androidx.compose.foundation.pager.d) first;
                final ShortsPlaybackAnalyticsGate gate = (ShortsPlaybackAnalyticsGate) second;
                final ShortsVideoFeedListener listener = (ShortsVideoFeedListener) third;
                final FeedHost host = (FeedHost) extra;
                final int intValue = (Integer) o;
                final long longValue = (Long) o2;
                return ShortsVideoFeedKt.onPausePositionChanged(pagerState, gate, listener, this.flags, host, intValue, longValue);
            }
        }
    }

    /**
     * Builds a kind 1 block, whose lambda in extra receives first, second and third as its leading
     * arguments.
     */
    public ComposeBlockFunction(final androidx.compose.runtime.internal.a extra, final Object first, final Object second, final Object third, final int flags) {
        this.kind = 1;
        this.extra = extra;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Builds a kind 5 block, which run handles in its default branch.
     */
    public ComposeBlockFunction(final androidx.compose.foundation.pager.d first, final ShortsPlaybackAnalyticsGate second, final ShortsVideoFeedListener third, final int flags, final FeedHost extra) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * General form with an explicit kind. extra must also satisfy the cast that branch makes, e.g.
     * a BinaryFunction for kind 3 or a Function1 for kind 4.
     */
    public ComposeBlockFunction(final Object first, final Object second, final Object third, final CallableBase extra, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Builds a kind 2 block. The parameters come in the order state source, state map, pipeline,
     * items, and they are stored into the fields of the matching role.
     */
    public ComposeBlockFunction(final FeedStateSource second, final FeedStateMap third, final Pipeline first, final LazyItemSource extra, final int flags) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.extra = extra;
        this.flags = flags;
    }
}
