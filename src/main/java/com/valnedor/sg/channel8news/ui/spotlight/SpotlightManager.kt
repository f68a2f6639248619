/*
 * Runs one app-wide spotlight onboarding tour. A fragment first calls initialize to register
 * itself, then adds overlay targets keyed by index, then starts the tour once the expected number
 * of targets has been added. Targets are kept one per index and sorted before they are handed to
 * the Spotlight builder. The fragment and view model are held weakly, and clearReferences drops
 * them and ends any active tour. Each target logs an analytics event when it starts and saves its
 * index to shared preferences when it ends.
 */
package com.valnedor.sg.channel8news.ui.spotlight

import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.AppOnboarding
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.MixPanelViewModel
import com.valnedor.sg.channel8news.ui.spotlight.shape.Shape
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpotlightManager @Inject constructor(
) {
    /**
     * Set only by triggerSpotlight; null before that and after clearIfActive.
     */
    var spotlight: Spotlight? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var mixPanelViewModelRef: WeakReference<MixPanelViewModel>? = null
    private var spotlightListener: OnSpotlightListener? = null
    /**
     * Kept in insertion order until triggerSpotlight sorts it by index.
     */
    private val targets: MutableList<TargetSpot> = mutableListOf()

    private fun trackMixPanelEvent(index: Int) {
        // The index picks an overlay key enum entry by position, so it must be below that enum's
        // entry count or this throws.
        mixPanelViewModelRef?.get()?.trackMixPanelEvents(
            AppOnboarding(
                "app_onboarding_overlay",
                MixPanelKeys.AppOnboardingOverlay.entries[index].label
            )
        )
    }

    fun addTarget(overLayView: View, anchor: View, shape: Shape, clickableViewId: Int, index: Int) {
        val target = TargetSpot.Builder()
            .setAnchor(anchor)
            .setShape(shape)
            .setOverlay(overLayView)
            .setOnTargetListener(object : OnTargetListener {
                override fun onStarted() {
                    trackMixPanelEvent(index)
                }

                override fun onEnded() {
                    // Every target writes the same key, so the index of the last ended target is
                    // what remains stored.
                    SharedPreferenceUtils.saveInt("new_on_boarding_index", index)
                }
            })
            .setTargetIndex(index)
            .build()
        // Replacing by index keeps one target per index: re-adding index 2 when indices 0 to 2
        // exist keeps the size at 3.
        val position = targets.indexOfFirst { it.index == index }
        if (position >= 0) {
            targets[position] = target
        } else {
            targets.add(target)
        }

        overLayView.isClickable = true // Make sure it's clickable
        overLayView.isFocusable = true // Make sure it's focusable
        // A tap anywhere on the overlay advances the tour.
        overLayView.setOnClickListener { _ ->
            this.next() // This will move to the next target spot spotlight
        }
    }

    fun initialize(
        fragment: Fragment,
        spotlightListener: OnSpotlightListener? = null,
        mixPanelViewModel: MixPanelViewModel
    ) {
        fragmentRef = WeakReference(fragment)
        this.spotlightListener = spotlightListener
        mixPanelViewModelRef = WeakReference(mixPanelViewModel)
    }

    /**
     * Fires only on an exact match, e.g. expected 3 starts the tour when the third distinct index
     * is added; duplicates never raise the count.
     */
    fun triggerIfTargetsReady(expectedTargetCount: Int) {
        if(targetSize() == expectedTargetCount){
            triggerSpotlight()
        }
    }

    fun triggerSpotlight() {
        if (targets.isEmpty()) return

        // Returns quietly if the fragment was collected or is not attached to an activity.
        val activity = fragmentRef?.get()?.activity ?: return
        if (targets.size > 1) {
            targets.sortBy { it.index }
        }
        // The listener is optional and is attached only when present.
        spotlight = Spotlight.Builder(activity)
                .setTargets(targets.toList())
                .setBackgroundColorRes(R.color.spotlightBackground)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .apply { spotlightListener?.let { setOnSpotlightListener(it) } }.build()
        spotlight?.start()
    }

    fun clearTargets() {
        targets.clear()
    }
    /**
     * With no targets this returns early, so the tour is not finished and the spotlight is not
     * cleared.
     */
    fun clearIfActive() {
        if (targets.isEmpty()) return
        clearTargets()
        finish()
        spotlight = null
    }
    fun clearReferences(owner: Fragment? = null) {
        // A call from a different fragment is ignored while the registered fragment is still
        // alive; a null owner always clears.
        if(fragmentRef?.get() != null && owner != null && fragmentRef?.get() != owner) return

        clearIfActive()
        fragmentRef?.clear()
        fragmentRef = null
        mixPanelViewModelRef?.clear()
        mixPanelViewModelRef = null
        spotlightListener = null
    }

    fun next(){
        spotlight?.next()
    }

    fun finish(){
        spotlight?.finish()
    }
    fun targetSize() = targets.size
}
