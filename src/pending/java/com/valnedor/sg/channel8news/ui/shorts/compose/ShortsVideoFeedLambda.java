/*
 * Adapts one of two feed callbacks to a no-argument invoke(). The kind fixed in the constructor
 * chooses which static d method receives target.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose;

import androidx.compose.foundation.pager.d;

import unnamed.Supplier2;
import unnamed.StateCell;

public final class ShortsVideoFeedLambda implements Supplier2 {
    public final int kind;
    public final Object target;

    public ShortsVideoFeedLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 casts target to StateCell, and any other kind, such as 1 or -3, casts it to d. A
        // target of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return ShortsVideoFeedKt$ShortsVideoFeed$5$1.d((StateCell) obj);
            default:
                return ShortsVideoFeedKt$ShortsVideoFeed$6$1.d((d) obj);
        }
    }
}
