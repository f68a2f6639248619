/*
 * Drives a screen listing followed tags and special reports, with follow and unfollow actions. A
 * refresh runs once at construction and again for each unconsumed refreshEvent, and it reruns both
 * use cases through switchMap. Successful results feed two separate lists that are joined into
 * followables. Their Loading states merge into one loading flag. Follow and unfollow requests
 * arrive as one-shot events, call the matching use case and then signal followDone or
 * unfollowDone. Every chain is a MediatorLiveData, so its sources are only observed while the
 * public outputs have active observers.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Followable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SpecialReport
import com.valnedor.sg.channel8news.domain.model.Tag
import com.valnedor.sg.channel8news.core.usecase.tags.TagsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SpecialReportsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnfollowSpecialReportUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UserRepository
import com.valnedor.sg.channel8news.util.LiveDataCombiner
import androidx.lifecycle.switchMap

class FollowedTagsViewModel(userRepository:UserRepository , private val tagsUseCase:TagsUseCase, private val followUseCase: FollowUseCase, private val specialReportsUseCase: SpecialReportsUseCase,
    private val unfollowUseCase:UnfollowSpecialReportUseCase) : ViewModel() {

    /**
     * Each Event is consumed once through contentIfNotHandled, so delivering the same Event again
     * does not fetch again.
     */
    val refreshEvent = MutableLiveData<Event<Unit>>()
    public val tagCountEvent = MutableLiveData<Event<Int>>()
    public val countEvent = MutableLiveData<Event<Int>>()

    val followRequest = MutableLiveData<Event<Followable>>()
    val unfollowRequest = MutableLiveData<Event<Followable>>()
    val loading: LiveData<Boolean> get() = _loading
    val followDone: LiveData<Unit> get() = _followDone
    val unfollowDone: LiveData<Unit> get() = _unfollowDone

    private val refreshTrigger = MediatorLiveData<Unit>().apply {
        addSource(refreshEvent) {
            it.contentIfNotHandled?.run {
                postValue(Unit)
            }
        }
    }

    /**
     * Every refresh calls execute again, and switchMap drops the previous result source, so an
     * earlier fetch that finishes late cannot overwrite a later one.
     */
    private val tagsResult = refreshTrigger.switchMap {
        tagsUseCase.execute()
    }

    private val tags = MediatorLiveData<List<Tag>>().apply {
        addSource(tagsResult) {
            // Loading and Error results are ignored here, so the last successful list stays in
            // place.
            if (it is Result.Success) {
                postValue(it.data)
            }
        }
    }

    private val tagsLoading = MediatorLiveData<Boolean>().apply {
        // Both Success and Error count as finished.
        addSource(tagsResult){ result ->
            if (result is Result.Loading){
                postValue(true)
            }else{
                postValue(false)
            }
        }
    }

    private val _followDone  = MediatorLiveData<Unit>().apply {
        addSource(followRequest){
            // The use case is called before followDone fires, so the signal means only that the
            // call returned, not that following succeeded.
            it.contentIfNotHandled?.also { followable ->
                followUseCase(followable)
                postValue(Unit)
            }
        }
    }

    private val specialReportsResult = refreshTrigger.switchMap {
        specialReportsUseCase.execute()
    }

    private val specialReports = MediatorLiveData<List<SpecialReport>>().apply {
        addSource(specialReportsResult) {
            if (it is Result.Success) {
                postValue(it.data)
            }
        }
    }

    private val specialReportsLoading = MediatorLiveData<Boolean>().apply {
        addSource(specialReportsResult){ result ->
            if (result is Result.Loading){
                postValue(true)
            }else{
                postValue(false)
            }
        }
    }

    private val _unfollowDone = MediatorLiveData<Unit>().apply {
        addSource(unfollowRequest){
            it.contentIfNotHandled?.also { followable ->
                unfollowUseCase(followable)
                postValue(Unit)
            }
        }
    }

    // Loading while either tags or special reports are still loading
    private val _loading = MediatorLiveData<Boolean>().apply {
        addSource(tagsLoadingLive) {
            // value == false fails while the other flag has not emitted yet (null). For example,
            // tags finishing while special reports are still unset posts true, so loading clears
            // only once both sources have reported false.
            if (!it && specialReportsLoadingLive.value == false) {
                postValue(false)
            } else {
                postValue(true)
            }
        }
        addSource(specialReportsLoadingLive) {
            if (!it && tagsLoadingLive.value == false) {
                postValue(false)
            } else {
                postValue(true)
            }
        }
    }

    /**
     * Tags come first in the combined list, then special reports.
     */
    val followables: LiveData<List<Followable>> = LiveDataCombiner(tagsLive, specialReportsLive) { tags, specialReports ->
        tags + specialReports
    }

    private val tagsLive: LiveData<List<Tag>> get() = tags

    private val specialReportsLive: LiveData<List<SpecialReport>> get() = specialReports

    private val specialReportsLoadingLive: LiveData<Boolean> get() = specialReportsLoading

    private val tagsLoadingLive: LiveData<Boolean> get() = tagsLoading

    init {
        // Posting straight to refreshTrigger starts the first load without needing a refreshEvent.
        refreshTrigger.postValue(Unit)
    }
}
