/*
 * Models the JSON body of a subscriptions response for Gson: an optional subscriptions object
 * holding six optional lists of subscription items. The nested lists are vars so the list
 * extension can build an empty instance and fill one list after construction.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class MeConnectSubscriptionResponse(
    @SerializedName("subscriptions") val subscriptions: MeConnectSubscription? = null
) {

    /**
     * Every parameter has a default, so a no-arg constructor exists; Gson uses it, and keys absent
     * from the JSON stay null.
     */
    data class MeConnectSubscription(
        @SerializedName("topics") var topics: List<SubscriptionItem>? = null,
        @SerializedName("authors") var authors: List<SubscriptionItem>? = null,
        @SerializedName("categories") var categories: List<SubscriptionItem>? = null,
        @SerializedName("correspondents") var correspondents: List<SubscriptionItem>? = null,
        @SerializedName("special_reports") var specialReports: List<SubscriptionItem>? = null,
        @SerializedName("ca_programs") var caPrograms: List<SubscriptionItem>? = null
    ) {
        /**
         * name has no default, so no no-arg constructor is generated and Gson creates items
         * without running the constructor; the empty-string defaults for uuid and entityId then
         * apply only to items built in code.
         */
        data class SubscriptionItem(
            @SerializedName("uuid") val uuid: String = "",
            @SerializedName("entity_id") val entityId: String = "",
            @SerializedName("isDeleted") val isDeleted: Boolean? = null,
            @SerializedName("createdDate") val createdDate: String? = null,
            @SerializedName("modifiedDate") val modifiedDate: String? = null,
            @SerializedName("name") val name: String?
        )
    }
}
