/*
 * Picks the menu flow for a subscription. When the user is signed in, it looks up the subscribed
 * categories by UUID and maps them in index order. Otherwise it emits a single empty list.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.ui.main.navigation.model.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CategoriesFlatMapLatest(
    private val isAuthenticated: Boolean,
    private val repository: NavigationRepository
) : (SubscriptionData?) -> Flow<List<NavigationMenu>> {

    override fun invoke(subscription: SubscriptionData?): Flow<List<NavigationMenu>> {
        // All three checks must pass; a null or empty category list, or a signed-out user, skips
        // the database query entirely.
        return if (subscription != null && !subscription.categories.isNullOrEmpty() && isAuthenticated) {
            CategoriesMapFlow1(
                repository.navigationMenuDao.getNavigationMenuListByUUIds(subscription.categories),
                repository
            )
        } else {
            // Emits once and completes, so collectors get an empty menu instead of waiting.
            flow { emit(DEFAULT_LIST) }
        }
    }

    // Forwards everything from the flow chosen for the subscription to the collector.
    suspend fun emitTo(collector: FlowCollector<List<NavigationMenu>>, subscription: SubscriptionData?) {
        collector.emitAll(invoke(subscription))
    }

    private val DEFAULT_LIST = emptyList<NavigationMenu>()

}
