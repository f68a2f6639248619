package com.valnedor.sg.channel8news.inbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.urbanairship.messagecenter.Message
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.inbox.entities.InboxEntity
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.InboxListItem

/**
 * The inbox screen's state: the Airship messages as [InboxEntity] rows (their fields read from the
 * message extras), edit mode, the selection and the counts.
 */
class InboxViewModel @Inject internal constructor(
    private val inboxRepository: InboxRepository
) : ViewModel() {

    private val _inboxes = MutableLiveData<Pair<List<InboxEntity>, Boolean>>()
    /** The rows, and whether notifications are on. */
    val inboxes: LiveData<Pair<List<InboxEntity>, Boolean>> = _inboxes

    /** Emits when the user asks to turn notifications on. */
    val inboxState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits when select all is tapped; the tab shown selects, or unselects, all its rows. */
    val selectAllEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits when the pager moves to another tab. */
    val uiEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val _editMode = MutableStateFlow(false)
    val editMode: StateFlow<Boolean> = _editMode.asStateFlow()

    private val _selectedMessages = MutableLiveData<Event<List<InboxListItem>>>()
    val selectedMessages: LiveData<Event<List<InboxListItem>>> = _selectedMessages

    private val _messageEvent = MutableLiveData<Event<Int>>()
    /** The number of messages each delete removed. */
    val messageEvent: LiveData<Event<Int>> = _messageEvent

    private val _isAllSelected = MutableStateFlow(false)
    val isAllSelected: StateFlow<Boolean> = _isAllSelected.asStateFlow()

    /** All messages in the inbox. */
    val messageCount: StateFlow<Int> = inboxRepository.unreadCountFlow

    private val _inboxCountState = MutableStateFlow(0)
    /** The rows the current tab shows. */
    val inboxCountState: StateFlow<Int> = _inboxCountState.asStateFlow()

    private val notificationsEnabled = MutableStateFlow(false)
    val selectedCategory = MutableStateFlow("news")

    // Row id to Airship message id, for the rows last listed.
    private val messageIds = HashMap<Int, String>()
    private var fetchJob: Job? = null

    fun fetchInboxMessages() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            inboxRepository.fetchInboxMessages().collect { resource ->
                if (resource is Resource.Success) {
                    val rows = resource.data.map { it.toEntity() }
                    _inboxes.value = rows to notificationsEnabled.value
                }
            }
        }
    }

    private fun Message.toEntity(): InboxEntity {
        val id = messageId.hashCode()
        messageIds[id] = messageId
        return InboxEntity(
            id = id,
            title = title,
            tag = extras["tag"],
            category = extras["category"],
            url = extras["url"],
            description = extras["description"],
            imageUrl = extras["imageUrl"],
            readStatus = isRead,
            createdDateTime = sentDate.time
        )
    }

    fun updateNotificationSettings(enabled: Boolean) {
        notificationsEnabled.value = enabled
        _inboxes.value?.let { _inboxes.value = it.first to enabled }
    }

    fun onNotificationEnabled() {
        viewModelScope.launch { inboxState.emit(Unit) }
    }

    fun updateInboxCount(count: Int) {
        _inboxCountState.value = count
    }

    fun toggleEditMode() {
        viewModelScope.launch { _editMode.emit(!_editMode.value) }
    }

    fun disableEditMode() {
        viewModelScope.launch { _editMode.emit(false) }
    }

    /** Leaves edit mode at once and drops the selection. */
    fun turnOffEditMode() {
        _editMode.value = false
        setSelection(emptyList())
        updateAllItemsSelected(false)
    }

    fun updateSelectedItems(items: List<InboxListItem>) = setSelection(items)

    fun setSelection(items: List<InboxListItem>) {
        _selectedMessages.value = Event(items)
    }

    fun updateAllItemsSelected(selected: Boolean) {
        _isAllSelected.value = selected
    }

    fun onSelectAll() {
        viewModelScope.launch { selectAllEvents.emit(Unit) }
    }

    /** The user opened a message: it is read now. */
    fun markRead(entry: InboxEntity) {
        messageIds[entry.id]?.let { inboxRepository.markMessageRead(it) }
    }

    fun onScreenChange() {
        viewModelScope.launch { uiEvents.emit(Unit) }
    }

    fun updateSelectedCategory(category: String) {
        viewModelScope.launch { selectedCategory.emit(category) }
    }

    fun deleteEntries(entries: List<InboxEntity>) = deleteByIds(entries.map { it.id })

    fun deleteByIds(ids: List<Int>) {
        val toDelete = ids.mapNotNull { messageIds[it] }.toSet()
        inboxRepository.deleteMessages(toDelete)
        setSelection(emptyList())
        _messageEvent.value = Event(toDelete.size)
    }
}
