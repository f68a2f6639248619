/*
 * Serves three callback interfaces from one object, picking the behavior by the kind value and two
 * captured ints. For ListenerSet events, kind 0 forwards the captured event time, both ints and
 * the listener to AnalyticsCollector.f. Every other kind casts the same values and reports them to
 * PlaybackAnalyticsListener.onSurfaceSizeChanged. The insets callback ignores kind and treats the
 * target as margin layout params for SearchView.l.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class EventDispatcher implements ListenerSet.Event, ListenerSetEvent, ApplyInsetsListener {
    public final int kind;
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    /**
     * The parameter order differs from the field order: the third argument becomes kind and the
     * last becomes target.
     */
    public EventDispatcher(int arg1, int arg2, int index, Object target) {
        this.kind = index;
        this.target = target;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    @Override
    public void invoke(Object listener) {
        int i = this.kind;
        int arg2 = this.secondArg;
        int arg1 = this.firstArg;
        Object eventTime = this.target;
        switch (i) {
            case 0:
                AnalyticsCollector.f((AnalyticsListener.EventTime) eventTime, arg1, arg2, (AnalyticsListener) listener);
                return;
            // Any kind other than 0 takes this branch, so target and listener must then be the
            // playback types or the casts fail.
            default:
                PlaybackEventTime searchChrome = (PlaybackEventTime) eventTime;
                PlaybackAnalyticsListener searchListenerAdapter = (PlaybackAnalyticsListener) listener;
                searchListenerAdapter.onSurfaceSizeChanged(searchChrome, arg1, arg2);
                return;
        }
    }

    @Override
    public TaskParams onApplyWindowInsets(View target, TaskParams param) {
        // The cast succeeds only when the dispatcher was built with margin layout params as its
        // target.
        ViewGroup.MarginLayoutParams layoutMargins = (ViewGroup.MarginLayoutParams) this.target;
        int left = this.firstArg;
        int top = this.secondArg;
        return SearchView.l(layoutMargins, left, top, target, param);
    }
}
