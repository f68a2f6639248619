/*
 * Drives a bookmark list screen and a per-article bookmark toggle. Each public call emits onto a
 * private flow, which passes it to a BookmarkRepository call and exposes the result as LiveData or
 * a paged flow. Pages appear only after fetchBookmarkData has emitted. The id list loads only
 * after fetchBookmarks has emitted. setArticleId should come before bookmarkStatus or
 * updateBookmarks are used.
 */
package com.valnedor.sg.channel8news.ui.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.bookmark.BookmarkPagingSource
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.BookmarkResponse
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class BookmarkViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    authRepository: AuthenticationRepository,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    /**
     * The Boolean value is ignored by the combine transform; only the arrival of an emission
     * triggers a new pager.
     */
    private var fetchChannel = MutableSharedFlow<Boolean>()

    val textSize = textSizeRepository.textSizeFlow

    /**
     * combine waits for a value from each of the three flows. Each new value builds a fresh Pager,
     * and flatMapLatest drops the previous pager's stream, so a font change reloads from the first
     * page.
     */
    val bookmarkItems = combine(
        fetchChannel,
        textSizeRepository.textSizeFlow,
        fontVariantRepository.fontVariantFlow,
        transform = { _, textSize, fontVariant ->
            Pager(PagingConfig(pageSize = BOOKMARK_PAGE_SIZE)) {
                BookmarkPagingSource(bookmarkRepository, textSize, fontVariant)
            }.flow
        }
    ).flatMapLatest { it }.cachedIn(viewModelScope)

    fun fetchBookmarkData(isRefresh: Boolean) {
        viewModelScope.launch {
            fetchChannel.emit(isRefresh)
        }
    }

    private val editModelChannel = MutableStateFlow(false)

    /**
     * replay = 1 lets the lazily started bookmarkFlow still receive a request emitted before its
     * first collector arrived.
     */
    private val bookmarkChannel = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * Starts on the first collector and keeps the latest resource for late observers such as
     * enableActionLiveData.
     */
    private val bookmarkFlow = bookmarkChannel.flatMapLatest {
        bookmarkRepository.loadBookmarksNid()
    }
        .shareIn(
            viewModelScope,
            SharingStarted.Lazily,
            1
        )

    val bookmarks = bookmarkFlow.asLiveData()

    fun fetchBookmarks() {
        viewModelScope.launch {
            bookmarkChannel.emit(true)
        }
    }

    /**
     * The getter builds a new LiveData on every access, so observers should keep a single
     * reference.
     */
    val editMode: LiveData<Boolean>
        get() = editModelChannel.asStateFlow().asLiveData()

    fun toggleEditMode() = viewModelScope.launch {
        editModelChannel.value = !editModelChannel.value
    }

    private val removeBookmarksChannel = MutableSharedFlow<Set<String>>()

    /**
     * Starts eagerly with no replay, so a result reaches only current observers. A newer removal
     * request cancels an unfinished one.
     */
    private val removeBookmarksFlow = removeBookmarksChannel.flatMapLatest {
        bookmarkRepository.removeBookmarks(it)
    }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )

    fun removeBookmarks(entityIds: Set<String>) {
        viewModelScope.launch {
            removeBookmarksChannel.emit(entityIds)
        }
    }

    val removeBookmarkResult = removeBookmarksFlow.asLiveData()

    /**
     * A resource without data, such as a loading or failed one, gives false.
     */
    val enableActionLiveData = bookmarkFlow.map { resource ->
        resource.availableData?.isNotEmpty() ?: false
    }.asLiveData()

    private val _idFlow = MutableSharedFlow<Pair<String, String>>(replay = 1)

    private var articleId: Pair<String, String>? = null

    // Emits (is the article bookmarked, is the user authenticated)
    val bookmarkStatus = _idFlow.combine(
        authRepository.authStateFlow.map {
            it is AuthenticatedState
        },
        transform = { id, authenticated ->
            id to authenticated
        }
    ).flatMapLatest {
        // When signed out, no request is made, so the result is (false, false).
        val flow: Flow<Resource<List<BookmarkResponse.Bookmark>>> = if (it.second) {
            bookmarkRepository.fetchBookmarks()
        } else {
            flowOf(Resource.Success(emptyList()))
        }

        // Matches on the first element of the pair. With id ("abc", "x"), a signed-in list holding
        // uuid "abc" gives (true, true).
        flow.map { resource ->
            (resource.availableData?.any { bookmark ->
                bookmark.uuid == it.first.first
            } ?: false) to it.second
        }
    }.asLiveData()

    fun setArticleId(articleId: Pair<String, String>) {
        // Stored synchronously so that a later updateBookmarks uses it; calls made before any id
        // is set pass null.
        this.articleId = articleId
        viewModelScope.launch {
            _idFlow.emit(articleId)
        }
    }

    private val updateBookmarkChannel = MutableSharedFlow<Boolean>()

    fun updateBookmarks(isDeleted: Boolean) {
        viewModelScope.launch {
            updateBookmarkChannel.emit(isDeleted)
        }
    }

    /**
     * map handles one emission at a time, so each update runs in turn instead of being cancelled
     * by a later one.
     */
    private val updateBookmarkResultFlow = updateBookmarkChannel.map {
        bookmarkRepository.updateBookmarks(articleId, it)
    }
        .shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )

    val updateBookmarkResult: LiveData<Event<Boolean>> =
        updateBookmarkResultFlow.asLiveData().map {
            // A result with no data maps to false.
            Event(it.availableData ?: false)
        }

    /**
     * Same shared results as updateBookmarkResult, without the LiveData wrapping or replay.
     */
    val flow: SharedFlow<Resource<Boolean>> = updateBookmarkResultFlow

    companion object {
        private const val BOOKMARK_PAGE_SIZE = 15
    }
}
