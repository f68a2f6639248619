/*
 * Reacts to rewards results by copying the current rewards figures into shared display state on
 * the news fragment and then redrawing the profile list. Errors are only logged, and loading
 * results are ignored.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.data.user.model.MeRewardsUserData
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.success
import com.valnedor.sg.channel8news.ui.news.topnews.TopLatestNewsFragment
import timber.log.Timber

class RewardsObserver(private val model: UserProfileViewModel, private val fragment: UserProfileFragment
) : Observer<Result<MeRewardsUserData?>> {

    override fun onChanged(result: Result<MeRewardsUserData?>) {
        if (result is Result.Success) {
            // A success carrying null data does nothing.
            result.data?.let{
                Timber.d("This is me rewards"+it)
                // Displayed values are taken from the view model's current result
                val successOrNull = model.meRewardsResult.value?.success()
                // Missing numbers fall back to zero, so a null success() gives 0.0 cashback and 0
                // coupon and survey counts.
                TopLatestNewsFragment.RewardsDisplayState.cashbackEarned = successOrNull?.cashback_earned?:0.0
                TopLatestNewsFragment.RewardsDisplayState.couponCount= successOrNull?.coupon_count?:0
                TopLatestNewsFragment.RewardsDisplayState.surveyCount= successOrNull?.survey_count?:0
                // These three fields are strings, and a null source becomes the text "null"
                // through toString.
                TopLatestNewsFragment.RewardsDisplayState.androidCoupons= successOrNull?.android_coupons.toString()
                TopLatestNewsFragment.RewardsDisplayState.androidProfileCashback= successOrNull?.android_profile_cashback.toString()
                TopLatestNewsFragment.RewardsDisplayState.androidSurvey = successOrNull?.android_survey.toString()
                // The adapter is refreshed so that rows reading the shared state pick up the new
                // values.
                fragment.userProfileAdapter.notifyDataSetChanged()
            }
        } else if (result is Result.Error) {
            Timber.d("This is me rewards error")
        }
    }
}
