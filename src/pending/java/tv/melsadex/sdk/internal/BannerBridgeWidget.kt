/*
 * Shows a banner ad widget in a WebView that loads index.html through the shared bridge base
 * class, passing clicks to an optional listener and passing messages from page script to the event
 * manager, the error reporter and BridgeState. The constructor sets up the layout and WebView,
 * starts an asynchronous load, posts a timeout runnable and records the uptime at which it is due.
 * Detaching before that deadline removes the pending runnable. Reattaching reposts it for the same
 * absolute deadline, so time spent detached still counts toward the timeout. Main-frame
 * navigations to non-bridge URLs are routed out instead of being loaded in the WebView.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONException
import org.json.JSONObject
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementBanner
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.BannerBridgeHook

internal class BannerBridgeWidget(
  context: Context,
  override val config: BannerWidgetConfig,
  private val placement: MelsadexAdPlacementBanner,
  private val listener: MelsadexAdPlacementBanner?,
) : BridgeWidget<BannerWidgetConfig>(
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
   * Sizes from applySize and the height check scheduled on attach both go through this sender.
   */
  internal val scriptSender: ViewBridgeListener = ViewBridgeScriptSender(BannerBridgeHook(this, 0))

  /**
   * Holds the handler, runnable and delay that init and the attach and detach callbacks share for
   * the timeout; it is built with two hooks on this widget.
   */
  private val timeoutTimer =
    InterstitialWidgetState(
      arrayOf(
        BannerBridgeHook(this, 1),
        BannerBridgeHook(this, 2),
      ),
    )

  /**
   * Absolute SystemClock.uptimeMillis time at which the timeout is due; it stays 0 until init sets
   * it.
   */
  private var timeoutDeadline = 0L
  /**
   * True only while the timeout runnable has been removed at detach and not yet reposted on
   * attach.
   */
  private var timeoutRemoved = false

  override fun createBridge(): BridgeInterface = BannerJsInterface(this)

  override fun transformUrl(url: BridgeUrl): BridgeUrl = url.withWidgetType("banner", eventsMode = BridgeUrl.EventsMode.NONE)

  override fun applySize(
    width: Int,
    height: Int,
    safeAreaInsetBottom: Int,
  ) {
    // The third value is always 0 here; only the width, height and bottom inset vary.
    scriptSender.setViewData(width, height, 0, safeAreaInsetBottom)
  }

  override fun getBridgePath(): String = "index.html"

  override fun reportClick(url: String) {
    listener?.onRecClick(url)
  }

  private companion object {
    private const val defaultValue = View.VISIBLE
  }

  /**
   * The deadline is computed just before postDelayed, so it matches when the runnable will fire;
   * for example, uptime 10000 and delay 5000 give a deadline of 15000.
   */
  init {
    setupWidgetLayout(defaultValue)
    setupWebView()
    loadBridgeAsync()
    timeoutDeadline = SystemClock.uptimeMillis() + timeoutTimer.delay
    timeoutTimer.handler.postDelayed(timeoutTimer.runnable, timeoutTimer.delay)
  }

  override fun setupWebViewClient(webView: WebView) {
    webView.webViewClient =
      object : WebViewClient() {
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
      }
  }

  override fun onBridgeMessage(url: String) {
    listener?.onOrganicClick(url)
  }

  internal interface BannerClickListener {
    fun onOrganicClick(url: String)

    fun onRecClick(url: String)
  }

  /**
   * Each key is checked on its own, so one message can carry a click, an event, settings, an error
   * and bridge params together; a JSONException in any step skips the remaining steps and is
   * logged and reported.
   */
  fun handleJsMessage(json: JSONObject) {
    try {
      val parser = messageParser as JsonMessageParser

      if (json.has("url")) {
        val urlResult = parser.parseUrlResult(json)
        handleClick(urlResult.url, urlResult.orgUrl)
      }

      if (json.has("event")) {
        // The event may arrive either as a JSON object or as a plain value.
        val event =
          if (json.optJSONObject("event") != null) {
            parser.parseEventObject(json)
          } else {
            parser.parseEventString(json)
          }
        // A null event is skipped; registration is posted to mainHandler so that it runs on that
        // handler's thread.
        event?.let { (eventName, payload) ->
          mainHandler.post { eventManager?.registerEvents(eventName, payload) }
        }
      }

      // Settings become an event named by the first name of WIDGET_SETTINGS, with the object
      // wrapped under a settings key.
      json.optJSONObject("settings")?.let { settings ->
        val eventName = PlacementEventType.WIDGET_SETTINGS.eventNames.first()
        val payload = JSONObject().put("settings", settings)
        mainHandler.post {
          eventManager?.registerEvents(
            eventName,
            payload,
          )
        }
      }

      if (json.has("errorMsg")) {
        val errorMsg = parser.parseErrorMessage(json)
        errorReporter.reportError(errorMsg)
      }

      if (json.has("bridgeParams")) {
        // The value goes to BridgeState rather than to this widget, and the last message carrying
        // the key wins.
        BridgeState.bridgeParams =
          json.getString(
            "bridgeParams",
          )
      }
    } catch (e: JSONException) {
      MelsadexLog.e("BridgeWidget", "Error parsing JS message: ${e.message}")
      errorReporter.reportError("Bridge: JSON parse error - ${e.message}")
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    scriptSender.scheduleHeightCheck(200)
    requestLayoutWhenReady()
    // A timeout removed at detach runs at its first time again, or at once if that has passed.
    if (timeoutRemoved) {
      timeoutRemoved = false
      // Example: removed at uptime 12000 with deadline 15000, a reattach at 13000 fires it at
      // 15000, and a reattach at 20000 fires it at once.
      timeoutTimer.handler.postAtTime(timeoutTimer.runnable, timeoutDeadline)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancels a pending layout so that it does not run while detached.
    pendingLayout?.let { mainHandler.removeCallbacks(it) }
    pendingLayout = null
    // Past the deadline nothing is removed or marked, so the next attach does not repost the
    // timeout.
    if (SystemClock.uptimeMillis() < timeoutDeadline) {
      timeoutTimer.handler.removeCallbacks(timeoutTimer.runnable)
      timeoutRemoved = true
    }
  }
}
