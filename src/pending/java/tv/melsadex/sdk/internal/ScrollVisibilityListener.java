package tv.melsadex.sdk.internal;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Tracks which vertical part of a {@link BridgeState} is visible inside its scroll container.
 *
 * <p>On each scroll, if the view is visible and ready, the visible range is computed from the
 * global bounds of the view's ad view and of the container, and passed to
 * {@link BridgeState#updateVisibleRange(VisibleRange)}.</p>
 */
class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener
{
    /**
     * Handles scroll events and updates the visible range.
     */
    @Override
    public final void onScrollChanged()
    {
        // Either reference may have been cleared, and then this scroll event is skipped. Both
        // fields must be assigned before the listener is registered, or get() throws
        // NullPointerException.
        ViewGroup viewGroup = (ViewGroup) groupRef.get();
        BridgeState interactionsInterface = (BridgeState) viewRef.get();

        if (viewGroup != null && interactionsInterface != null)
        {
            // Skipped when the view has no on-screen part or is not ready.
            if (interactionsInterface.getLocalVisibleRect(new Rect()) && interactionsInterface.ready)
            {
                RectF adBounds = BridgeState.globalRect(interactionsInterface.view);
                RectF groupBounds = BridgeState.globalRect(viewGroup);

                // The range is measured from the top of the ad. Example: container spans 100..900
                // (height 800). An ad at 300..700 gives topOverflow -200, so the range is 0..600.
                // An ad at 0..700 (height 700) gives bottomOverflow -200, so the range is
                // 100..700. An ad at 0..1000 gives 100..900.
                float topOverflow = groupBounds.top - adBounds.top;
                float bottomOverflow = adBounds.bottom - groupBounds.bottom;
                int groupHeight = viewGroup.getMeasuredHeight();

                int visibleTop;
                int visibleBottom;

                if (topOverflow < 0.0F) // Ad starts below the container's top edge
                {
                    visibleTop = 0;
                    visibleBottom = groupHeight + (int) topOverflow;
                }
                else if (bottomOverflow < 0.0F) // Ad ends above the container's bottom edge
                {
                    visibleTop = interactionsInterface.getMeasuredHeight() - (groupHeight + (int) bottomOverflow);
                    visibleBottom = interactionsInterface.getMeasuredHeight();
                }
                else // Ad extends past both edges of the container
                {
                    visibleTop = (int) topOverflow;
                    visibleBottom = groupHeight + visibleTop;
                }

                interactionsInterface.updateVisibleRange(new VisibleRange(visibleTop, visibleBottom));
            }
        }
    }

    /** Weak reference to the scroll container. */
    public WeakReference groupRef;

    /** Weak reference to the tracked {@link BridgeState}. */
    public WeakReference viewRef;

    public ScrollVisibilityListener() {}
}
