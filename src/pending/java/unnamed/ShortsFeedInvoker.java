/*
 * Wraps two different callbacks in one Function1 class. Each constructor fixes lambdaId and stores
 * its arguments in shared generic fields. invoke() casts those fields back to their types and
 * forwards them, plus its own argument, to a top-level function in FastPagerContentKt or
 * ShortsVideoFeedKt.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.pager.d;

import com.valnedor.sg.channel8news.fast.models.ShortForm;
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveControllerPool;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsPlaybackAnalyticsGate;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt;
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedListener;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ShortsFeedInvoker implements Function1 {
    /**
     * The five capture fields hold different types depending on which constructor ran, so they are
     * read only through the matching branch of invoke().
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final int index;
    /**
     * The second constructor stores a ShortsPager here, which compiles only because it is
     * assignable to d.
     */
    public final d pagerState;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    // Selects which callback invoke() runs: 0 for the fast pager, 1 for the shorts feed.
    public final int lambdaId;

    /**
     * Sets up the fast-pager callback, whose argument is a visibility flag.
     */
    public ShortsFeedInvoker(Set set, ShortForm shortForm, int i, d pagerState, List list, FastPagerHost fastPagerHost, Context context) {
        this.lambdaId = 0;
        this.firstCapture = set;
        this.secondCapture = shortForm;
        this.index = i;
        this.pagerState = pagerState;
        this.thirdCapture = list;
        this.fourthCapture = fastPagerHost;
        this.fifthCapture = context;
    }

    /**
     * Sets up the shorts-feed callback. Its parameter order differs from the field order, so each
     * argument maps to the capture slot read by the default branch.
     */
    public ShortsFeedInvoker(ShortsFeedState feedState, BrightcoveControllerPool brightcoveControllerPool, ShortsPager shortsPager, ShortsPlaybackAnalyticsGate shortsPlaybackAnalyticsGate, ShortsVideoFeedListener shortsVideoFeedListener, int i, ShortsFeedHost feedHost) {
        this.lambdaId = 1;
        this.firstCapture = feedState;
        this.secondCapture = brightcoveControllerPool;
        this.pagerState = shortsPager;
        this.thirdCapture = shortsPlaybackAnalyticsGate;
        this.fourthCapture = shortsVideoFeedListener;
        this.index = i;
        this.fifthCapture = feedHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The argument must be a Boolean: null fails on unboxing and any other type fails
                // the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return FastPagerContentKt.handleVisibilityChange((Set) this.firstCapture, (ShortForm) this.secondCapture, this.index, this.pagerState, (List) this.thirdCapture, (FastPagerHost) this.fourthCapture, (Context) this.fifthCapture, booleanValue);
            // Any lambdaId other than 0, which here means 1, takes this branch.
            default:
                return ShortsVideoFeedKt.handleFeedItem((ShortsFeedState) this.firstCapture, (BrightcoveControllerPool) this.secondCapture, this.pagerState, (ShortsPlaybackAnalyticsGate) this.thirdCapture, (ShortsVideoFeedListener) this.fourthCapture, this.index, (ShortsFeedHost) this.fifthCapture, (ShortsFeedItem) obj);
        }
    }
}
