/*
 * Asks the view model's subscription repository to fetch subscription data, within a coroutine.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

class FetchSubscriptionDataAction (private val viewModel: NavigationViewModel){
    suspend operator fun invoke() {
        viewModel.subscriptionRepository.fetchSubscriptionData()
    }
}
