/*
 * Groups bookmark entries, subscriptions and reminders; any of the three may be null, and unknown
 * JSON keys are ignored.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EightWorldData(
        val bookmarks: List<EightWorldStruct>?,
        val subscriptions: SubscriptionData?,
        val reminders : ReminderData?
)
