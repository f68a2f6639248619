/*
 * Small static helpers that convert dp to pixels, pick a widget request's URL and post work to the
 * main looper.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;

public abstract class SdkUtils {
    public static int dpToPx(Context context, int dp) {
        // The cast truncates, so 10 dp at density 2.75 gives 27 px, not 28.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static String resolveUrl(WidgetRequest widget) {
        if (widget instanceof PlatformWidgetRequest) {
            PlatformWidgetRequest n = (PlatformWidgetRequest) widget;
            String str = n.bundleUrl;
            // A non-null bundleUrl is returned even when empty; otherwise portalUrl is returned,
            // possibly null, and contentUrl is never consulted.
            if (str != null) {
                return str;
            }
            return n.portalUrl;
        }
        return widget.url;
    }

    public static void runOnMainThread(Context context, Runnable runnable) {
        // A null context silently drops the runnable; otherwise the runnable is always queued,
        // even when called from the main thread.
        if (context != null) {
            new Handler(context.getMainLooper()).post(runnable);
        }
    }
}
