/*
 * Drives a tag page from a tag name that the UI pushes into tagNameEvent. That name fans out
 * through MediatorLiveData chains: it looks up the tag, refetches the followed tag ids and keys
 * the paged mixed content list. Once the tag arrives, its uuid re-keys that list. followedTag
 * merges the loaded tag with the followed ids, and follow or unfollow events flip its flag in
 * place. Bookmark events run their use cases, and a one-shot trigger loads the bookmarked ids.
 * Mediator sources only fire while their mediator has an active observer, so the chains only run
 * when the UI observes the matching getters.
 */
package com.valnedor.sg.channel8news.ui.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.content.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.tag.TagUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.TagFollowIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnfollowUseCase
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Followable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.Tag
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.DynamicSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection.NewsAction
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class TagViewModel(
    private val tagUseCase: TagUseCase,
    private val mixedListUseCase: MixedListUseCase,
    private val sessionUseCase: SessionUseCase,
    private val followedTagIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val unbookmarkUseCase: UnbookmarkUseCase,
    private val tagFollowIdsUseCase: TagFollowIdsUseCase,
    private val followUseCase: FollowUseCase,
    private val unfollowUseCase: UnfollowUseCase,
    override val analyticsRepository: AnalyticsRepository,
    private val analyticsUseCase: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    /**
     * For Page Analytics
     */
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val trackEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val pageName = MediatorLiveData<String>()
    val pageTrigger = MediatorLiveData<Unit>()

    /**
     * The UI's entry point to the page; every downstream lookup starts from a name posted here.
     */
    val tagNameEvent = MutableLiveData<Event<String>>()
    val positionEvent = MutableLiveData<Event<Int>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val uuidEvent = MutableLiveData<Event<String>>()
    val scrollEvent = MutableLiveData<Event<Int>>()
    val scrollRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val pageNumberEvent = MutableLiveData<Event<Int>>()
    val visibleRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val videoEvent = MutableLiveData<Event<VideoCoverArticle>>()
    val tagEvent = MutableLiveData<Event<Tag>>()
    val tagClickEvent = MutableLiveData<Event<Tag>>()
    /**
     * Unlike most events here, this holds a raw Followable rather than an Event wrapper, so it is
     * not consumed once.
     */
    val followEvent = MutableLiveData<Followable>()
    val unfollowEvent = MutableLiveData<Followable>()
    // Flips the followed state of the current tag
    private val toggleFollowEvent = MutableLiveData<Event<Unit>>()
    val newsActionEvent = MutableLiveData<Event<NewsAction>>()

    private val tagNameQuery = MediatorLiveData<String>()
    /**
     * switchMap drops the previous lookup's LiveData, so only results for the latest name reach
     * tagResult.
     */
    private val tagResult = tagNameQuery.switchMap(tagUseCase::execute)
    private val currentTag = MediatorLiveData<Tag>()

    private val followedIdsTrigger = MediatorLiveData<Unit>()
    /**
     * Each Unit posted to the trigger reruns tagFollowIdsUseCase and yields a new result stream.
     */
    private val followedIdsResult = followedIdsTrigger.switchMap { tagFollowIdsUseCase.execute() }
    private val followedIds = MediatorLiveData<List<Int>>()
    private val followedTag = MediatorLiveData<Tag>()

    private val tagUuid = MediatorLiveData<String>()
    private val mixedListTrigger = MediatorLiveData<Unit>()
    private val bookmarkedIdsResult = mixedListTrigger.switchMap { followedTagIdsUseCase.execute() }
    private val bookmarkedIds = MediatorLiveData<List<Int>>()
    /**
     * map calls followUseCase only while the result LiveData has an observer, so a follow does
     * nothing unless getFollowResult is observed.
     */
    private val followResult = followEvent.map { followUseCase.execute(it) }
    private val unfollowResult = unfollowEvent.map { unfollowUseCase.execute(it) }

    /**
     * Each uuid value, even a repeated one, builds a new mixed list. The two switchMaps below then
     * move to that list's own loading state and paging stream.
     */
    private val mixedList = tagUuid.map(mixedListUseCase::execute)
    private val initialLoadingState = mixedList.switchMap { it.initialLoadingState }
    private val mixables = mixedList.switchMap { it.mixables }

    init {
        trackPageView()
        // getContentIfNotHandled makes each name event act once. tagUuid first gets the raw name,
        // so the list may load once keyed by the name and again once the tag's uuid arrives.
        tagNameQuery.addSource(tagNameEvent) { nameEvent ->
            nameEvent.getContentIfNotHandled()?.let { name ->
                tagNameQuery.postValue(name)
                followedIdsTrigger.postValue(Unit)
                tagUuid.postValue(name)
            }
        }

        // Non-success results are dropped, so currentTag keeps its previous tag on failure.
        currentTag.addSource(tagResult) { result ->
            if (result is Result.Success) {
                currentTag.postValue(result.data)
            }
        }

        followedIds.addSource(followedIdsResult) { result ->
            if (result is Result.Success) {
                followedIds.postValue(result.data)
            }
        }

        // Whichever of the tag and the ids arrives second publishes, because each handler waits
        // for the other value. With ids [3, 7] and a tag whose tid is 7, isFollowed becomes true.
        // This path only ever sets true, never false.
        followedTag.addSource(currentTag) { tag ->
            followedIds.value?.let { ids ->
                if (ids.contains(tag.tid)) {
                    // Mutates the same Tag object that currentTag holds.
                    tag.isFollowed = true
                }
                followedTag.postValue(tag)
            }
        }

        followedTag.addSource(followedIds) { ids ->
            currentTag.value?.let { tag ->
                if (ids.contains(tag.tid)) {
                    tag.isFollowed = true
                }
                followedTag.postValue(tag)
            }
        }

        // Flips the published tag in place. If followedTag has no value yet, the toggle does
        // nothing.
        followedTag.addSource(toggleFollowEvent) { toggleEvent ->
            toggleEvent.getContentIfNotHandled()?.let {
                followedTag.value?.let { tag ->
                    tag.isFollowed = !tag.isFollowed
                    followedTag.postValue(tag)
                }
            }
        }

        // Both follow and unfollow toggle the flag without waiting for the use case result. The
        // toggle goes through toggleFollowEvent, so it is handled on a later dispatch.
        followedTag.addSource(followEvent) {
            toggleFollowEvent.postValue(Event(Unit))
        }
        followedTag.addSource(unfollowEvent) {
            toggleFollowEvent.postValue(Event(Unit))
        }

        // Replaces the name posted earlier with the tag's real uuid.
        tagUuid.addSource(currentTag) { tag ->
            tagUuid.postValue(tag.uuid)
        }
        // Re-posts the same uuid. LiveData still dispatches equal values, so a fresh mixed list is
        // built.
        tagUuid.addSource(reloadEvent) { reloadEvent ->
            reloadEvent.getContentIfNotHandled()?.let {
                currentTag.value?.let { tag ->
                    tagUuid.postValue(tag.uuid)
                }
            }
        }

        // These sources only run the use cases and never post to mixedListTrigger. Bookmarking
        // therefore runs only while bookmarkedIds is observed, and it does not refetch the ids.
        mixedListTrigger.addSource(bookmarkEvent) { bookmarkable ->
            bookmarkable.getContentIfNotHandled()?.let {
                bookmarkUseCase.execute(it)
            }
        }
        mixedListTrigger.addSource(unbookmarkEvent) { bookmarkable ->
            bookmarkable.getContentIfNotHandled()?.let {
                unbookmarkUseCase.execute(it)
            }
        }
        bookmarkedIds.addSource(bookmarkedIdsResult) { result ->
            if (result is Result.Success) {
                bookmarkedIds.postValue(result.data)
            }
        }

        // The only value the trigger ever gets, so the bookmarked ids load once, when first
        // observed.
        mixedListTrigger.postValue(Unit)
    }

    /**
     * Signed in means the session use case returned a non-null value.
     */
    fun isSignedIn() = sessionUseCase.execute() != null

    fun getCurrentTag(): LiveData<Tag> = currentTag

    fun getFollowedTag(): LiveData<Tag> = followedTag
    fun getFollowedIds(): LiveData<List<Int>> = followedIds
    fun getMixables(): LiveData<PagedList<Mixable>> = mixables
    fun getInitialLoadingState(): LiveData<Result<Unit>> = initialLoadingState
    fun getBookmarkedIds(): LiveData<List<Int>> = bookmarkedIds
    fun getFollowResult(): LiveData<Unit> = followResult

    fun getUnfollowResult(): LiveData<Unit> = unfollowResult

    /**
     * Returns null until a tag has loaded, so no page event exists before then.
     */
    override fun createPageEvent(): PageEvent? {
        return currentTag.value?.let {
            DynamicSectionPageEvent(
                it.name,
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value,
                viewedPercentage.value
            )
        }
    }

    fun getAnalyticsUseCase() = analyticsUseCase

}
