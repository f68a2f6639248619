// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core, not served):
// keeps every event, action, state and configuration update in memory where tests can read them.
package com.adobe.marketing.mobile

import android.app.Application

object MobileCore {
    @JvmStatic var application: Application? = null
        private set
    @JvmStatic var logLevel: LoggingMode = LoggingMode.ERROR
    @JvmStatic val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
    @JvmStatic val configuration: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
    @JvmStatic val extensions: MutableList<Class<out Extension>> = mutableListOf()
    @JvmStatic var lifecycleRunning = false
        private set

    @JvmStatic fun setApplication(app: Application) { application = app }

    @JvmStatic fun dispatchEvent(event: Event) {
        events.add(event)
        if (event.type == "com.adobe.eventType.configuration") {
            event.eventData?.forEach { (k, v) -> if (v != null) configuration[k] = v }
        }
    }

    @JvmStatic fun trackAction(action: String?, contextData: Map<String, String>?) =
        dispatchEvent(Event.Builder("Analytics Track", "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent")
            .setEventData(mapOf("action" to action, "contextdata" to contextData)).build())

    @JvmStatic fun trackState(state: String?, contextData: Map<String, String>?) =
        dispatchEvent(Event.Builder("Analytics Track", "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent")
            .setEventData(mapOf("state" to state, "contextdata" to contextData)).build())

    @JvmStatic fun updateConfiguration(config: Map<String, Any?>) {
        config.forEach { (k, v) -> if (v != null) configuration[k] = v }
    }

    @JvmStatic fun lifecycleStart(additionalContextData: Map<String, String>?) {
        lifecycleRunning = true
        dispatchEvent(Event.Builder("LifecycleResume", "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent")
            .setEventData(mapOf("action" to "start", "additionalcontextdata" to additionalContextData)).build())
    }

    @JvmStatic fun lifecyclePause() {
        lifecycleRunning = false
        dispatchEvent(Event.Builder("LifecyclePause", "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent").setEventData(mapOf("action" to "pause")).build())
    }

    @JvmStatic fun registerExtensions(list: List<Class<out Extension>>, completion: AdobeCallback<Any?>?) {
        list.forEach { if (it !in extensions) extensions.add(it) }
        completion?.call(null)
    }
}
