package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Helper class for SafeBrowsing functionality.
 */
public class SafeBrowsingHelper {
    private SafeBrowsingHelper() {
        // private constructor to prevent instantiation
    }

    /**
     * Thin static wrapper that passes the same arguments to WebView.startSafeBrowsing.
     */
    public static void startSafeBrowsing(
            Context context, SafeBrowsingCallback callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
