/*
 * A WebView whose vertical scrolling can be frozen at the position it had when locking began,
 * while horizontal scrolling keeps working. setScrollLocked stops any fling and records the
 * current scrollY. The scrollTo, scrollBy, over-scroll and scroll-changed overrides then force the
 * vertical value back to lockedScrollY. The reported scroll offset and range are changed as well,
 * so while locked the view reports nothing to scroll vertically.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.jetbrains.annotations.NotNull;

public final class ScrollLockableWebView extends WebView {

    @NotNull
    private static final String LOG_TAG = "ScrollLockableWebView";
    // While locked, the vertical scroll position is pinned to lockedScrollY.
    public volatile boolean scrollLocked;
    public volatile int lockedScrollY;

    static {
        new Companion(0);
    }

    public ScrollLockableWebView(@NotNull Context context) {
        super(context);
    }

    @Override // android.webkit.WebView
    public final int computeVerticalScrollOffset() {
        // An offset of 0, together with a range equal to the extent below, describes content that
        // fits exactly, so no vertical scrollbar position is shown while locked.
        if (this.scrollLocked) {
            return 0;
        }
        return super.computeVerticalScrollOffset();
    }

    @Override // android.view.View
    public final int computeVerticalScrollRange() {
        if (this.scrollLocked) {
            return computeVerticalScrollExtent();
        }
        return super.computeVerticalScrollRange();
    }

    @Override // android.webkit.WebView, android.view.View
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (this.scrollLocked) {
            // clampedY is passed as true so the superclass treats the vertical edge as reached. If
            // the view has drifted anyway, it is snapped back to the locked row.
            super.onOverScrolled(scrollX, this.lockedScrollY, clampedX, true);
            if (getScrollY() != this.lockedScrollY) {
                super.scrollTo(scrollX, this.lockedScrollY);
                return;
            }
            return;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override // android.view.View
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A change that lands exactly on the locked row passes through. Any other vertical move is
        // undone by scrolling back, and the listener is not told about the rejected position.
        if (!this.scrollLocked || t == this.lockedScrollY) {
            super.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.scrollTo(l, this.lockedScrollY);
        }
    }

    @Override // android.view.View
    public final void scrollBy(int x, int y) {
        if (this.scrollLocked) {
            // The vertical part of the request is dropped. A call of (0, 25) does nothing, and
            // (10, 25) scrolls only 10 pixels sideways.
            if (x != 0) {
                super.scrollBy(x, 0);
                return;
            }
            return;
        }
        super.scrollBy(x, y);
    }

    @Override // android.webkit.WebView, android.view.View
    public final void scrollTo(int x, int y) {
        if (this.scrollLocked) {
            super.scrollTo(x, this.lockedScrollY);
        } else {
            super.scrollTo(x, y);
        }
    }

    public final void setScrollLocked(boolean locked) {
        LogInstrumentation.d(LOG_TAG, "setScrollLocked: locked=" + locked + ", currentScrollY=" + getScrollY());
        // Only the step from unlocked to locked records a new position, so locking twice keeps the
        // first row. The zero-velocity fling replaces any running fling before scrollY is read, so
        // momentum cannot carry the view past the recorded row.
        if (locked && !this.scrollLocked) {
            flingScroll(0, 0);
            this.lockedScrollY = getScrollY();
        }
        this.scrollLocked = locked;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
