/*
 * Adapter that creates the platform scroll feedback provider for a nested scroll view once, at
 * construction. It then forwards scroll-limit and scroll-progress events to that provider with
 * their arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollFeedback implements ScrollFeedbackCallbacks {
    /**
     * Made once per view and reused for every event, so it stays tied to the view given to the
     * constructor.
     */
    public final ScrollFeedbackProvider feedbackProvider;

    public NestedScrollFeedback(NestedScrollView nestedScrollView) {
        ScrollFeedbackProvider scrollFeedbackProvider =
                ScrollFeedbackProvider.createProvider(nestedScrollView);
        this.feedbackProvider = scrollFeedbackProvider;
    }

    @Override
    public final void onScrollLimit(
            int direction,
            int inputDeviceType,
            int axis,
            boolean isStart) {
        this.feedbackProvider.onScrollLimit(
                direction, inputDeviceType, axis, isStart);
    }

    @Override
    public final void onScrollProgress(
            int deltaX,
            int deltaY,
            int direction,
            int inputDeviceType) {
        // Deltas, direction and input device type are passed in the same order they arrive.
        this.feedbackProvider.onScrollProgress(
                deltaX, deltaY, direction, inputDeviceType);
    }
}
