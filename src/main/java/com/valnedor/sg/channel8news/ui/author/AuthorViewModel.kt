/*
 * Holds the state for an author page. fetch() first refreshes the author through AuthorRepository,
 * then emits the request into a shared flow. That flow feeds two streams: the stored author paired
 * with the current text size, and a paged item list rebuilt for the text size and font variant.
 * The remaining methods load, query and update the followed-correspondent subscription data.
 */
package com.valnedor.sg.channel8news.ui.author

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.author.AuthorPagingSource
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.AuthorRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AuthorViewModel @Inject constructor(
    private val authorRepository: AuthorRepository,
    private val subscriptionRepository: SubscriptionRepository,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    /**
     * Has no replay, so a request emitted before a stream collects is lost for it; authorResult
     * starts eagerly, while authorItems starts only when collected.
     */
    private val _authorIdFlow = MutableSharedFlow<AuthorListingFetchRequest>()

    /**
     * flatMapLatest drops the lookup for an older request once a newer one arrives, and
     * filterNotNull skips null authors.
     */
    private val authorResult = _authorIdFlow.flatMapLatest {
        authorRepository.getAuthorById(it.id).filterNotNull()
    }.distinctUntilChangedBy { author: Author ->
        author to if (this::authorListingFetchRequest.isInitialized) {
            authorListingFetchRequest.refreshCount
        } else null
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val authorResultLiveData =
        authorResult.combine(textSizeRepository.textSizeFlow) { author: Author, textSize: TextSize ->
            Pair(author, textSize)
        }.asLiveData()

    /**
     * Set only inside fetch, after the request is emitted.
     */
    private lateinit var authorListingFetchRequest: AuthorListingFetchRequest

    /**
     * Passes a request only when its refreshCount differs from the last one: refreshCount 0 then 0
     * passes only the first, even if the ids differ.
     */
    private val _authorItems = _authorIdFlow.distinctUntilChangedBy { it.refreshCount }

    val authorItems =
        combine(
            _authorItems,
            textSizeRepository.textSizeFlow,
            fontVariantRepository.fontVariantFlow
        ) { request: AuthorListingFetchRequest, textSize: TextSize, fontVariant: FontVariant ->
            val pagedListConfig =
                PagingConfig(
                    pageSize = 15
                )

            // Each change of request, text size or font variant makes a new Pager with 15-item
            // pages; flatMapLatest switches to the newest, and cachedIn shares it within
            // viewModelScope.
            Pager(
                pagedListConfig
            ) {
                AuthorPagingSource(
                    request.id,
                    authorRepository,
                    textSize,
                    fontVariant
                )
            }.flow
        }.flatMapLatest { it }.cachedIn(viewModelScope)

    fun fetch(
        request: AuthorListingFetchRequest
    ) {
        viewModelScope.launch {
            // Runs before the emit, so downstream lookups read the refreshed author.
            authorRepository.fetchAuthor(request.id)
            _authorIdFlow.emit(request)
            this@AuthorViewModel.authorListingFetchRequest = request
        }
    }

    fun fetchSubscriptionData() {
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    /**
     * Yields false when the subscription data or its correspondents list is null.
     */
    fun checkAuthorFollowing(uuid: String) =
        subscriptionRepository.getSubscriptionDataFlow()
            .mapLatest { it?.correspondents?.contains(uuid) ?: false }
            .asLiveData()

    fun updateSubscriptionData(data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>) {
        launch {
            val response =
                subscriptionRepository.updateSubscriptionData(data.toMeConnectSubscription(SubscriptionType.Author))

            // Reloads the data after the update, so the subscription flow shows the new state.
            subscriptionRepository.fetchSubscriptionData()
        }
    }
}
