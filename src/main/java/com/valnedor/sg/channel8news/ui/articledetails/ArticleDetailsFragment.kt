/*
 * Inflates the article layout and, once its view exists, wires the view model's ad, previous-page
 * and video streams to their observers and a handler. Each observer and the handler is given the
 * view model and this fragment, except the page-name observer, which is passed as the object
 * itself. All of them are tied to the view's lifecycle, so they stop when the view goes, not when
 * the fragment does. The show and hide methods look up the ad views in the current view, so they
 * must run while that view exists.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.ImuAdvertisement
import com.valnedor.sg.channel8news.domain.model.LeaderboardAdvertisement
import com.valnedor.sg.channel8news.ui.custom.view.ImuAdView
import com.valnedor.sg.channel8news.ui.custom.view.LeaderboardAdView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Koin generation's article screen, written from its observers and handlers: its view
 * model, the article's IMU and leaderboard ads and its videos, which they show and play.
 */
open class ArticleDetailsFragment : Fragment() {
    /**
     * Koin resolves the view model on first read. The property is open to subclasses, which
     * register their own observers against the same instance.
     */
    val viewModel: ArticleDetailsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_article_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.imuAdvertisement.observe(viewLifecycleOwner, ArticleDetailsFragmentImuAdObserver(viewModel, this))
        viewModel.leaderboardAdvertisement.observe(viewLifecycleOwner, ArticleDetailsFragmentLeaderboardAdObserver(viewModel, this))
        viewModel.previousPageName.observe(viewLifecycleOwner, ArticleDetailsFragmentPageNameObserver)
        val videoHandler = ArticleDetailsFragmentVideoHandler(viewModel, this)
        // When contentIfNotHandled gives null, the handler is not called.
        viewModel.videoEvent.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let(videoHandler) }
    }

    /** Shows the IMU ad (of the article at [webUrl]). */
    fun showImuAd(advertisement: ImuAdvertisement, webUrl: String? = null) {
        // requireView throws once the view is gone. The ad unit id is set before the view is made
        // visible.
        requireView().findViewById<ImuAdView>(R.id.articleImuAdView).apply {
            adUnitId = advertisement.adUnitId
            visibility = View.VISIBLE
        }
    }

    fun hideImuAd() {
        requireView().findViewById<View>(R.id.articleImuAdView).visibility = View.GONE
    }

    fun showLeaderboardAd(advertisement: LeaderboardAdvertisement) {
        requireView().findViewById<LeaderboardAdView>(R.id.articleLeaderboardAdView).apply {
            adUnitId = advertisement.adUnitId
            visibility = View.VISIBLE
        }
    }

    fun hideLeaderboardAd() {
        requireView().findViewById<View>(R.id.articleLeaderboardAdView).visibility = View.GONE
    }
}
