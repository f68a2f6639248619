package tv.melsadex.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Singleton that adjusts WebView settings; it holds no state, so one shared instance serves every
 * WebView.
 */
public final class WebViewUserAgentConfigurator implements WebViewConfigurator {
    public static final WebViewUserAgentConfigurator INSTANCE = new WebViewUserAgentConfigurator();

    private WebViewUserAgentConfigurator() {
    }

    public static final class PlaceholderVideoChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            // A fixed 50x50 RGB_565 bitmap is returned as the poster WebView shows before a video
            // plays.
            Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
            return bitmap;
        }
    }

    // Appends the ad verifier token to the user agent when the session enables it.
    public void addAdVerifierUserAgent(WebView webView) {
        SdkSession session = SdkSession.getInstance();
        // With no session, or the verifier flag off, the user agent is left unchanged.
        if (session != null && session.config.adsVerifierEnabled) {
            String userAgent = webView.getSettings().getUserAgentString();
            WebSettings settings = webView.getSettings();
            StringBuilder sb = new StringBuilder();
            // The token is appended only once, and it follows the existing text after a space.
            if (userAgent != null && userAgent.contains("AdNetwork/displayAdsVerifier")) {
                return;
            }
            sb.append(userAgent);
            sb.append(" AdNetwork/displayAdsVerifier");
            settings.setUserAgentString(sb.toString());
        }
    }
}
