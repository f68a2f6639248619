/*
 * Drives a category listing screen from one stream of fetch requests. Each new request loads
 * category info, and that result is shared and replayed to the follow-status, micro-site, header
 * and paging pipelines. Paging is rebuilt whenever the category data, text size, latest request or
 * font variant yield a different set of pager parameters. The follow status read at that moment is
 * passed into the paging source. Subscription changes go through the subscription repository and
 * are then fetched again, while two per-category maps hold internal web view URLs that the screen
 * sets, reads and clears by category id.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.datasource.category.CategoryPagingSource
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.CategoryRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFetchRequest
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingItem
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/**
 * Hands the subscription repository, hero gallery DAO and text size repository to
 * ListingViewModel, and keeps the category and subscription repositories for its own pipelines;
 * the font variant repository is used only when building pagerParams.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CategoryListingViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val subscriptionRepository: SubscriptionRepository,
    heroGalleryDao: HeroGalleryDao,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) : ListingViewModel(subscriptionRepository, heroGalleryDao, textSizeRepository) {

    /**
     * As a data class, equality over all five fields lets distinctUntilChanged in pagerParams drop
     * a value identical to the previous one, so the pager is not rebuilt for nothing.
     */
    data class CategoryPagerParams(
        val id: String,
        val screenMode: String,
        val isFollowed: Boolean,
        val textSize: TextSize,
        val fontVariant: FontVariant
    )

    /**
     * Read-only view of the base class's fetchRequestChannel; every pipeline below starts here, so
     * a new request value restarts them all.
     */
    private val requestState: StateFlow<ListingFetchRequest> = fetchRequestChannel.asStateFlow()

    /**
     * flatMapLatest cancels the fetch for an older request once a newer one arrives. replay = 1
     * gives each of the downstream collectors the latest category resource as soon as it starts.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a brief gap between collectors does not restart the fetch.
     */
    private val fetchInfoFlow: SharedFlow<Resource<Category>> = requestState
        .flatMapLatest { request -> categoryRepository.fetchCategoryInfo(request.id) }
        .distinctUntilChanged()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1
        )

    /**
     * isItemFollowing reads this LiveData's current value, which asLiveData only fills while the
     * LiveData is being observed.
     */
    private val isCategoryFollowingLiveData = fetchInfoFlow
        .flatMapLatest { resource ->
            val categoryUuid = if (resource is Resource.Success) resource.availableData?.uuid else null
            // Only a successful resource with a uuid is checked against subscriptions; loading,
            // error or a missing uuid emits false, so the status reads false until the category
            // has loaded.
            categoryUuid?.let { checkCategoryFollowing(categoryUuid) } ?: flow { emit(false) }
        }
        .asLiveData()

    /**
     * fetchInfoFlow が流れるたびに、現在のリクエストのカテゴリのマイクロサイト情報を取得
     */
    private val fetchMicroSite = fetchInfoFlow
        .flatMapLatest {
            // Uses the id of the current request instead of the emitted resource, so this runs on
            // every fetchInfoFlow emission, loading and error ones included; mapNotNull then drops
            // results without available data.
            categoryRepository.fetchCategoryIsWebView(fetchRequestChannel.value.id)
        }
        .mapNotNull { it.availableData }
        .asLiveData()

    /**
     * fetchInfoFlowのカテゴリデータを抽出
     */
    private val fetchFlow: Flow<Category?> = fetchInfoFlow
        .mapLatest { it.availableData }

    /**
     * combine: ゆっくり動いている多くの flow を個別に監視し、各 flow から受け取った最新値を使って新しい値を作る。
     *
     * --- 解説
     * 次のような状態変数から新しい値を生成する
     * - fetchFlow: カテゴリデータ
     * - textSize: テキストサイズ
     * - requestState: 直近のリクエスト情報
     * - fontVariant: フォントバリアント
     * 購読状態は生成時点の isItemFollowing() の値を使う
     */
    private val pagerParams: Flow<CategoryPagerParams> = combine(
        fetchFlow,
        textSizeRepository.textSizeFlow,
        requestState,
        fontVariantRepository.fontVariantFlow
    ) { category, textSize, requestState, fontVariant ->
        CategoryPagerParams(
            id = requestState.id,
            screenMode = category?.screenMode ?: "light",
            isFollowed = isItemFollowing(),
            textSize = textSize,
            fontVariant = fontVariant,
        )
    }.distinctUntilChanged()

    /**
     * flatMapLatest swaps in a new Pager each time pagerParams emits, abandoning the previous one.
     * Since the follow status is read inside combine, a follow change alone does not emit new
     * params. Before category data exists, screenMode falls back to "light". cachedIn keeps loaded
     * pages in viewModelScope so a UI that collects again gets them without reloading.
     */
    private val categories: Flow<PagingData<ListingItem>> =
        pagerParams
            .flatMapLatest { params ->
                Pager(
                    config = pagingConfig,
                    pagingSourceFactory = {
                        CategoryPagingSource(
                            categoryId = params.id,
                            categoryRepository = categoryRepository,
                            textSize = params.textSize,
                            screenMode = params.screenMode,
                            isCategoryFollowed = params.isFollowed,
                            fontVariant = params.fontVariant,
                        )
                    }
                ).flow
            }
            .cachedIn(viewModelScope)

    /**
     * カテゴリーヘッダーの取得
     * shareIn：flowをsharedFlowに変換
     */
    private val categoryHeaderFlow: SharedFlow<Category?> =
        fetchInfoFlow
            .mapLatest { it.availableData }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )
    /**
     * Both maps are keyed by category id and keep one URL per category, in insertion order; an
     * absent id reads as null.
     */
    private val dismissedInternalWebViewUrls: MutableMap<String, String> = linkedMapOf()
    private val unavailableInternalWebViewUrls: MutableMap<String, String> = linkedMapOf()
    private val textSize: Flow<TextSize> = textSizeRepository.textSizeFlow

    /**
     * uuid のカテゴリをユーザが購読しているかを取得する
     */
    private fun checkCategoryFollowing(uuid: String): Flow<Boolean> {
        // Null subscription data or a null category list counts as not following; mapLatest
        // re-evaluates on each emission of the repository's subscription data.
        return subscriptionRepository.subscriptionDataFlow
            .mapLatest { subscriptionData ->
                subscriptionData?.categories?.contains(uuid) ?: false
            }
    }

    fun clearDismissedInternalWebViewUrl(categoryId: String) {
        dismissedInternalWebViewUrls.remove(categoryId)
    }

    fun clearUnavailableInternalWebViewUrl(categoryId: String) {
        unavailableInternalWebViewUrls.remove(categoryId)
    }

    /**
     * Example: with lastFetchedCategoryId equal to "12", a request with id "12" and isRefresh
     * false returns early, while the same id with isRefresh true, or any other id, goes on to
     * fetch.
     */
    fun fetchCategoryIfNeeded(listingFetchRequest: ListingFetchRequest) {
        // カテゴリID が同じでリフレッシュしていないなら何もしない
        if (lastFetchedCategoryId == listingFetchRequest.id && !listingFetchRequest.isRefresh) return

        fetch(listingFetchRequest)
    }

    fun fetchSubscriptionData() {
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    fun getCategories(): Flow<PagingData<ListingItem>> = categories

    fun getCategoryHeaderFlow(): SharedFlow<Category?> = categoryHeaderFlow

    fun getDismissedInternalWebViewUrl(categoryId: String): String? {
        return dismissedInternalWebViewUrls[categoryId]
    }

    fun getFetchMicroSite(): LiveData<Pair<Boolean, String>> = fetchMicroSite

    fun getRequestState(): StateFlow<ListingFetchRequest> = requestState

    fun getTextSize(): Flow<TextSize> = textSize

    fun getUnavailableInternalWebViewUrl(categoryId: String): String? {
        return unavailableInternalWebViewUrls[categoryId]
    }

    fun isCategoryFollowingLiveData(): LiveData<Boolean> = isCategoryFollowingLiveData
    /**
     * Returns false while the LiveData holds no value, which is the case until it is observed and
     * the follow check has emitted.
     */
    override fun isItemFollowing(): Boolean = isCategoryFollowingLiveData.value ?: false

    /**
     * A null or blank URL clears the entry for that category instead of storing an empty value.
     */
    fun setDismissedInternalWebViewUrl(categoryId: String, url: String?) {
        if (url.isNullOrBlank()) {
            dismissedInternalWebViewUrls.remove(categoryId)
        } else {
            dismissedInternalWebViewUrls[categoryId] = url
        }
    }

    /**
     * Same rule as the dismissed-URL map: a null or blank URL removes the entry.
     */
    fun setUnavailableInternalWebViewUrl(categoryId: String, url: String?) {
        if (url.isNullOrBlank()) {
            unavailableInternalWebViewUrls.remove(categoryId)
        } else {
            unavailableInternalWebViewUrls[categoryId] = url
        }
    }

    /**
     * Converts the items to a category-type subscription and sends the update. It then fetches
     * subscription data again once the update call has returned, so subscriptionDataFlow can carry
     * the new list to checkCategoryFollowing.
     */
    fun updateSubscriptionData(data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>) {
        launch {
            val meConnectSubscriptionResponse =
                data.toMeConnectSubscription(SubscriptionType.Category)
            val resource =
                subscriptionRepository.updateSubscriptionData(meConnectSubscriptionResponse)
            subscriptionRepository.fetchSubscriptionData()
        }
    }
}
