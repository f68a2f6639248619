/*
 * Holds the fifteen values one page of the shorts video feed needs. When invoked with a page
 * scope, a composer and an int flags value, it passes them all with those three arguments to
 * ShortsVideoFeedKt.renderBackButton and returns the result. The captured values are fixed once
 * built, so changing any of them needs a new instance.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveControllerPool;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsPlaybackAnalyticsGate;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedListener;

public final class ShortsFeedLambda implements TriFunction {

    public final androidx.compose.foundation.pager.d pagerState;

    public final float pageSpacing;

    public final BrightcoveControllerPool controllerPool;

    public final ShortsPlaybackAnalyticsGate analyticsGate;

    public final int pageIndex;

    public final FeedHost pageContext;

    public final ShortsVideoFeedListener feedListener;

    public final FeedState feedState;

    public final boolean autoPlay;

    public final SharedFlowStream scrollSpec;

    public final float pageFraction;

    public final MutableValue muteState;

    public final MutableValue loadingState;

    public final MutableValue visibilityState;

    public final MutableValue videoState;

    /**
     * The four MutableValue parameters come in the order video, mute, visibility, loading, which
     * is not the field declaration order. Callers must follow this parameter order, because all
     * four share one type and a swap would still compile.
     */
    public ShortsFeedLambda(
            final FeedPagerState pagerState,
            final float pageSpacing,
            final BrightcoveControllerPool controllerPool,
            final ShortsPlaybackAnalyticsGate analyticsGate,
            final int pageIndex,
            final FeedHost pageContext,
            final ShortsVideoFeedListener feedListener,
            final FeedState feedState,
            final boolean autoPlay,
            final SharedFlowStream scrollSpec,
            final float pageFraction,
            final MutableValue videoState,
            final MutableValue muteState,
            final MutableValue visibilityState,
            final MutableValue loadingState) {
        this.pagerState = pagerState;
        this.pageSpacing = pageSpacing;
        this.controllerPool = controllerPool;
        this.analyticsGate = analyticsGate;
        this.pageIndex = pageIndex;
        this.pageContext = pageContext;
        this.feedListener = feedListener;
        this.feedState = feedState;
        this.autoPlay = autoPlay;
        this.scrollSpec = scrollSpec;
        this.pageFraction = pageFraction;
        this.videoState = videoState;
        this.muteState = muteState;
        this.visibilityState = visibilityState;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke(final Object var1, final Object var2, final Object var3) {
        final PageContentScope scope = (PageContentScope) var1;
        final ComposerContext composer = (ComposerContext) var2;

        // var3 must be a boxed Integer. A null throws NullPointerException when unboxed, and any
        // other type throws ClassCastException.
        final int flags = (Integer) var3;
        final FeedHost history = this.pageContext;
        final ShortsVideoFeedListener shortsVideoFeedListener = this.feedListener;
        final FeedState state = this.feedState;
        final SharedFlowStream eventFlow = this.scrollSpec;
        // Arguments go out in constructor order, with the state holders as video, mute,
        // visibility, loading, followed by scope, composer and flags. Several neighbouring
        // parameters share a type (two floats, four MutableValue), so the callee's order must
        // match exactly or values silently trade places.
        return ShortsVideoFeedKt.renderBackButton(
                this.pagerState,
                this.pageSpacing,
                this.controllerPool,
                this.analyticsGate,
                this.pageIndex,
                history,
                shortsVideoFeedListener,
                state,
                this.autoPlay,
                eventFlow,
                this.pageFraction,
                this.videoState,
                this.muteState,
                this.visibilityState,
                this.loadingState,
                scope,
                composer,
                flags);
    }
}
