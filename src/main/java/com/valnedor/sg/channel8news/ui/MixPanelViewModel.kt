/*
 * Decides whether each analytics event is sent to Mixpanel now, held in a queue, or dropped, and
 * cuts its properties down to a whitelist from a fetched configuration before passing it to
 * AnalyticsManager. trackMixPanelEvents launches a coroutine that loads the configuration (under a
 * mutex) if needed, then classifies the event with isValidEvents or isValidSuperPropertyEvents.
 * Queued events wait in the EventQueue instance until a later event is classified TRIGGER;
 * filterAndTrigger then drains the queue before sending that event. Duplicate suppression keeps
 * the last article and page in the repository and the fast-launch flag in this object.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.DefaultMixpanelEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.FastLaunchEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.mixpanel.MixPanelEvent
import com.valnedor.sg.channel8news.content.repository.EventQueue
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.utils.getValueOrDefault
import com.valnedor.sg.channel8news.utils.lowercaseAllValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class MixPanelViewModel @Inject constructor(
    private val mixPanelRepository: MixPanelRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Set once a FastLaunchEvent passes the duplicate check, so later ones are skipped until an
     * event's shouldResetFast() clears it.
     */
    private var fastTriggered: Boolean = false
    /**
     * When true, the next ArticleReadEvent counts as a duplicate; isDuplicateEvent clears it after
     * any ArticleReadEvent.
     */
    private var isFromVideoPlayer: Boolean = false
    /**
     * Event name to section name to the allowed property keys; filterEvents reads the
     * setEventProps, setUserProps, unionUserProps and setSuperProps sections. Empty until a
     * configuration response is loaded.
     */
    private val eventAllProperties: HashMap<String, Map<String, List<Any>>> = HashMap()
    /**
     * Super property keys that filterSuperPropertyEvents lets through; must be non-empty for the
     * configuration to count as loaded.
     */
    private val parentSuperProperties: MutableList<String> = mutableListOf()
    /**
     * Lets only one coroutine at a time fetch and replace the configuration.
     */
    private val mixPanelConfigMutex = Mutex()
    /**
     * Names classified COHERENT, which are queued and later sent with no properties.
     */
    private val listOfFixedEvents: List<String> = listOf("create_alias")
    val mixPanelEventQueue = EventQueue.getInstance()

    fun setIsFromVideoPlayer(value: Boolean) {
        isFromVideoPlayer = value
    }

    fun reset() {
    }

    /** sends all queued events and trigger the current event to mixpanel **/
    private fun filterAndTrigger(eventName: String, defaultMixpanelEvent: DefaultMixpanelEvent) {
        // remove all items in mixpanel queue and send events to mixpanel
        while (mixPanelEventQueue.isNotEmpty()) {
            // Queued events go out ahead of the current one, each filtered against the
            // configuration held at drain time.
            val event = mixPanelEventQueue.poll()
            event?.let {
                // COHERENT events skip filtering and carry an empty property map.
                if (it.type == MixPanelAction.COHERENT) {
                    analyticsManager.trackMixPanelEvents(it.eventName, emptyMap())
                } else {
                    val (finalEventName, finalEventMap) = filterEventsByJson(it)
                    analyticsManager.trackMixPanelEvents(finalEventName, finalEventMap)
                }
            }
        }
        // The current event is wrapped as TRIGGER only to reuse the same filtering path as queued
        // events.
        val (finalEventName, finalEventMap) = filterEventsByJson(
            mixPanelEvent = MixPanelEvent(
                type = MixPanelAction.TRIGGER,
                eventName = eventName,
                defaultMixPanelEvent = defaultMixpanelEvent
            )
        )
        // sends current event to mixpanel
        analyticsManager.trackMixPanelEvents(finalEventName, finalEventMap)
    }

    // helper function to filter event properties based on json configuration
    // so that only whitelisted properties are sent
    private fun filterEvents(mixPanelEvent: MixPanelEvent): Pair<String, Map<String, Map<String, Any?>>> {
        // Any exception while building the maps yields the name with an empty map, so the event is
        // still sent but without properties.
        try {
            val eventName = mixPanelEvent.eventName
            val defaultMixpanelEvent = mixPanelEvent.defaultMixPanelEvent
            // A name missing from the configuration gets an empty map, so every section below
            // filters down to nothing.
            val propertiesInConfig = getValueOrDefault(
                eventAllProperties,
                eventName,
                mapOf()
            )
            // setEventProps
            val eventPropertyMapFromConfig = propertiesInConfig["setEventProps"] ?: listOf()
            val eventPropertyMap: Map<String, Any?> = defaultMixpanelEvent.eventProperties()
            // Example: setEventProps ["a"] with eventProperties {a=1, b=2} gives {a=1}; keys are
            // matched by equality against the configured list.
            val eventPropertyMapWhiteList: Map<String, Any?> =
                eventPropertyMap.filterKeys { it in eventPropertyMapFromConfig }
            // setUserProps
            val userPropertyMapFromConfig = propertiesInConfig["setUserProps"] ?: listOf()
            val userPropertyMap: Map<String, Any?> = defaultMixpanelEvent.userProperties()
            val userPropertyMapWhiteList: Map<String, Any?> =
                userPropertyMap.filterKeys { it in userPropertyMapFromConfig }
            // unionUserProps
            val unionUserPropertyMapFromConfig = propertiesInConfig["unionUserProps"] ?: listOf()
            val unionUserPropertyMap: Map<String, Any?> =
                defaultMixpanelEvent.unionUserProperties()
            val unionUserPropertyMapWhiteList: Map<String, Any?> =
                unionUserPropertyMap.filterKeys { it in unionUserPropertyMapFromConfig }
            // setSuperProps
            val superPropertyMapFromConfig = propertiesInConfig["setSuperProps"] ?: listOf()
            // Super property values are not taken from the event; the repository supplies them for
            // the configured keys, and the result goes through lowercaseAllValues.
            val addInSuperPropertyMap: Map<String, Any?> =
                mixPanelRepository.collectsEventsSuperKeys(
                    superPropertyMapFromConfig
                )
            val normalizedSuperPropertyMapWhiteList: Map<String, Any?> = lowercaseAllValues(addInSuperPropertyMap)
            return Pair(
                eventName, mapOf(
                    "setEventProps" to eventPropertyMapWhiteList,
                    "setUserProps" to userPropertyMapWhiteList,
                    "unionUserProps" to unionUserPropertyMapWhiteList,
                    "setSuperProps" to normalizedSuperPropertyMapWhiteList
                )
            )
        }catch (e: Exception){
            return Pair(mixPanelEvent.eventName, emptyMap())
        }
    }


    // helper function to filter event properties based on json configuration
    private fun filterEventsByJson(
        mixPanelEvent: MixPanelEvent
    ): Pair<String, Map<String, Map<String, Any?>>> {
        // super property events are filtered separately from other events
        val isSuperProperty = mixPanelEvent.eventName == "8world_super_props"
        return if (isSuperProperty) filterSuperPropertyEvents(mixPanelEvent) else filterEvents(
            mixPanelEvent
        )
    }

    //helper function to filter super properties
    private fun filterSuperPropertyEvents(mixPanelEvent: MixPanelEvent): Pair<String, Map<String, Map<String, Any?>>> {
        try {
            val eventName = mixPanelEvent.eventName
            val superPropertyMap: Map<String, Any?> =
                mixPanelEvent.defaultMixPanelEvent.superProperties()
            // Only keys listed in parentSuperProperties survive; if that list is empty the section
            // is empty.
            val superPropertyWhiteListMap: Map<String, Any?> =
                superPropertyMap.filterKeys { it in parentSuperProperties }
            return Pair(
                eventName, mapOf(
                    "setSuperProps" to superPropertyWhiteListMap
                )
            )
        }catch (e: Exception){
            return Pair(mixPanelEvent.eventName, emptyMap())
        }
    }

    private fun isMixPanelConfigLoaded(): Boolean {
        // Both parts must be non-empty, so a response with events but no super properties is
        // treated as unloaded and fetched again on the next call.
        return eventAllProperties.isNotEmpty() && parentSuperProperties.isNotEmpty()
    }

    private suspend fun initEventPropertiesConfiguration(isForcedRefresh: Boolean = false) {
        // The check outside the lock avoids locking once loaded; the repeated check inside stops
        // coroutines that waited on the mutex from fetching again after the first one finished.
        if (isForcedRefresh || !isMixPanelConfigLoaded())
            mixPanelConfigMutex.withLock {
                if (
                    isForcedRefresh || !isMixPanelConfigLoaded()
                ) {
                    // A null response leaves both holders cleared, so the configuration stays
                    // unloaded and the next event retries the fetch.
                    val response = mixPanelRepository.getMixPanelResponse(isForcedRefresh)
                    eventAllProperties.clear()
                    response?.events?.let { eventAllProperties.putAll(it) }
                    parentSuperProperties.clear()
                    parentSuperProperties.addAll(response?.superProperty
                        ?: listOf())
                }
            }
    }

    /**
     * Returns true when the event repeats the last one of its kind and records it otherwise; it
     * changes state, so it should run exactly once per event.
     */
    private fun isDuplicateEvent(event: DefaultMixpanelEvent): Boolean {
        val isDuplicate: Boolean = when (event) {
            is ArticleReadEvent -> {
                val isDuplicate =
                    event.articleId == mixPanelRepository.getPreviousArticleId() || isFromVideoPlayer
                if (!isDuplicate) {
                    mixPanelRepository.setPreviousArticleId(event.articleId)
                }
                // The flag is one-shot: any article event consumes it, duplicate or not.
                isFromVideoPlayer = false
                isDuplicate
            }

            is PageLoadEvent -> {
                val isDuplicate = event.pageName == mixPanelRepository.getPreviousPageName()
                if (!isDuplicate) {
                    mixPanelRepository.setPreviousPageName(event.pageName)
                }
                isDuplicate
            }

            is FastLaunchEvent -> {
                val isDuplicate = fastTriggered
                fastTriggered = true
                isDuplicate
            }

            else -> false
        }

        // The event may then ask for stored state to be cleared; an emptied previous id or page
        // name lets the next event of that kind through.
        event.apply {
            if (shouldResetArticle()) mixPanelRepository.setPreviousArticleId("")
            if (shouldResetPage()) mixPanelRepository.setPreviousPageName("")
            if (shouldResetFast()) fastTriggered = false
        }

        return isDuplicate
    }

    /**
     * Every key is synced with no whitelist applied, and null values are stored as empty strings.
     */
    private fun syncSuperProperty(superPropertyMap: Map<String, Any?>) {
        for ((key, value) in superPropertyMap) {
            mixPanelRepository.syncSuperProperty(
                key,
                value ?: ""
            )
        }
    }

    /**
     * Passes true so the loaded check is skipped and the held configuration is replaced by the new
     * response.
     */
    fun forceFetchMixpanelConfig() {
        viewModelScope.launch {
            initEventPropertiesConfiguration(true)
        }
    }

    fun getMixPanelIds() = mixPanelRepository.getMixPanelIds()

    suspend fun isValidEvents(
        event: DefaultMixpanelEvent
    ): MixPanelAction {
        val eventName = event.eventName
        initEventPropertiesConfiguration()
        // isDuplicateEvent runs first and always, so its state updates even for events skipped
        // here. While the configuration is empty unknown names are not skipped; once loaded, names
        // missing from it are.
        return if (isDuplicateEvent(event) || (eventAllProperties.isNotEmpty() && !eventAllProperties.containsKey(eventName))) {
            MixPanelAction.SKIP
        } else {
            // create_alias becomes COHERENT only when the configuration is empty or lists it,
            // since a loaded configuration without it returns SKIP above.
            if (listOfFixedEvents.contains(eventName))
                MixPanelAction.COHERENT
            else {
                // Example: a listed event with ids unavailable gives QUEUE; once the repository
                // reports ids available the same event gives TRIGGER.
                if (eventAllProperties.isEmpty() || mixPanelRepository.areIdsNotAvailable()) // check mixpanel ids not available and queue by default
                    MixPanelAction.QUEUE
                else if (eventAllProperties.containsKey(eventName)) {
                    MixPanelAction.TRIGGER
                } else
                    MixPanelAction.NONE
            }
        }
    }

    suspend fun isValidSuperPropertyEvents(): MixPanelAction {
        initEventPropertiesConfiguration()
        // Super property events wait in the queue until the whitelist is loaded and ids are
        // available.
        return if (parentSuperProperties.isEmpty() || mixPanelRepository.areIdsNotAvailable()) {
            MixPanelAction.QUEUE
        } else MixPanelAction.TRIGGER
    }

    fun recallAliasIdentity() {
        // Sent straight to AnalyticsManager, bypassing configuration, duplicate checks and the
        // queue.
        analyticsManager.trackMixPanelEvents("re_call_alias", emptyMap())
    }

    fun trackMixPanelEvents(mixpanelEvent: DefaultMixpanelEvent) {
        // Each call runs in its own coroutine in viewModelScope, so calls can interleave while the
        // configuration load suspends.
        viewModelScope.launch {
            // check for valid event name post configuring
            val action = when (mixpanelEvent.eventName) {
                "8world_super_props" -> {
                    isValidSuperPropertyEvents()
                }

                else -> {
                    isValidEvents(
                        event = mixpanelEvent
                    )
                }
            }
            // COHERENT events are queued rather than sent, so they leave only with the next
            // TRIGGER; SKIP and NONE drop the event.
            when (action) {
                // queued events wait until configuration and mixpanel ids are ready; valid events are triggered right away
                MixPanelAction.QUEUE, MixPanelAction.COHERENT -> mixPanelEventQueue.add(
                    MixPanelEvent(
                        type = action,
                        eventName = mixpanelEvent.eventName,
                        defaultMixPanelEvent = mixpanelEvent
                    )
                )

                MixPanelAction.TRIGGER -> filterAndTrigger(
                    eventName = mixpanelEvent.eventName,
                    defaultMixpanelEvent = mixpanelEvent
                )

                else -> {}
            }
        }
    }

    fun registerSuperProperty(mixpanelEvent: DefaultMixpanelEvent){
        // Super properties are stored in the repository before classification, so they are kept
        // even when the event is queued or filtered.
        syncSuperProperty(mixpanelEvent.superProperties())
        trackMixPanelEvents(mixpanelEvent)
    }
}
