/*
 * Applies stored RelativeLayout parameters to the progress bar of an AdListener2 and requests a
 * new layout, as a Runnable that can be posted and run later.
 */
package tv.melsadex.sdk.internal;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Applies the given {@link RelativeLayout.LayoutParams} to the listener's view
 * and requests a new layout.
 */
public final class LayoutParamsUpdater implements Runnable
{
    public final AdViewContainer.AdListener2 listener;
    public final RelativeLayout.LayoutParams layoutParams;

    public LayoutParamsUpdater(AdViewContainer.AdListener2 listener, RelativeLayout.LayoutParams layoutParams)
    {
        this.listener = listener;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run()
    {
        // These calls touch a View, so this must run on the main thread.
        View targetView = listener.progressBar;
        targetView.setLayoutParams(layoutParams);
        targetView.requestLayout();
    }
}
