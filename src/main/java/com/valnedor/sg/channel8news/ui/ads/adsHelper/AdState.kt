/*
 * Drives a single Ad Manager banner through loading and exposes its progress as Compose-observable
 * state. createAndLoad builds the view and an AdController whose callbacks set Loaded, Failed or
 * Collapsed, or call handleFailure, which schedules one reload after three seconds before settling
 * on Failed. loadIfNeeded starts one load until onVisibilityChanged(false) or destroy resets the
 * flags. Retries run on a main-dispatcher scope that destroy cancels and replaces.
 */
package com.valnedor.sg.channel8news.ui.ads.adsHelper

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.content.model.AdContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * managing advertisement lifecycle
 */
class AdState(
    private val context: Context,
    private val adContent: AdContent
) {

    enum class State { Idle, Loading, Loaded, Failed, Collapsed }

    /**
     * Backed by Compose state, so composables reading state recompose on each change.
     */
    private val stateHolder: MutableState<State> = mutableStateOf(State.Idle)
    val state: State get() = stateHolder.value

    var adView: AdManagerAdView? = null
        private set

    private var controller: AdController? = null
    private var loadAttempted = false
    /**
     * Allows one automatic retry per load cycle; only hiding an unloaded ad or destroy clears it.
     */
    private var retryDone = false
    private var retryJob: Job? = null

    private var scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private fun createAndLoad() {
        setState(State.Loading)
        try {
            val view = AdManagerAdView(context).apply {
                adUnitId = adContent.adUnitId
            }
            adView = view
            // Assigned before loading so a failing load is still destroyed below
            val adController = AdController(
                context,
                view,
                adContent,
                { setState(State.Loaded) },
                { setState(State.Failed) },
                { handleFailure() },
                { setState(State.Collapsed) }
            )
            controller = adController
            adController.load()
        } catch (e: Exception) {
            // Tears down a partly built view or controller so the next attempt starts from null
            // references.
            destroyInternal()
            setState(State.Failed)
        }
    }

    private fun destroyInternal() {
        // Teardown errors are swallowed so both references below are always cleared.
        try { controller?.destroy() } catch (e: Throwable) {}
        controller = null
        adView = null
    }

    private fun handleFailure() {
        if (!retryDone) {
            retryDone = true
            retryWithDelay()
        } else {
            setState(State.Failed)
        }
    }

    private fun retryWithDelay() {
        retryJob = scope.launch {
            delay(3000L)
            retryJob = null
            destroyInternal()
            createAndLoad()
        }
    }

    private fun setState(newState: State) {
        stateHolder.value = newState
    }

    fun loadIfNeeded() {
        // A Loaded or Collapsed ad is never reloaded, even after the flag is reset.
        if (!loadAttempted && stateHolder.value != State.Loaded && stateHolder.value != State.Collapsed) {
            loadAttempted = true
            createAndLoad()
        }
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            loadIfNeeded()
        } else if (stateHolder.value != State.Loaded && stateHolder.value != State.Collapsed) {
            retryJob?.cancel()
            retryJob = null
            destroyInternal()
            loadAttempted = false
            retryDone = false
            setState(State.Idle)
        }
    }

    fun destroy() {
        retryJob?.cancel()
        retryJob = null
        loadAttempted = false
        retryDone = false
        setState(State.Idle)
        scope.cancel()
        // Replacing the cancelled scope lets this instance schedule retries again after destroy.
        scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        destroyInternal()
    }

}
