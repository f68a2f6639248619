/*
 * Shows an interstitial ad widget in a white WebView that loads interstitials.html through the
 * shared bridge base class and reports navigations to an optional listener. Main-frame navigations
 * away from bridge URLs are routed out. A popup window opened by the page gets a throwaway
 * WebView, whose first navigation is routed the same way before the popup is destroyed. A
 * main-frame load error is reported and triggers a new bridge load, and two flags keep later
 * errors from being reported until a page finishes loading cleanly. A delayed runnable is posted
 * at construction and cancelled by destroy, which also tears down the WebView and the executor
 * once.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Message
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementInterstitial
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.WidgetEventForwarder

internal class InterstitialBridgeWidget(
  context: Context,
  override val config: InterstitialWidgetConfig,
  private val placement: MelsadexAdPlacementInterstitial,
  private val listener: MelsadexAdPlacementInterstitial?,
) : BridgeWidget<InterstitialWidgetConfig>(
    context = context,
    userAgentConfigurator = WebViewUserAgentConfigurator,
    urlHandler = ExternalBrowserLauncher,
    panningHandler = OrganicClickReporter,
    errorReporter = WidgetErrorReporter(context, config.installationKey, config.widgetId),
    messageParser = JsonMessageParser,
    urlBuilder = WidgetUrlBuilder(
      deviceMetrics = DeviceMetrics(context),
      contextDetector = ContextHolder(context),
      macroResolver = MacroResolver(),
    ),
  ) {
  /**
   * Script strings built in applySize are evaluated through this sender.
   */
  internal val scriptSender: ScriptBridge = JsEvaluator(WidgetEventForwarder(this))

  override fun createBridge(): BridgeInterface = InterstitialJsInterface(this)

  override fun transformUrl(url: BridgeUrl): BridgeUrl =
    url.withWidgetType("interstitial", eventsMode = BridgeUrl.EventsMode.NONE)

  override fun applySize(
    width: Int,
    height: Int,
    safeAreaInsetBottom: Int,
  ) {
    // The call is built inline; for example, 1080, 1920 and inset 48 give setViewData(1080, 1920,
    // 0, 48).
    scriptSender.evaluate("OBBridge.viewHandler.setViewData($width, $height, 0, $safeAreaInsetBottom)")
  }

  override fun getBridgePath(): String = "interstitials.html"

  override fun reportClick(url: String) {
    listener?.onNavigationClick(url)
  }

  // Hands the first navigation of a popup window to the widget and discards the popup.
  private class PopupRedirectClient(
    private val owner: InterstitialBridgeWidget,
    private val popup: WebView,
  ) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
      view: WebView,
      request: WebResourceRequest,
    ): Boolean {
      // Returning true keeps the popup from loading the URL, and destroying the popup right after
      // means each popup hands over a single navigation.
      owner.routeNavigation(request.url)
      popup.destroy()
      return true
    }
  }
  /**
   * This must stay declared above the init block, because properties initialize in source order
   * and init posts this runnable.
   */
  private val state = InterstitialWidgetState(arrayOf(WidgetEventForwarder(this)))

  init {
    setupWidgetLayout(position = -1)
    webView.setBackgroundColor(Color.WHITE)
    setupWebView()
    loadBridgeAsync()
    state.handler.postDelayed(state.runnable, state.delay)
  }

  /**
   * The runnable is removed even on repeat calls, while the destroyed guard makes the rest of the
   * teardown run once. Loading about:blank and removing the script interface before
   * webView.destroy stops the page and cuts script access to the bridge.
   */
  fun destroy() {
    state.handler.removeCallbacks(state.runnable)
    if (destroyed) return
    destroyed = true
    pendingLayout?.let { mainHandler.removeCallbacks(it) }
    pendingLayout = null
    webView.stopLoading()
    webView.loadUrl("about:blank")
    webView.removeJavascriptInterface("ReactNativeWebView")
    if (webView.parent != null) {
      removeView(webView)
    }
    webView.destroy()

    executor.shutdownNow()
    MelsadexLog.d("BridgeWidget", "Widget destroyed")
  }

  // Set after a reported main frame error so that it is reported only once per page load.
  @Volatile
  private var pageErrored = false

  private val touchHandler = TouchHandler()

  /**
   * The touch handler gets the event first; a non-null result is returned as is, and a null result
   * falls back to the default handling.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    touchHandler.dispatch(event, parent) { super.onTouchEvent(event) }?.let { return it }
    return super.onTouchEvent(event)
  }

  override fun setupWebViewClient(webView: WebView) {
    webView.webViewClient =
      object : WebViewClient() {
        // Set when the current main-frame load fails. Reset when the next page load starts.
        private var loadFailed = false

        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest,
        ): Boolean {
          // Returning false lets the WebView load subframe requests and bridge URLs itself.
          return if (request.isForMainFrame && !isBridgeUrl(request.url)) {
            routeNavigation(request.url)
            true
          } else {
            false
          }
        }

        // A test interceptor, when set, is asked first; if it returns null, or none is set, the
        // default behaviour applies.
        override fun shouldInterceptRequest(
          view: WebView,
          request: WebResourceRequest,
        ): WebResourceResponse? = requestInterceptor?.invoke(request) ?: super.shouldInterceptRequest(view, request)

        override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceError,
        ) {
          super.onReceivedError(view, request, error)

          // Subresource errors are ignored. loadFailed is set even when the report is skipped, so
          // that onPageFinished keeps pageErrored set for this load.
          if (!request.isForMainFrame) return
          loadFailed = true
          if (destroyed || pageErrored) return

          MelsadexLog.e("InterstitialWidget", "Main frame error: ${error.description} for ${request.url}")
          errorReporter.reportError("WebView error: ${error.description} for ${request.url}")

          pageErrored = true
          // The reload is posted to the WebView so that it starts after this callback returns.
          view.post {
            loadBridgeAsync()
          }
        }

        // This deprecated overload only calls super; main-frame errors are handled in the
        // request-based overload.
        @Suppress("DEPRECATION")
        override fun onReceivedError(
          view: WebView,
          errorCode: Int,
          description: String?,
          failingUrl: String?,
        ) {
          super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onPageStarted(
          view: WebView,
          url: String?,
          favicon: Bitmap?,
        ) {
          super.onPageStarted(view, url, favicon)
          loadFailed = false
        }

        // Example: a failed load sets both flags, and its finish leaves pageErrored set; if the
        // reload also fails, nothing is reported; once a reload finishes cleanly, pageErrored is
        // cleared.
        override fun onPageFinished(
          view: WebView,
          url: String?,
        ) {
          super.onPageFinished(view, url)
          // Clearing the flag after a successful load lets a later page load report its own error.
          if (!loadFailed) pageErrored = false
        }
      }
  }

  override fun setupWebChromeClient(webView: WebView) {
    webView.run {
      // Multiple-window support is what lets the page's new-window requests reach onCreateWindow.
      settings.setSupportMultipleWindows(true)
      webChromeClient =
        object : WebChromeClient() {
          // Returns a plain 50 by 50 RGB_565 bitmap as the video poster.
          override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565)

          override fun onCloseWindow(view: WebView) {
            view.destroy()
          }

          override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
          ): Boolean {
            // Without a WebViewTransport no window is created. Otherwise the new WebView is handed
            // back through the transport, and the message is sent so that the page's request can
            // go on.
            val windowTransport = resultMsg.obj as? WebView.WebViewTransport ?: return false
            val webView =
              WebView(view.context).also { w ->
                w.webViewClient = PopupRedirectClient(this@InterstitialBridgeWidget, w)
              }
            windowTransport.webView = webView
            resultMsg.sendToTarget()
            return true
          }
        }
    }
  }

  internal interface NavigationClickListener {
    fun onNavigationClick(url: String)
  }

  companion object {
    /**
     * Lives in the companion, so it applies to every instance; null means no interception.
     */
    private var requestInterceptor: ((WebResourceRequest) -> WebResourceResponse?)? = null

    /**
     * Installs a handler that the widget's WebViewClient consults in
     * [shouldInterceptRequest][android.webkit.WebViewClient.shouldInterceptRequest] before the default behaviour.
     * Intended for tests.
     */
    @JvmStatic
    fun setRequestInterceptorForTesting(interceptor: ((WebResourceRequest) -> WebResourceResponse?)?) {
      requestInterceptor = interceptor
    }
  }
}
