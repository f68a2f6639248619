/*
 * Loads three lists of subcategories, marks the ones the user already follows, and turns follow
 * and unfollow clicks into use-case calls. Data moves as a chain: posting loadTrigger fetches the
 * followed ids, which feed followedIdsData. Each new value there restarts the three category
 * fetches, and their successful results are marked against those ids before reaching the public
 * item lists. The three per-list loading flags are merged into loadingStatus. Because the chain is
 * built from switchMap and MediatorLiveData, nothing is fetched until a caller observes one of the
 * outputs.
 */
package com.valnedor.sg.channel8news.ui.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Followable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.core.usecase.user.FollowCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnfollowCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.category.SubCategoriesUseCase

class CategorySelectionViewModel(
    private val subCategoryUseCase:SubCategoriesUseCase,
    private val followedIdsUseCase:FollowedIdsUseCase,
    private val followCategoryUseCase: FollowCategoryUseCase,
    private val unfollowCategoryUseCase: UnfollowCategoryUseCase,
    private val authStore : SessionUseCase
) : ViewModel() {

    val clearEvent = MutableLiveData<Event<Unit>>()
    val pagePositionEvent = MutableLiveData<Event<Int>>()
    val tabEvent = MutableLiveData<Event<Int>>()
    val secondTabEvent = MutableLiveData<Event<Int>>()

    //requested follow/unfollow
    val followClicks = MutableLiveData<Followable>()
    val unfollowClicks = MutableLiveData<Followable>()
    val refreshEvent = MutableLiveData<Event<Unit>>()

    /**
     * Logged in means the session use case returns a non-null value.
     */
    fun  isLoggedIn():Boolean{
        return authStore.execute() !=null
    }
    /**
     * Posted once at the end of init to start the chain. switchMap reruns the followed-id fetch
     * for each new value.
     */
    private val loadTrigger = MediatorLiveData<Unit>()

    //Output: current follow selection
    private val followedIds : LiveData<Result<List<Int>>> = loadTrigger.switchMap {
        followedIdsUseCase.execute()
    }

    /**
     * Holds the followed ids, or an empty list after a failed fetch. Each value restarts all three
     * category fetches.
     */
    private val followedIdsData = MediatorLiveData<List<Int>>()
    /**
     * The three results each call the same use case with their own fixed argument.
     */
    private val firstCategoryResult : LiveData<Result<List<SubCategory>>> =
            followedIdsData.switchMap {
                 subCategoryUseCase.execute(171)
            }
    private val firstCategoryItems = MediatorLiveData<List<SubCategory>>()
    private val firstCategoryLoading = MediatorLiveData<Boolean>()
    fun getFirstCategoryItemsList(): LiveData<List<SubCategory>> = firstCategoryItems

    private val secondCategoryResult : LiveData<Result<List<SubCategory>>> =
            followedIdsData.switchMap {
                subCategoryUseCase.execute(211)
            }
    private val secondCategoryItems = MediatorLiveData<List<SubCategory>>()
    private val secondCategoryLoading = MediatorLiveData<Boolean>()
    fun getSecondCategoryItemsList(): LiveData<List<SubCategory>> = secondCategoryItems

    private val thirdCategoryResult : LiveData<Result<List<SubCategory>>> =
            followedIdsData.switchMap {
                subCategoryUseCase.execute(246)
            }
    private val thirdCategoryItems = MediatorLiveData<List<SubCategory>>()
    private val thirdCategoryLoading = MediatorLiveData<Boolean>()
    fun getThirdCategoryItemsList(): LiveData<List<SubCategory>> = thirdCategoryItems



    /**
     * True while any of the three lists is loading or has not reported yet.
     */
    private val loading = MediatorLiveData<Boolean>()
    val loadingStatus : LiveData<Boolean> get() = loading
    private val followDone = MediatorLiveData<Unit>()
    val followDoneEvents : LiveData<Unit> get() = followDone
    private val unfollowDone = MediatorLiveData<Unit>()
    val unfollowDoneEvents : LiveData<Unit> get() = unfollowDone

    init {
        // A successful result is forwarded; a failed one forwards an empty list. Category loads
        // therefore start once followed ids have arrived or failed.
        followedIdsData.addSource(followedIds){result->
            when(result){
                is Result.Success -> followedIdsData.postValue(result.data)
                is Result.Loading -> {}
                else -> followedIdsData.postValue(emptyList())
            }
        }


        // Loading and error results are ignored here, so the list keeps its last value until a
        // success arrives.
        firstCategoryItems.addSource(firstCategoryResult) { result ->
            when (result) {
                is Result.Success -> firstCategoryItems.postValue(markFollowedItems(followedIdsData.value ?: emptyList(), result.data))
                else -> {}
            }
        }

        // Any result other than Loading, whether success or failure, ends the loading state for
        // this list.
        firstCategoryLoading.addSource(firstCategoryResult) { result ->
            when (result) {
                is Result.Loading -> firstCategoryLoading.postValue(true)
                else -> firstCategoryLoading.postValue(false)
            }
        }

        secondCategoryItems.addSource(secondCategoryResult) { result ->
            when (result) {
                is Result.Success -> secondCategoryItems.postValue(markFollowedItems(followedIdsData.value ?: emptyList(), result.data))
                else -> {}
            }
        }

        secondCategoryLoading.addSource(secondCategoryResult) { result ->
            when (result) {
                is Result.Loading -> secondCategoryLoading.postValue(true)
                else -> secondCategoryLoading.postValue(false)
            }
        }

        thirdCategoryItems.addSource(thirdCategoryResult) { result ->
            when (result) {
                is Result.Success -> thirdCategoryItems.postValue(markFollowedItems(followedIdsData.value ?: emptyList(), result.data))
                else -> {}
            }
        }

        thirdCategoryLoading.addSource(thirdCategoryResult) { result ->
            when (result) {
                is Result.Loading -> thirdCategoryLoading.postValue(true)
                else -> thirdCategoryLoading.postValue(false)
            }
        }

        //collect and merge all statuses
        loading.addSource(firstCategoryLoading){
            // A flag that has not emitted yet is null, which counts as loading. If the first list
            // finishes while the second has no value, loading stays true. It turns false only when
            // all three flags are explicitly false.
            if(!it && secondCategoryLoading.value==false && thirdCategoryLoading.value==false) loading.postValue(false) else loading.postValue(true)
        }

        loading.addSource(secondCategoryLoading){
            if (firstCategoryLoading.value==false && !it && thirdCategoryLoading.value==false) loading.postValue(false) else loading.postValue(true)
        }

        loading.addSource(thirdCategoryLoading){
            if(firstCategoryLoading.value==false&&secondCategoryLoading.value==false && !it) loading.postValue(false) else loading.postValue(true)
        }

        //when(follow/unfollow)Clicked then user event
        followDone.addSource(followClicks){
            // followDone is posted right after execute is called, and what execute returns is not
            // used.
            followCategoryUseCase.execute(it)
            followDone.postValue(Unit)
        }

        unfollowDone.addSource(unfollowClicks){
            unfollowCategoryUseCase.execute(it)
            unfollowDone.postValue(Unit)
        }

        // Posted after every source is attached. postValue delivers the value on the main thread
        // later.
        loadTrigger.postValue(Unit)
    }

    /**
     * Marks the items whose tid is among the followed ids as followed
     */
    private fun markFollowedItems(ids:List<Int>, items:List<SubCategory>):List<SubCategory>{
        // Only sets the flag, never clears it, and it changes the given SubCategory objects
        // themselves. The returned list holds the same objects in the same order. For example, ids
        // [5] with items of tid 5 and 7 flags 5 and leaves 7 unchanged.
        val result = ArrayList<SubCategory>(items.size)
        items.forEach {
            if(ids.contains(it.tid)){
                it.isFollowed = true
            }
            result.add(it)
        }
        return result
    }
}
