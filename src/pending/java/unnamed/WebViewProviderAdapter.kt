/*
 * One class that serves many roles: each constructor stores one delegate object, and each method
 * casts that delegate to the type it needs. A method called on an instance built for a different
 * role throws ClassCastException. The type code records which constructor was used: 0 database
 * helper, 5 none, 6 array of springs, 7 a single spring, 9 a vector spec. Other codes come from
 * the (delegate, type) constructor. buildDeviceStatus reads the code to pick an OMID build, and
 * animationAt reads it to pick a spring.
 */
package unnamed

import android.app.UiModeManager
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import com.iab.omid.library.prebidorg.adsession.DeviceCategory
import com.iab.omid.library.prebidorg.adsession.OutputDeviceStatus
import com.iab.omid.library.teads.adsession.DeviceCategory as MelsadexDeviceCategory
import com.iab.omid.library.teads.adsession.OutputDeviceStatus as MelsadexOutputDeviceStatus
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class WebViewProviderAdapter :
  SqlDriver,
  SqlQuery,
  DisplayTracker,
  SnapApproach,
  VectorAnimSpec,
  WebViewFactoryBridge,
  WebMessageHandler,
  AvailabilityCheck,
  AdapterContract {
  val type: Int
  /**
   * Holds the role-specific object: database helper, spring or spring array, vector spec, decay
   * spec, window manager, factory, settings, Uri builder, query or message bridge.
   */
  var delegate: Any?

  constructor(vector: AnimVector, first: Float, second: Float) {
    this.type = 6
    // One spring per vector component, all sharing the same two floats.
    this.delegate = Array(vector.size()) { index -> FloatSpring(first, second, vector.get(index)) }
  }

  constructor(delegate: Any?, type: Int) {
    this.type = type
    this.delegate = delegate
  }

  constructor(helper: DatabaseOpenHelper) {
    this.type = 0
    this.delegate = helper
  }

  constructor(first: Float, second: Float, threshold: AnimVector?) {
    this.type = 9
    // With a threshold vector the inner adapter is type 6, one spring per component; without one
    // it is type 7, a single shared spring. In both cases it is wrapped in a VectorFloatAnimSpec.
    val animations = if (threshold != null) {
      WebViewProviderAdapter(threshold, first, second)
    } else {
      WebViewProviderAdapter(first, second)
    }
    this.delegate = VectorFloatAnimSpec(animations)
  }

  constructor() {
    this.type = 5
    this.delegate = null
  }

  constructor(first: Float, second: Float) {
    this.type = 7
    this.delegate = FloatSpring(first, second)
  }

  override fun isInfinite(): Boolean {
    return false
  }

  override fun durationNanos(initial: AnimVector, target: AnimVector, velocity: AnimVector): Long {
    return (delegate as VectorFloatAnimSpec).durationNanos(initial, target, velocity)
  }

  override fun register(listener: DisplayChangeListener) {
    // Reports the current default display once, at registration time; unregister is a no-op, so no
    // later changes are delivered.
    listener.onDefaultDisplayChanged((delegate as WindowManager).defaultDisplay)
  }

  override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
    // The factory's raw result is cast to the typed boundary interface; the same pattern applies
    // to the profile store, statics and converter below.
    return BoundaryCasts.castTo(
      WebViewProviderBoundaryInterface::class.java,
      (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
    ) as WebViewProviderBoundaryInterface
  }

  override fun getSupportedFeatures(): Array<String> {
    return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
  }

  override fun endVelocity(initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector {
    return (delegate as VectorFloatAnimSpec).endVelocity(initial, target, velocity)
  }

  override fun getProfileStore(): ProfileStoreBoundaryInterface {
    return BoundaryCasts.castTo(
      ProfileStoreBoundaryInterface::class.java,
      (delegate as WebViewProviderFactoryBoundaryInterface).getProfileStore()
    ) as ProfileStoreBoundaryInterface
  }

  override fun getStatics(): StaticsBoundaryInterface {
    return BoundaryCasts.castTo(
      StaticsBoundaryInterface::class.java,
      (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
    ) as StaticsBoundaryInterface
  }

  override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
    return BoundaryCasts.castTo(
      WebkitToCompatConverterBoundaryInterface::class.java,
      (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
    ) as WebkitToCompatConverterBoundaryInterface
  }

  override suspend fun approach(
    scope: ScrollingScope,
    offset: Float,
    velocity: Float,
    onAnimationStep: (Float) -> Unit
  ): AnimResult {
    // The animation starts at 0 with the fling velocity. The target keeps the offset's magnitude
    // but takes the velocity's sign: offset -100 with velocity 50 gives a target of 100. The
    // delegate must be a DecaySpec.
    val animationState = AnimStates.create(0.0f, velocity)
    val abs = Math.abs(offset)
    return androidx.compose.foundation.gestures.snapping.b.b(
      scope,
      Math.signum(velocity) * abs,
      offset,
      animationState,
      delegate as DecaySpec,
      onAnimationStep
    )
  }

  // Type 18 reports through the Prebid OMID build, every other type through the Melsadex build.
  fun buildDeviceStatus(rootView: View?): JSONObject {
    when (this.type) {
      18 -> {
        val rectJSON = PrebidOmidJson.rect(0, 0, 0, 0)
        // Platform mode type 1 (normal) maps to MOBILE, 4 (television) maps to CTV, and any other
        // value maps to OTHER.
        val currentModeType = PrebidOmidDevice.uiModeManager.currentModeType
        val ctv = DeviceCategory.CTV
        val deviceCategory = if (currentModeType != 1) {
          if (currentModeType != 4) DeviceCategory.OTHER else ctv
        } else {
          DeviceCategory.MOBILE
        }
        // Only a CTV device reads the stored output status. Any other category is UNKNOWN, so
        // noOutputDevice can be true only on a CTV whose status is NO_OUTPUT_DEVICE.
        val status = if (deviceCategory != ctv) {
          OutputDeviceStatus.UNKNOWN
        } else {
          PrebidOmidStatus.outputDeviceStatus
        }

        var isNoOutputDevice = false
        when (status) {
          OutputDeviceStatus.NO_OUTPUT_DEVICE -> isNoOutputDevice = true
          else -> {}
        }
        // On failure the error is logged, and the zero rect is returned without the key.
        try {
          rectJSON.put("noOutputDevice", isNoOutputDevice)
        } catch (e: JSONException) {
          LogInstrumentation.e("OMIDLIB", "Error with setting output device status", e)
        }
        return rectJSON
      }
      else -> {
        val rectJSON = MelsadexOmidJson.rect(0, 0, 0, 0)
        // This branch accepts a missing UiModeManager and treats it as OTHER. The Prebid branch
        // reads its manager directly.
        val manager: UiModeManager? = MelsadexOmidDevice.uiModeManager
        val ctv = MelsadexDeviceCategory.CTV
        var deviceCategory = MelsadexDeviceCategory.OTHER
        if (manager != null) {
          when (manager.currentModeType) {
            1 -> deviceCategory = MelsadexDeviceCategory.MOBILE
            4 -> deviceCategory = ctv
          }
        }
        val status = if (deviceCategory != ctv) {
          MelsadexOutputDeviceStatus.UNKNOWN
        } else {
          MelsadexOmidStatus.outputDeviceStatus
        }

        var isNoOutputDevice = false
        when (status) {
          MelsadexOutputDeviceStatus.NO_OUTPUT_DEVICE -> isNoOutputDevice = true
          else -> {}
        }
        try {
          rectJSON.put("noOutputDevice", isNoOutputDevice)
        } catch (e: JSONException) {
          LogInstrumentation.e("OMIDLIB", "Error with setting output device status", e)
        }
        return rectJSON
      }
    }
  }

  override fun getSql(): String {
    return (delegate as BoundSqlQuery).sql
  }

  override fun valueAtNanos(playTime: Long, initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector {
    return (delegate as VectorFloatAnimSpec).valueAtNanos(playTime, initial, target, velocity)
  }

  override fun velocityAtNanos(playTime: Long, initial: AnimVector, target: AnimVector, velocity: AnimVector): AnimVector {
    return (delegate as VectorFloatAnimSpec).velocityAtNanos(playTime, initial, target, velocity)
  }

  fun appendPath(path: String) {
    // A null builder makes appendPath a no-op and makes build return null. The path is appended as
    // already encoded.
    val builder = delegate as Uri.Builder?
    builder?.appendEncodedPath(path)
  }

  fun build(): Uri? {
    val delegate = this.delegate as Uri.Builder? ?: return null
    return delegate.build()
  }

  fun animationAt(index: Int): FloatAnimSpec {
    // Type 6 returns the spring at that index. Type 7 returns its single spring for any index. Any
    // other type returns the delegate itself, and the index is ignored.
    return when (type) {
      6 -> (delegate as Array<FloatSpring>)[index]
      7 -> delegate as FloatSpring
      else -> delegate as FloatAnimSpec
    }
  }

  override fun onPostMessage(
    view: WebView,
    message: PostedWebMessage,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
    replyProxy: JsReplyProxy
  ) {
    val bridge = delegate as OmidMessageBridge
    val data = message.getData()
    try {
      // The message must be JSON with a string "method" and an object "data". Malformed input is
      // logged and dropped, not thrown.
      val json = JSONObject(data)
      val method = json.getString("method")
      val payload = json.getJSONObject("data")
      // Throws if the bridge has no router, before anything is dispatched.
      bridge.router!!
      JsMessageRouter.dispatch(method, payload)
    } catch (e: JSONException) {
      LogInstrumentation.e("OMIDLIB", "Error parsing JS message", e)
    }
  }

  override fun open(fileName: String): SqlConnection {
    val helper = delegate as DatabaseOpenHelper
    val databaseName = helper.databaseName
    // A helper with no database name means in-memory, and only ":memory:" is accepted. Otherwise
    // the full paths or their last segments must match: "/data/x/app.db" and "app.db" both end in
    // "app.db", so they pass.
    if (databaseName == null) {
      require(fileName == ":memory:") {
        "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
      }
    } else if (databaseName != fileName &&
      databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
    ) {
      throw IllegalArgumentException(
        "This driver is configured to open a database named '${helper.databaseName}' but '$fileName' was requested."
      )
    }
    // Wraps the helper's writable database in a connection.
    return androidx.sqlite.driver.a(helper.writableDatabase)
  }

  fun isSafeBrowsingEnabled(): Boolean {
    val settings = delegate as WebSettingsBoundaryInterface
    return settings.getSafeBrowsingEnabled()
  }

  fun setAlgorithmicDarkening(enabled: Boolean) {
    val settings = delegate as WebSettingsBoundaryInterface
    settings.setAlgorithmicDarkeningAllowed(enabled)
  }

  override fun isAvailable(): Boolean {
    return true
  }

  // Argument slot types: 1 long, 2 double, 3 string, 4 blob, 5 null; slot 0 is unused.
  override fun bindTo(statement: SqlStatementBinder) {
    val query = delegate as BoundSqlQuery
    val length = query.argTypes.size
    // Binding indices are 1-based, so the loop starts at 1. Type codes outside 1 to 5 are skipped,
    // leaving that slot unbound. A string or blob slot whose value is null throws.
    for (i in 1 until length) {
      when (query.argTypes[i]) {
        1 -> statement.bindLong(i, query.longArgs[i])
        2 -> statement.bindDouble(i, query.doubleArgs[i])
        3 -> statement.bindString(i, query.stringArgs[i]!!)
        4 -> statement.bindBlob(i, query.blobArgs[i]!!)
        5 -> statement.bindNull(i)
      }
    }
  }

  fun setForceDark2(value: Int) {
    val settings = delegate as WebSettingsBoundaryInterface
    settings.setForceDark(value)
  }

  /**
   * Always passes 2 as the force-dark behavior, whatever the caller wants.
   */
  fun setForceDarkBehavior2() {
    val settings = delegate as WebSettingsBoundaryInterface
    settings.setForceDarkBehavior(2)
  }

  override fun unregister() {}
}
