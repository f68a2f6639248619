/*
 * Wraps a list of impressions that Gson maps to and from the JSON key impressions.
 */
package com.altetra.cxensesdk.model

import com.google.gson.annotations.SerializedName

class WidgetVisibilityReport(
    @SerializedName("impressions")
    val impressions: List<Impression>
)
