/*
 * Supplies the fixed onboarding pages and tracks which page is showing. getOnBoardingList
 * publishes the pages through onBoardingList. updateCurrentPosition feeds a position StateFlow,
 * which is mapped to a last-page flag and exposed through isLastPosition wrapped in Event. The
 * flag reads the list when each position is emitted, so the list must be published before
 * positions are reported.
 */
package com.valnedor.sg.channel8news.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class OnBoardingViewModel @Inject constructor()
    : BaseViewModel() {

    private val _onBoardingList = MutableLiveData<List<OnBoardingItem>>()
    val onBoardingList: LiveData<List<OnBoardingItem>> get() = _onBoardingList

    /**
     * Starts at 0. A StateFlow skips a value equal to its current one, so a repeated position
     * emits nothing.
     */
    private val _currentPositionChannel = MutableStateFlow<Int>(0)

    /**
     * While no list is set the last index is -1, so no position counts as last. Example: with
     * seven pages, position 6 gives true and 5 gives false.
     */
    private val _currentPositionFlow  = _currentPositionChannel.asStateFlow().map {
        it == (_onBoardingList.value ?: emptyList()).size - 1
    }

    /**
     * Collects the position flow only while this LiveData has an active observer.
     */
    private val isLastPosition = _currentPositionFlow.asLiveData().map {
        Event(it)
    }

    /**
     * Seven pages, and each list index is the page position that updateCurrentPosition and
     * getPageNameForMixpanel take.
     */
    private fun fetchOnBoardingList(): List<OnBoardingItem> {
        return listOf(
            OnBoardingItem(R.drawable.onboarding_welcome_1,
                R.string.onboarding_welcome_1_title,
                R.string.onboarding_welcome_1_description),

            OnBoardingItem(R.drawable.onboarding_welcome_2,
                R.string.onboarding_welcome_2_title,
                R.string.onboarding_welcome_2_description),

            OnBoardingItem(R.drawable.onboarding_welcome_3,
                R.string.onboarding_welcome_3_title,
                R.string.onboarding_welcome_3_description),

            OnBoardingItem(R.drawable.onboarding_welcome_4,
                R.string.onboarding_welcome_4_title,
                R.string.onboarding_welcome_4_description),

            OnBoardingItem(R.drawable.onboarding_welcome_5,
                R.string.onboarding_welcome_5_title,
                R.string.onboarding_welcome_5_description),

            OnBoardingItem(R.drawable.onboarding_welcome_6,
                R.string.onboarding_welcome_6_title,
                R.string.onboarding_welcome_6_description),

            OnBoardingItem(R.drawable.onboarding_welcome_7,
                R.string.onboarding_welcome_7_title,
                R.string.onboarding_welcome_7_description)
        )
    }

    // Method to fetch or update the list
    fun getOnBoardingList() {
        val fetchedList = fetchOnBoardingList()
        _onBoardingList.value = fetchedList
    }

    fun getPageNameForMixpanel(position: Int) : String {
        // A position past the last entry throws IndexOutOfBoundsException.
        return MixPanelKeys.AppOnboardingWelcome.entries[position].label
    }

    fun isLastPosition(): LiveData<Event<Boolean>> {
        return isLastPosition
    }

    fun updateCurrentPosition(position: Int) {
        _currentPositionChannel.value = position
    }

}
