/*
 * Runnable that resizes a widget's view to its content height plus a bottom padding, both in dp,
 * converted to pixels with the display density. The padding comes from a height delegate held in
 * BridgeState when one is set, chosen per widget index, and the choice is logged.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class WidgetHeightUpdater implements Runnable {
    public final Context context;
    public final float heightDp;
    public final WebWidgetHolder widget;

    @Override
    public void run() {
        WebWidgetHolder widget = this.widget;
        Context context = this.context;
        float heightDp = this.heightDp;
        // Default bottom padding (dp) when no height delegate is set
        int paddingAfterResize = 50;
        // The delegate is reached through a weak reference, and its padding replaces the default
        // only while that reference still holds an object.
        if (BridgeState.getHeightDelegateWeakReference().get() != null) {
            paddingAfterResize = BridgeState.getHeightDelegateWeakReference().get().bottomPaddingForWidget(widget.widgetIndex);
            StringBuilder tb = new StringBuilder();
            tb.append("Using delegate - bottomPaddingForWidget: ");
            tb.append(paddingAfterResize);
            tb.append(", ");
            tb.append(widget.widgetIndex);
            LogInstrumentation.i("SFWebViewWidget", tb.toString());
        }
        // While the holder reports a pending layout, the run leaves the view's height untouched.
        if (!widget.holder.layoutPending) {
            ViewGroup.LayoutParams lp = widget.holder.view.getLayoutParams();
            // The dp sum is scaled and then truncated. For example, 300 dp plus 50 dp at density
            // 2.75 gives 962.5, which sets 962 px.
            lp.height = (int) ((heightDp + paddingAfterResize) * context.getResources().getDisplayMetrics().density);
            widget.holder.view.requestLayout();
        }
    }

    public WidgetHeightUpdater(WebWidgetHolder widget, Context context, float heightDp) {
        this.widget = widget;
        this.context = context;
        this.heightDp = heightDp;
    }
}
