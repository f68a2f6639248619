/*
 * Exposes notification state to the UI by handing calls straight to NotificationRepository and by
 * reading AppManager's notification flow. The only state it holds is a Boolean my-feed flag. That
 * flag lives in a private MutableStateFlow that starts at false and is published read-only. The
 * class also registers as a lifecycle observer, but every callback is empty.
 */
package com.valnedor.sg.channel8news.ui.notification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.repository.NotificationRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel
@Inject
constructor(
    private val appManager: AppManager,
    private val notificationRepository: NotificationRepository,
) : BaseViewModel(),
    DefaultLifecycleObserver {
    private val _myFeedContentLiveData = MutableStateFlow(false)
    val myFeedContentLiveData: StateFlow<Boolean> = _myFeedContentLiveData

    // Null emissions are filtered out, so observers only get non-null values; each read of this
    // getter builds a separate LiveData.
    val notifications
        get() = appManager.notificationFlow.filterNotNull().asLiveData()

    fun updateNotification(notification: String?) {
        notificationRepository.updateNotification(notification)
    }

    fun syncPermissionGranted(areNotificationsEnabled: Boolean) =
        notificationRepository.syncPermissionGranted(areNotificationsEnabled)

    val notificationEnableByUser: Boolean
        get() = notificationRepository.getUserSelectedNotification()

    fun areNotificationsEnabled(): Boolean = notificationRepository.areNotificationsEnabled()

    // This is true only when both the repository check and the user's own choice are on; the
    // choice is not read once the first check is false.
    fun areBothNotificationsSettingsEnabled(): Boolean =
        notificationRepository.areNotificationsEnabled() && notificationRepository.getUserSelectedNotification()

    fun enableAirshipPush(notification: String?) {
        // Only the exact string "true" enables push; null or any other text, including "True",
        // passes false.
        notificationRepository.enableAirshipPush(notification == "true")
    }

    fun initialiseAirshipTags() {
        notificationRepository.initialiseAirshipTags()
    }

    // This returns the launched Job; observers see the new value once the coroutine runs, and
    // StateFlow ignores a value equal to the current one.
    fun setMyFeedContentFlowData(myFeed: Boolean) =
        viewModelScope.launch {
            _myFeedContentLiveData.value = myFeed
        }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
