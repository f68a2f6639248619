/*
 * Fetches and updates subscription settings through the SSO web service. Each call runs on the IO
 * dispatcher and goes through the SSO auth mediator's getSSOResult. Fetched data is mapped and
 * stored on the shared AppManager, which the getter and both flow accessors read, so observers see
 * a fetch only through AppManager.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.auth.SSOAuthMediator
import com.valnedor.sg.channel8news.content.mapper.toSubscriptionData
import com.valnedor.sg.channel8news.content.network.SSOWebService
import com.valnedor.sg.channel8news.content.network.request.MeConnectSubscriptionWrapper
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.SimpleResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class SubscriptionRepository @Inject constructor(
    val ssoWebService: SSOWebService,
    private val appManager: AppManager,
    private val ssoAuthMediator: SSOAuthMediator
) {

    suspend fun fetchSubscriptionData() = withContext(Dispatchers.IO) {
        val result = ssoAuthMediator.getSSOResult {
            ssoWebService.getSubscriptions()
        }
        // A result with no available data stores null, which clears any earlier subscription data
        // rather than keeping it.
        appManager.subscriptionData = result.availableData?.toSubscriptionData()
    }

    fun getSubscriptionData(): SubscriptionData? = appManager.subscriptionData

    fun getSubscriptionDataFlow(): Flow<SubscriptionData?> = appManager.subscriptionDataFlow

    /**
     * This property returns the same flow. The JvmName is needed because the default getter name
     * would clash with getSubscriptionDataFlow on the JVM.
     */
    val subscriptionDataFlow: Flow<SubscriptionData?> @JvmName("subscriptionDataFlow") get() = getSubscriptionDataFlow()

    suspend fun updateSubscriptionData(data: MeConnectSubscriptionResponse.MeConnectSubscription) =
        withContext(Dispatchers.IO) {
            val result = ssoAuthMediator.getSSOResult {
                // The single subscription is wrapped twice, first in a response and then in a
                // request wrapper, to form the update call's body.
                ssoWebService.updateSubscriptions(
                    MeConnectSubscriptionWrapper(
                        MeConnectSubscriptionResponse(
                            data
                        )
                    )
                )
            }
            // This local shadows the parameter of the same name.
            val data = result.availableData
            // When the mediator yields no data, the caller gets an empty SimpleResponse, so this
            // method never returns null.
            data ?: SimpleResponse()
        }

}
