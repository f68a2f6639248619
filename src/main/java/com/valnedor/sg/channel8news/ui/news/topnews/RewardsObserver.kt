/*
 * Copies cashback, coupon and survey figures and their links into the fragment's shared
 * RewardsDisplayState whenever a successful rewards result arrives. Errors are only logged. The
 * values come from the view model's current rewardsResult, and the received data only decides
 * whether an update happens.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.data.user.model.MeRewardsUserData
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.success
import timber.log.Timber

internal class RewardsObserver(private val model: TopLatestNewsViewModel) : Observer<Result<MeRewardsUserData>> {
    override fun onChanged(result: Result<MeRewardsUserData>) {
        if (result is Result.Success){
             // A Success with null data leaves the display state unchanged.
             result.data?.let { received ->
                 Timber.d("This is me rewards$received")
                 // If rewardsResult holds no success value, data is null and every field below
                 // takes its fallback.
                 val data = model.rewardsResult.value?.success()
                 // Missing figures fall back to zero and missing links to empty text, so the display
                 // state is always refreshed
                 TopLatestNewsFragment.RewardsDisplayState.cashbackEarned = data?.cashback_earned ?: 0.0
                 TopLatestNewsFragment.RewardsDisplayState.couponCount = data?.coupon_count ?: 0
                 TopLatestNewsFragment.RewardsDisplayState.surveyCount = data?.survey_count ?: 0

                 TopLatestNewsFragment.RewardsDisplayState.androidCoupons = data?.android_coupons.orEmpty()
                 TopLatestNewsFragment.RewardsDisplayState.androidProfileCashback = data?.android_profile_cashback.orEmpty()
                 TopLatestNewsFragment.RewardsDisplayState.androidSurvey = data?.android_survey.orEmpty()

             }
        }else if (result is Result.Error){
            // On Error the display state keeps its previous values.
            Timber.d("Error")
        }
    }
}
