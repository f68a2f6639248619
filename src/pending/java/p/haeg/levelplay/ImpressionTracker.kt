/*
 * Hooks an impression-data listener into whichever mediation SDK is on the classpath, preferring
 * LevelPlay over IronSource, and turns each impression into a revenue event on an event bus.
 * createTracker builds an instance and attaches it. attachListener loads the manager and listener
 * classes by name, registers a dynamic proxy through the static add method, and then puts the
 * tracker in a process-wide queue. Only trackers found in that queue are returned; otherwise the
 * listener is removed again. release, called directly or when the scope's job completes, takes the
 * tracker out of the queue, calls the static remove method and clears every field.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject

class ImpressionTracker(
    private var config: BiddingConfig?,
    private var scope: CoroutineScope?
) {
    private var managerClass: Class<*>? = null
    private var listenerClass: Class<*>? = null
    private var listenerProxy: Any? = null

    /**
     * When the scope's job completes, whether normally, by cancellation or by failure, the tracker
     * releases itself, so the SDK listener does not outlive the scope.
     */
    init {
        scope?.coroutineContext?.get(Job.Key)?.invokeOnCompletion {
            SafeRunner.execute {
                release(this)
            }
        }
    }

    private fun isLevelPlayPresent(): Boolean {
        return ReflectionUtils.isClassAvailable("com.unity3d.mediation.LevelPlay") &&
                ReflectionUtils.isClassAvailable("com.unity3d.mediation.impression.LevelPlayImpressionDataListener") &&
                ReflectionUtils.isClassAvailable("com.unity3d.mediation.impression.LevelPlayImpressionData")
    }

    private fun isIronSourcePresent(): Boolean {
        return ReflectionUtils.isClassAvailable("com.ironsource.mediationsdk.IronSource") &&
                ReflectionUtils.isClassAvailable("com.ironsource.mediationsdk.impressionData.ImpressionDataListener") &&
                ReflectionUtils.isClassAvailable("com.ironsource.mediationsdk.impressionData.ImpressionData")
    }

    private fun clearFields() {
        config = null
        listenerProxy = null
        listenerClass = null
        managerClass = null
        scope = null
    }

    /**
     * The tracker joins the shared queue only when class lookup and proxy creation have all
     * succeeded; attachLevelPlay then uses that membership as its success test.
     */
    private fun registerIfReady() {
        if (managerClass != null && listenerClass != null && listenerProxy != null) {
            getQueue().add(this)
        }
    }

    private fun removeListener() {
        SafeRunner.execute {
            // Both add and remove are static methods, hence the null receiver. If the lookup or
            // the call throws, clearFields in this block is not reached.
            val removeMethod =
                managerClass?.getMethod("removeImpressionDataListener", listenerClass)
            removeMethod?.invoke(null, listenerProxy)
            clearFields()
        }
    }

    private fun attachLevelPlay(eventBus: EventBus?): ImpressionTracker? {
        return SafeRunner.execute {
            if (isLevelPlayPresent()) {
                // If the LevelPlay classes exist but attaching throws, IronSource is tried as the
                // fallback.
                try {
                    // LevelPlay SDK
                    attachListener(
                        "com.unity3d.mediation.LevelPlay",
                        "com.unity3d.mediation.impression.LevelPlayImpressionDataListener",
                        eventBus
                    )
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                    attachIronSource(eventBus)
                }
            } else {
                attachIronSource(eventBus)
            }
            // Queue membership, not the absence of exceptions, decides the result. For example,
            // with neither SDK present nothing is queued, so the listener fields are cleared and
            // null is returned.
            val exists = getQueue().contains(this)
            if (!exists) {
                removeListener()
                null
            } else {
                this
            }
        } as ImpressionTracker?
    }

    private fun attachIronSource(eventBus: EventBus?) {
        if (isIronSourcePresent()) {
            attachListener(
                "com.ironsource.mediationsdk.IronSource",
                "com.ironsource.mediationsdk.impressionData.ImpressionDataListener",
                eventBus
            )
        }
    }

    private fun attachListener(
        managerClassName: String,
        listenerClassName: String,
        eventBus: EventBus?
    ) {
        // Class.forName throws when a class is missing; on the LevelPlay path, the catch above
        // then switches to IronSource.
        managerClass = Class.forName(managerClassName)
        listenerClass = Class.forName(listenerClassName)
        val addMethod =
            managerClass?.getMethod("addImpressionDataListener", listenerClass)

        // The listener interface is implemented reflectively, as the SDK may be absent at compile time
        listenerProxy = Proxy.newProxyInstance(
            listenerClass?.classLoader,
            arrayOf(listenerClass!!),
        ) { proxy, method, args ->
            when (method.name) {
                "onImpressionSuccess" -> {
                    // Only the first argument is used, as the impression data object; every other
                    // proxied method apart from hashCode, equals and toString returns null.
                    val impressionData = args?.get(0)
                    extractRevenue(impressionData, eventBus)
                    null
                }

                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> (proxy === args?.get(0))
                "toString" -> "LevelPlayListener@${
                    Integer.toHexString(
                        System.identityHashCode(
                            proxy
                        )
                    )
                }"

                else -> null
            }
        }
        addMethod?.invoke(null, listenerProxy)
        registerIfReady()
    }

    private fun extractRevenue(
        impressionData: Any?,
        eventBus: EventBus?
    ): RefJsonConfigAdNetworksDetails? {
        return SafeRunner.execute {
            // Without revenue settings in the config, no event is posted and null is returned.
            val revenueData = config?.revenueData ?: return@execute null
            val revenueObject = revenueData.let {
                CidParser.parse(
                    impressionData, it.getMe(), it.getKeys(), it.getMd()
                )
            }

            // A null parse result skips the post, but revenueData is still returned.
            revenueObject?.let {
                val map = JSONObject()
                // Currency falls back to USD when the parsed object has none.
                map.put("currency", it.optString("currency", "USD"))
                map.put("revenue", it.optDouble("revenue"))
                map.put("precision", it.optString("precision"))
                map.put("lifetimeRevenue", it.optDouble("lifetimeRevenue"))
                eventBus?.post(EventType2.ON_REVENUE_EXTRACTED, map)
            }

            revenueData
        } as RefJsonConfigAdNetworksDetails?
    }

    companion object {
        /**
         * A concurrent queue shared by every instance in the process and created on first use; it
         * holds every tracker whose listener is currently attached.
         */
        private val trackerQueue = lazy { ConcurrentLinkedQueue<ImpressionTracker>() }
        private fun getQueue() = trackerQueue.value

        /**
         * A null tracker is ignored; the tracker leaves the queue before its SDK listener is
         * detached.
         */
        fun release(tracker: ImpressionTracker?) {
            tracker?.let {
                getQueue().remove(it)
                it.removeListener()
            }
        }

        fun createTracker(
            config: BiddingConfig?,
            scope: CoroutineScope?,
            eventBus: EventBus?
        ): ImpressionTracker? {
            // Returns null when no listener ended up registered, so callers only ever hold
            // attached trackers.
            val tracker = ImpressionTracker(config, scope)
            return tracker.attachLevelPlay(eventBus)
        }
    }
}
