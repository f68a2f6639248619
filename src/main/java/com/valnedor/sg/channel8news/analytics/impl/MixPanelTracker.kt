/*
 * Sends analytics to Mixpanel and links the Mixpanel identity with the app's user id, the SSO
 * profile id and the Airship channel. Work runs as coroutines on the IO scope, and each new job
 * first joins the one launched before it, so alias creation from the constructor and later
 * tracking calls run one after another in launch order. createAlias registers super properties,
 * identifies and aliases the user, updates people properties and pushes the distinct id to
 * Airship. Tracking calls split an event map into people, union, super and event properties.
 */
package com.valnedor.sg.channel8news.analytics.impl

import android.content.Context
import com.google.gson.Gson
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.mixpanel.createEmptyEvent
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.EventQueue
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.ui.MixPanelAction
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.sanitizeMixpanelValues
import com.valnedor.sg.channel8news.utils.toJSONArray
import com.valnedor.sg.channel8news.utils.toJSONObject
import com.valnedor.sg.channel8news.utils.toList
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.sessionreplay.MPSessionReplay
import com.mixpanel.android.util.MPLog
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class MixPanelTracker @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val uAirship: UAirship,
    private val mixpanelAPI: MixpanelAPI,
    private val mixPanelRepository: MixPanelRepository,
    private val authenticationRepository: AuthenticationRepository
) : Tracker {
    /**
     * Tail of the job chain. It is read and replaced only inside synchronized(this), so two
     * callers can't both join the same predecessor and run side by side.
     */
    private var currJob: Job? = null
    /**
     * The SupervisorJob keeps one failed job from cancelling the scope, and join on a failed job
     * returns normally, so the chain carries on after an error.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds a create_alias event when createAlias cannot finish for lack of a uid or a channel id.
     */
    private val mixPanelEventQueue = EventQueue.getInstance()

    init {
        // Turn off Mixpanel SDK logging
        MPConfig.DEBUG = false
        MPLog.setLevel(Int.MAX_VALUE)

        // Waits for the previously started job, if still active, before running this one, so
        // alias creation is queued behind earlier work.
        synchronized(this) {
            val prevJob = currJob
            currJob = scope.launch {
                prevJob?.join()
                createAlias()
            }
        }
    }

    private suspend fun createAlias() {
        val mixPanelId = authenticationRepository.getSsoProfileId()
        val meId = SharedPreferenceUtils.getString("uid")

        if (!isMixPanelSDKEnabled()) return

        // Without a stored uid or an Airship channel id, no identity work is done: a create_alias
        // event is queued instead and nothing is registered.
        if (meId.isEmpty() || !uAirship.channel.id.isNotNullOrEmpty()) {
            mixPanelEventQueue.add(
                "create_alias".createEmptyEvent(
                    MixPanelAction.COHERENT
                )
            )
            return
        }
        val props = mapOf(
            "me_id" to meId,
            "valnedor_product" to "8world"
        )
        mixpanelAPI.registerSuperProperties(toJSONObject(props))


        // Runs after me_id and valnedor_product are registered, so the repository's keys are
        // added to those.
        val superNeedKeys = mixPanelRepository.filteredParentsSuperKeys()
        registerSuperProperty(sanitizeMixpanelValues(superNeedKeys))

        // With no SSO id, the current distinct id is aliased to the uid and then identified as it
        // is. With an SSO id, the repository's unique id is identified first and then aliased to
        // the SSO id.
        if (mixPanelId.isNullOrBlank()) {
            mixpanelAPI.alias(mixpanelAPI.distinctId, meId)
            val distinctId = mixpanelAPI.distinctId
            identifyUser(distinctId)
        } else {
            val id = mixPanelRepository.getMixPanelUniqueUserId()
            identifyUser(id)
            mixpanelAPI.alias(id, mixPanelId)
        }

        if (uAirship.channel.id.isNotNullOrEmpty()) {
            mixpanelAPI.people.set(
                toJSONObject(
                    mapOf(
                        "\$android_urban_airship_channel_id" to uAirship.channel.id
                            .toString()
                    )
                )
            )
        }

        // Adds the product touchpoint values to the people list property; union keeps values that
        // are already present.
        mixpanelAPI.people.union(
            "valnedor_products_touchpoint",
            toJSONArray(MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT)
        )

        // Runs last so Airship receives the distinct id after identify has set it.
        syncMixpanelIdToAirship()
    }

    private fun identifyUser(newId: String) {
        mixpanelAPI.identify(newId, true)

        // Session replay is identified only when both the Mixpanel and the replay configs are on;
        // a null replay instance is skipped.
        if (isMixPanelSDKEnabled() && isSDKConfigEnabled(
                context,
                SDKConfigType.MIXPANEL_REPLAY_SESSION
            )
        ) MPSessionReplay.getInstance()?.identify(newId)
    }

    private fun isMixPanelSDKEnabled() =
        isSDKConfigEnabled(context, SDKConfigType.MIX_PANEL)

    /**
     * Same as createAlias, used for the re_call_alias event name.
     */
    private suspend fun reCallIdentifyAlias() = createAlias()

    /**
     * An empty map does nothing. With no super properties yet, the properties are registered as
     * they are; when tracking is opted out, they are dropped.
     */
    private fun registerSuperProperty(superProperty: Map<String, Any?> = emptyMap()) {
        if (superProperty.isNotEmpty()) {
            val properties = toJSONObject(superProperty)
            val given = mixpanelAPI.superProperties

            // Existing super properties are merged with the new ones, and the new ones win on
            // clashing keys: existing {a:1, b:2} plus new {b:3} registers {a:1, b:3}.
            if (given.keys().hasNext()) {
                if (!mixpanelAPI.hasOptedOutTracking()) {
                    // Merge into the current super properties, then register the result
                    synchronized(mixpanelAPI) {
                        val propCache = given

                        // The merge writes into this copy, not into the object returned by
                        // superProperties. A JSONException while copying stops the update.
                        val copy = JSONObject()
                        try {
                            val iter = propCache.keys()
                            while (iter.hasNext()) {
                                val k = iter.next()
                                copy.put(k, propCache.get(k))
                            }
                        } catch (e: JSONException) {
                            MPLog.e(
                                "MixpanelAPI.PIdentity",
                                "Can't copy from one JSONObject to another",
                                e
                            )
                            return
                        }

                        val firstMergedSuperPropertiesWithProfileSuperProperties =
                            mergeJsonObjects(properties, copy)

                        if (null == firstMergedSuperPropertiesWithProfileSuperProperties) {
                            MPLog.w(
                                "MixpanelAPI.PIdentity",
                                "An update to Mixpanel's super properties returned null, and will have no effect."
                            )
                        } else {
                            mixpanelAPI.registerSuperProperties(firstMergedSuperPropertiesWithProfileSuperProperties)
                        }
                    }
                }
            } else mixpanelAPI.registerSuperProperties(properties)
        }
    }

    /**
     * Writes every key of newJsonObject into profileSuperProperties, overwriting equal keys, and
     * returns that same mutated object.
     */
    private fun mergeJsonObjects(
        newJsonObject: JSONObject,
        profileSuperProperties: JSONObject
    ): JSONObject? {
        val iterator = newJsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = newJsonObject[key]
            profileSuperProperties.put(key, value)
        }

        return profileSuperProperties
    }

    private fun setPeopleProperty(userProperty: Map<String, Any?> = emptyMap()) {
        if (userProperty.isNotEmpty())
            mixpanelAPI.people.set(toJSONObject(userProperty))
    }

    /**
     * Each entry becomes one union call: the key names the people list property, and the value is
     * turned into a list and then a JSON array.
     */
    private fun unionPeopleProperty(unionUserProperty: Map<String, Any?> = emptyMap()) {
        if (unionUserProperty.isNotEmpty())
            unionUserProperty.forEach {
                mixpanelAPI.people.union(it.key, toJSONArray(it.value.toList(), gson))
            }
    }

    /**
     * Removing before adding leaves the identifier holding only the current distinct id; apply
     * commits both edits.
     */
    private fun syncMixpanelIdToAirship() {
        // Attach the Mixpanel distinct id to Airship's associated identifiers
        val customEventsExtender =
            UAirship.shared().analytics.editAssociatedIdentifiers()
        val id = mixpanelAPI.distinctId
        customEventsExtender.removeIdentifier("mixpanel_distinct_id")
        customEventsExtender.addIdentifier("mixpanel_distinct_id", id)
        customEventsExtender.apply()
    }

    /**
     * An empty map tracks no event at all, so an event needs at least one property.
     */
    private fun trackEventProperty(eventName: String, eventMap: Map<String, Any?>) {
        if (eventMap.isNotEmpty())
            mixpanelAPI.track(eventName, toJSONObject(eventMap, gson))
    }

    /**
     * Applies up to four optional sections in a fixed order: people set, people union, super
     * properties, then the event. Super properties are registered before track, so they are
     * attached to this same event. Each section is sanitized first.
     */
    internal fun triggerMixPanelProperty(eventName: String, eventMap: Map<String, Map<String, Any?>>) {

        eventMap["setUserProps"]?.let {
            setPeopleProperty(sanitizeMixpanelValues(it))
        }

        eventMap["unionUserProps"]?.let {
            unionPeopleProperty(sanitizeMixpanelValues(it))
        }

        eventMap["setSuperProps"]?.let {
            registerSuperProperty(sanitizeMixpanelValues(it))
        }

        eventMap["setEventProps"]?.let {
            trackEventProperty(eventName, sanitizeMixpanelValues(it))
        }
    }

    override fun trackMixPanelEvents(
        eventName: String,
        eventMap: Map<String, Map<String, Any?>>
    ) {
        // When the Mixpanel config is off, the call returns without queuing any job.
        if (!isMixPanelSDKEnabled()) return

        synchronized(this) {
            val prevJob = currJob
            currJob = scope.launch {
                prevJob?.join()
                // re_call_alias and create_alias both rerun createAlias and ignore eventMap; any
                // other name goes to triggerMixPanelProperty.
                when (eventName) {
                    "re_call_alias" -> reCallIdentifyAlias()

                    "create_alias" -> createAlias()

                    else -> triggerMixPanelProperty(eventName, eventMap)
                }
            }
        }
    }
}
