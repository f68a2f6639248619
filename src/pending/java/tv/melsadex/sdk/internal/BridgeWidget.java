package tv.melsadex.sdk.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.melsadex.sdk.utils.logger.MelsadexLog;

import unnamed.BridgeTask;
import unnamed.DelayedIntentLauncher;
import unnamed.NavigationTask;
import unnamed.TextMatcher;

/**
 * Abstract base for bridge-based banner widgets.
 *
 * <p>This composite view hosts a bridge page in a {@link WebView}, exposes a JavaScript
 * interface to it, routes its navigations and opens clicked URLs.</p>
 *
 * <p><b>Thread safety:</b></p>
 * <ul>
 *   <li>{@link #destroyed} and {@link #pendingLayout} are {@code volatile}</li>
 *   <li>{@link #mainHandler} posts work to the main thread</li>
 *   <li>{@link #executor} runs background work off the main thread</li>
 * </ul>
 */
public abstract class BridgeWidget extends FrameLayout
{

    // -- Dependencies --------------------------------------------------------

    public final WebViewConfigurator webViewConfigurator;
    /**
     * Collaborators are stored as given. Several methods cast them to concrete types.
     */
    public final BrowserLauncher browserLauncher;
    public final ClickReporter clickReporter;
    public final ErrorReporter errorReporter;
    public final MessageParser parser;
    public final BridgeUrlBuilder urlBuilder;
    public final WebView webView;
    public final Handler mainHandler;
    public final ExecutorService executor;

    /**
     * Creates its own WebView, a main-thread Handler and a single-thread executor. Only parser is
     * null-checked here.
     */
    public BridgeWidget(
            Context context,
            WebViewConfigurator webViewConfigurator,
            BrowserLauncher browserLauncher,
            ClickReporter clickReporter,
            ErrorReporter errorReporter,
            MessageParser parser,
            BridgeUrlBuilder urlBuilder
    ) {
        super(context);
        parser.getClass();
        this.webViewConfigurator = webViewConfigurator;
        this.browserLauncher = browserLauncher;
        this.clickReporter = clickReporter;
        this.errorReporter = errorReporter;
        this.parser = parser;
        this.urlBuilder = urlBuilder;
        this.webView = new WebView(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A single thread means background tasks from this widget run one at a time, in submission
        // order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    // -- State ---------------------------------------------------------------

    /** When {@code true}, clicks and layout requests are ignored. */
    public volatile boolean destroyed;

    /** Pending layout task, prevents duplicate layout requests. Set in {@link #requestLayoutWhenReady()}. */
    public volatile LayoutRunnable pendingLayout;

    // -- Methods subclasses MUST implement ----------------------------------

    /**
     * Creates the JavaScript bridge object.
     *
     * <p>{@link #setupWebView()} registers it as {@code ReactNativeWebView} in the WebView
     * via {@link WebView#addJavascriptInterface(Object, String)}.</p>
     *
     * @return the bridge object for this widget
     */
    public abstract BridgeInterface createBridge();

    /**
     * Returns the current widget configuration.
     *
     * @return the {@link WidgetConfig} providing widget identity and display parameters
     */
    public abstract WidgetConfig getConfig();

    /**
     * Returns the URL path segment of the bridge.
     *
     * @return the bridge path
     */
    public abstract String getBridgePath();

    /**
     * Transforms the bridge URL for this widget.
     *
     * @param original the URL to transform
     * @return the transformed URL
     */
    public abstract BridgeUrl transformUrl(BridgeUrl original);

    /**
     * Applies new widget dimensions.
     *
     * @param heightPx     the height in pixels
     * @param webviewPx    the web view height in pixels
     * @param widthPercent the width as a percentage
     */
    public abstract void applySize(int heightPx, int webviewPx, int widthPercent);

    /**
     * Configures widget-specific {@link android.webkit.WebViewClient} behavior.
     *
     * @param webView the {@link WebView} to configure
     */
    public abstract void setupWebViewClient(WebView webView);

    // -- Bridge message handling ---------------------------------------------

    /**
     * Reports a click on the given URL. Called after the URL was opened in the browser.
     *
     * @param url the clicked URL
     */
    public abstract void reportClick(String url);

    /**
     * Called with a raw message from the bridge. Subclasses handle the message.
     *
     * @param raw the message from the bridge script
     */
    public void onBridgeMessage(String raw) {
        // Throws NullPointerException for a null message. Subclasses that override this keep or
        // drop that check themselves.
        raw.getClass();
    }

    // -- Clicks and layout ---------------------------------------------------

    /**
     * Handles a clicked URL. Invalid URLs are reported as errors; when an original URL
     * is given, the click is reported in the background and the original URL is handled,
     * otherwise the URL itself is handled.
     */
    public final void handleClick(String url, String orgUrl) {
        // Validity is checked before destroyed, so invalid URLs are reported even after
        // destruction.
        if (!URLUtil.isValidUrl(url)) {
            ((ServerErrorReporter) errorReporter).reportError("click on invalid url - ".concat(url));
            return;
        }

        if (destroyed) return;

        // With an original URL, the url task runs on the background executor and the orgUrl task
        // runs on the main thread. Without one, only url is posted to the main thread.
        if (orgUrl != null) {
            executor.execute(new BridgeTask(this, url, 1));
            mainHandler.post(new BridgeTask(this, orgUrl, 2));
        } else {
            mainHandler.post(new BridgeTask(this, url, 3));
        }
    }

    /**
     * Posts a layout task once the view is laid out, or waits for the next layout change.
     */
    public void requestLayoutWhenReady() {
        // pendingLayout is set before the task is posted, so repeated calls return here until it
        // is cleared.
        if (pendingLayout != null) return;

        // Before the first layout, or while a layout is pending, the work waits for a layout
        // change instead of posting now.
        if (!isLaidOut() || isLayoutRequested()) {
            addOnLayoutChangeListener(new LayoutChangeListener(this));
        } else if (!destroyed && pendingLayout == null) {
            LayoutRunnable layoutRunnable = pendingLayout = new LayoutRunnable(this);
            getMainHandler().post(layoutRunnable);
        }
    }

    // -- Static utilities ----------------------------------------------------

    /**
     * Sets up the widget's own layout and adds the WebView with the given height.
     *
     * @param widget        the widget to set up
     * @param webViewHeight the layout height of the WebView
     */
    public static void setupLayout(BridgeWidget widget, int webViewHeight) {
        // The widget matches the parent's width and wraps its content, so its height follows the
        // WebView's webViewHeight.
        widget.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // A color of 0 is fully transparent.
        widget.setBackgroundColor(0);
        widget.setFocusableInTouchMode(false);
        widget.setVerticalScrollBarEnabled(false);
        widget.setHorizontalScrollBarEnabled(false);
        WebView webView = widget.webView;
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, webViewHeight));
        webView.setBackgroundColor(0);
        widget.addView(webView);
    }

    /**
     * Returns whether the URI is the bridge page itself or {@code about:blank}.
     *
     * @param uri the URI to check
     * @return {@code true} for bridge URLs
     */
    public static boolean isBridgeUrl(Uri uri) {
        String url = uri.toString();
        // Throws NullPointerException if toString returns null.
        url.getClass();
        // about:blank counts only as an exact match. The two bridge hosts are checked with
        // TextMatcher.contains.
        return TextMatcher.contains(url, "widgets.example/reactNativeBridge", false)
                || TextMatcher.contains(url, "widgets-test.example/reactNativeBridge", false)
                || url.equals("about:blank");
    }

    /**
     * Routes a navigation based on its scheme.
     *
     * <ul>
     *   <li>{@code javascript:} / {@code about:} → ignored</li>
     *   <li>{@code http:} → rewritten to {@code https:} and handled</li>
     *   <li>{@code blob:} / {@code https:} → handled as a navigation</li>
     *   <li>No scheme or any other scheme → handled as an external navigation</li>
     * </ul>
     *
     * @param uri the URL to route
     */
    public final void routeNavigation(Uri uri)
    {
        String scheme = uri.getScheme();
        Handler handler = mainHandler;

        if (scheme != null) {
            // Matching is case-sensitive, so a scheme like "HTTPS" falls to the default branch and
            // is handled as an external navigation.
            switch (scheme) {
                case "blob":
                case "https":
                    handler.post(new NavigationTask(this, uri, 0));
                    return;
                case "http": {
                    // Upgrade plain http to https
                    String convertedUrl = uri.buildUpon().scheme("https").build().toString();
                    handler.post(new BridgeTask(this, convertedUrl, 0));
                    return;
                }
                case "about":
                case "javascript":
                    MelsadexLog.d("BridgeWidget", "Ignoring internal navigation: " + uri);
                    return;
                default:
                    break;
            }
        }
        // Reached for a null scheme and for any scheme not listed above.
        handler.post(new NavigationTask(this, uri, 1));
    }

    /**
     * Starts this widget's background task on the executor with the application context.
     */
    public final void loadBridgeAsync() {
        // Passes the application context, not the view's context, to the background task.
        Context ctx = getContext().getApplicationContext();
        Runnable task = new DelayedIntentLauncher(23, ctx, this);
        executor.execute(task);
    }

    /**
     * Configures the {@link WebView} with JavaScript, DOM storage, and the bridge interface.
     *
     * <p>Calls {@link #createBridge()} and registers the result under the name
     * {@code "ReactNativeWebView"} so bridge scripts can call back into the SDK.</p>
     */
    public final void setupWebView() {
        // webViewConfigurator must be a WebViewUserAgentConfigurator, or this cast throws
        // ClassCastException.
        WebViewUserAgentConfigurator configurator = (WebViewUserAgentConfigurator) webViewConfigurator;
        WebView webView = this.webView;
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript must be enabled for page scripts to call the interface registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);

        BridgeInterface bridgeInterface = createBridge();
        // Each call creates a new bridge object and registers it under the same name, replacing
        // the previous one.
        webView.addJavascriptInterface(bridgeInterface, "ReactNativeWebView");

        setupWebViewClient(webView);
        setupWebChromeClient(webView);

        // The hardware layer is applied only on API 27 (O_MR1) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        configurator.addAdVerifierUserAgent(webView);
    }

    /**
     * Opens the URL in the browser and reports the click.
     *
     * @param url the URL to open
     */
    public final void openInBrowser(String url) {
        // launch catches ActivityNotFoundException, so reportClick still runs when no browser is
        // available.
        Context context = getContext();
        ((ExternalBrowserLauncher) browserLauncher).launch(context, url);
        reportClick(url);
    }

    /**
     * Sets the {@link WebChromeClient} of the WebView.
     *
     * @param webView the WebView to configure
     */
    public void setupWebChromeClient(WebView webView) {
        webView.getClass();
        // webViewConfigurator must be a WebViewUserAgentConfigurator, or this cast throws
        // ClassCastException.
        WebViewUserAgentConfigurator configurator = (WebViewUserAgentConfigurator) webViewConfigurator;
        configurator.getClass();
        WebChromeClient chromeClient = new WebViewUserAgentConfigurator.PlaceholderVideoChromeClient();
        webView.setWebChromeClient(chromeClient);
    }

    /** UI thread handler for WebView operations and Runnable posting. */
    public final Handler getMainHandler() {
        return mainHandler;
    }

    /** Returns the browser launcher. */
    public final BrowserLauncher getBrowserLauncher() {
        return browserLauncher;
    }

    /** Returns the click reporter. */
    public final ClickReporter getClickReporter() {
        return clickReporter;
    }

    /** Returns the error reporter. */
    public final ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    /** Single-thread executor for background work. */
    public final ExecutorService getExecutor() {
        return executor;
    }

    /** Returns the message parser. */
    public final MessageParser getParser() {
        return parser;
    }

    /** Returns the URL builder. */
    public final BridgeUrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    /** Returns the hosted WebView. */
    public final WebView getWebView() {
        return webView;
    }

    /** Returns the WebViewConfigurator assigned to this widget. */
    public final WebViewConfigurator getWebViewConfigurator() {
        return webViewConfigurator;
    }

    /** Configuration of a widget. */
    public interface WidgetConfig
    {

        /** Whether the widget should use dark mode styling. */
        boolean isDarkMode();

        /** Optional floor price. Nullable. */
        Integer getFloorPrice();

        /** Index of this widget. */
        int getWidgetIndex();

        /** The widget identifier. */
        String getWidgetId();

        /** The installation key. */
        String getInstallationKey();

        /** The integration type. */
        String getIntegrationType();

        /** URL of the article hosting this widget. */
        String getArticleUrl();

        /** Optional external ID. Nullable. */
        String getExtId();

        /** Optional user identifier. Nullable. */
        String getUserId();

        /** Optional secondary external ID. Nullable. */
        String getExtSecondaryId();

        /** Optional publisher impression ID. Nullable. */
        String getPubImpId();
    }

    public static final class Defaults
    {
        /**
         * The marker argument is ignored.
         */
        public Defaults(int marker)
        {
            this();
        }

        private Defaults() {}
    }

    public interface ErrorReporter {}
}
