/*
 * Wraps a flat list of subscription items in a new MeConnectSubscription, placing the list in the
 * one field that matches the given SubscriptionType and leaving the other lists null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.valnedor.sg.channel8news.content.model.SubscriptionType

fun List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>.toMeConnectSubscription(
    type: SubscriptionType
): MeConnectSubscriptionResponse.MeConnectSubscription {
    val subscription = MeConnectSubscriptionResponse.MeConnectSubscription()
        // apply returns the subscription itself, so each branch yields the same object with one
        // list set; authors and specialReports are never filled here.
        return when(type){
            // The label is needed because inside apply the plain this is the new subscription, not
            // the receiver list.
            SubscriptionType.Category -> { subscription.apply {
                categories = this@toMeConnectSubscription
            } }
            // Topic and Source share the topics list, so a Source list of two items comes back as
            // topics holding those two items.
            SubscriptionType.Topic, SubscriptionType.Source -> { subscription.apply {
                topics =  this@toMeConnectSubscription
            } }
            SubscriptionType.Author -> { subscription.apply {
                correspondents = this@toMeConnectSubscription
            } }
            SubscriptionType.Drama -> { subscription.apply {
                caPrograms = this@toMeConnectSubscription
            } }
        }
}
