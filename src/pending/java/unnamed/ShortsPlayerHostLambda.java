/*
 * Captures every argument of a pooled shorts-player composable. When invoked with a composer and a
 * changed-flags int, it calls the recompose entry (variant 0) or the rebuild entry (any other
 * variant), passing the same captured values.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem;
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveControllerPool;
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveShortsPlayerHostKt;

import kotlin.jvm.functions.Function1;

public final class ShortsPlayerHostLambda implements TwoArgCallback {
    public final int variant;
    public final Integer initialIndex;
    public final int pageIndex;
    public final boolean autoPlay;
    public final BrightcoveControllerPool pool;
    public final ShortsVideoItem item;
    public final Function1 onEvent;
    public final TwoArgCallback content;
    public final TwoArgCallback overlay;
    public final Pipeline scope;
    public final int width;
    public final int height;

    /**
     * The parameter order differs from the field order: variant comes last as i4, and i2 and i3
     * become width and height.
     */
    public ShortsPlayerHostLambda(Integer num, int i, boolean z, BrightcoveControllerPool brightcoveControllerPool, ShortsVideoItem shortsVideoItem, Function1 function1, TwoArgCallback content, TwoArgCallback overlay, Pipeline pipeline, int i2, int i3, int i4) {
        this.variant = i4;
        this.initialIndex = num;
        this.pageIndex = i;
        this.autoPlay = z;
        this.pool = brightcoveControllerPool;
        this.item = shortsVideoItem;
        this.onEvent = function1;
        this.content = content;
        this.overlay = overlay;
        this.scope = pipeline;
        this.width = i2;
        this.height = i3;
    }

    @Override // unnamed.TwoArgCallback
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;

        switch (variant) {
            case 0: {
                ComposerState composer = (ComposerState) p1;
                // p1 must be a ComposerState and p2 a boxed Integer; anything else throws
                // ClassCastException, and a null p2 throws NullPointerException.
                int $changed = ((Integer) p2).intValue();

                // Captured values pass through in constructor order, with the composer and flags
                // appended at the end.
                return BrightcoveShortsPlayerHostKt.recomposePooledShortsPlayerHost(
                        this.initialIndex,
                        this.pageIndex,
                        this.autoPlay,
                        this.pool,
                        this.item,
                        this.onEvent,
                        this.content,
                        this.overlay,
                        this.scope,
                        this.width,
                        this.height,
                        composer,
                        $changed
                );
            }
            // Any variant other than 0, not only 1, takes this branch.
            default: {
                ComposerState composer = (ComposerState) p1;
                int $changed = ((Integer) p2).intValue();

                return BrightcoveShortsPlayerHostKt.rebuildPooledShortsPlayerHost(
                        this.initialIndex,
                        this.pageIndex,
                        this.autoPlay,
                        this.pool,
                        this.item,
                        this.onEvent,
                        this.content,
                        this.overlay,
                        this.scope,
                        this.width,
                        this.height,
                        composer,
                        $changed
                );
            }
        }
    }
}
