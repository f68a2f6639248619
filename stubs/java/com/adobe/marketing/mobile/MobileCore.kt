// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core, not served):
// hands every dispatched event, action and lifecycle start to the log (tag "AdobeMobileCore"); sends nothing.
package com.adobe.marketing.mobile

import android.app.Application

object MobileCore {
    @JvmStatic var logLevel: LoggingMode = LoggingMode.ERROR

    @JvmStatic fun setApplication(app: Application) {}

    /**
     * This stub only logs the event, while the library dispatches it to registered extensions.
     */
    @JvmStatic fun dispatchEvent(event: Event) { android.util.Log.i("AdobeMobileCore", event.toString()) }

    @JvmStatic fun trackAction(action: String?, contextData: Map<String, String>?) =
        dispatchEvent(Event.Builder("Analytics Track", "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent")
            .setEventData(mapOf("action" to action, "contextdata" to contextData)).build())

    @JvmStatic fun updateConfiguration(config: Map<String, Any?>) {}

    @JvmStatic fun lifecycleStart(additionalContextData: Map<String, String>?) =
        dispatchEvent(Event.Builder("LifecycleResume", "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent")
            .setEventData(mapOf("action" to "start", "additionalcontextdata" to additionalContextData)).build())

    @JvmStatic fun lifecyclePause() =
        dispatchEvent(Event.Builder("LifecyclePause", "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent").setEventData(mapOf("action" to "pause")).build())

    /**
     * The completion is called at once, and no extension is registered.
     */
    @JvmStatic fun registerExtensions(list: List<Class<out Extension>>, completion: AdobeCallback<Any?>?) {
        completion?.call(null)
    }
}
