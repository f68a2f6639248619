/*
 * Loads a parent category section and the follow state of its sub-categories. A tid posted through
 * tidEvents becomes selectedTid, which fetches the parent category, whose own tid in turn fetches
 * the sub-categories; the same selection also re-fetches the followed ids. Both lists meet in
 * markFollowed to give filteredSubCategories, which sections turns into filter items. Follow and
 * unfollow events run their use cases and then signal followDone or unfollowDone.
 */
package com.valnedor.sg.channel8news.ui.section.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.category.SubCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.user.FollowUseCase as FollowUseCase2
import com.valnedor.sg.channel8news.core.usecase.user.FollowedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem
import com.valnedor.sg.channel8news.ui.section.filter.FollowableFilterItem
import com.valnedor.sg.channel8news.ui.section.filter.NewsSectionItem
import com.valnedor.sg.channel8news.ui.section.filter.ParentCategoryItem
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class ParentCategorySectionViewModel(
    private val parentUseCase: ParentCategoryUseCase,
    private val subCategoriesUseCase: SubCategoriesUseCase,
    private val followedTidsUseCase: FollowedIdsUseCase,
    private val sessionUseCase: SessionUseCase,
    private val unfollowUseCase: FollowCategoryUseCase,
    private val followUseCase: FollowUseCase2
) : ViewModel() {
    val indexEvents = MutableLiveData<Event<Int>>()
    val tidEvents = MutableLiveData<Event<String>>()
    val subSectionEvents = MutableLiveData<Event<FilterItem>>()
    val refreshEvents = MutableLiveData<Event<Unit>>()
    val firstSectionEvents = MutableLiveData<Event<Boolean>>()
    val followRequests = MutableLiveData<Event<SubCategory>>()
    val loginRequests = MutableLiveData<Event<SubCategory>>()
    val unfollowEvents = MediatorLiveData<Event<SubCategory>>()
    val followEvents = MediatorLiveData<Event<SubCategory>>()
    private val selectedTid = MediatorLiveData<String>()

    /**
     * switchMap drops the use-case LiveData of the previous tid when a new tid arrives, so an
     * earlier load can no longer overwrite the current one.
     */
    private val parentCategoryResult = selectedTid.switchMap { tid ->
        parentUseCase.execute(tid)
    }

    private val parentCategoryMutable = MediatorLiveData<ParentCategory>()
    val parentCategory: LiveData<ParentCategory> = parentCategoryMutable

    /**
     * Keyed on the loaded category's own tid, so sub-categories load only after a successful
     * parent load; a failed parent load leaves the previous list in place.
     */
    private val subCategoriesResult = parentCategory.switchMap { category ->
        subCategoriesUseCase.execute(category.tid)
    }

    private val subCategoriesMutable = MediatorLiveData<List<SubCategory>>()
    val subCategories: LiveData<List<SubCategory>> = subCategoriesMutable

    /**
     * The tid value is unused; each new selection just re-runs the followed-ids fetch.
     */
    private val followedTidsResult = selectedTid.switchMap {
        followedTidsUseCase.execute()
    }

    private val followedTidsMutable = MediatorLiveData<List<Int>>()
    val followedTids: LiveData<List<Int>> = followedTidsMutable

    private val filteredSubCategoriesMutable = MediatorLiveData<List<SubCategory>>()
    val filteredSubCategories: LiveData<List<SubCategory>> = filteredSubCategoriesMutable

    private val unfollowDoneMutable = MediatorLiveData<Unit>()
    val unfollowDone: LiveData<Unit> = unfollowDoneMutable

    private val followDoneMutable = MediatorLiveData<Unit>()
    val followDone: LiveData<Unit> = followDoneMutable

    /**
     * Recomputed only when filteredSubCategories changes, reading parentCategory at that moment.
     * Example: parent "News" with sub-categories A and B gives ParentCategoryItem, A, B,
     * NewsSectionItem; any other parent name drops the last item; with no parent loaded, only A
     * and B remain.
     */
    val sections: LiveData<List<FilterItem>> = filteredSubCategories.map { subCategories ->
        val sections: MutableList<FilterItem> = subCategories.map {
            FollowableFilterItem(it)
        }.toMutableList()

        parentCategory.value?.let {
            sections.add(0, ParentCategoryItem(it))

            if (it.englishName.equals("news", ignoreCase = true)) {
                sections.add(NewsSectionItem(it))
            }
        }

        sections
    }

    val firstSectionVisible = MediatorLiveData<Boolean>()

    init {
        // Only a non-null contentIfNotHandled is forwarded, so a tid event whose content was
        // already taken does not reload.
        selectedTid.addSource(tidEvents) {
            it.contentIfNotHandled?.let {
                selectedTid.postValue(it)
            }
        }

        // Only Success results are passed on; any other result keeps the last category.
        parentCategoryMutable.addSource(parentCategoryResult) {
            if (it is Result.Success) {
                parentCategoryMutable.postValue(it.data)
            }
        }

        subCategoriesMutable.addSource(subCategoriesResult) {
            if (it is Result.Success) {
                subCategoriesMutable.postValue(it.data)
            }
        }

        // An error posts an empty list so the sub-categories still appear, all marked unfollowed;
        // any other result type posts nothing.
        followedTidsMutable.addSource(followedTidsResult) {
            if (it is Result.Success) {
                followedTidsMutable.postValue(it.data)
            } else if (it is Result.Error) {
                followedTidsMutable.postValue(emptyList())
            }
        }

        // Both sources are watched because either list may arrive first; nothing is emitted until
        // both have a value, and then each later change of either re-runs markFollowed.
        filteredSubCategoriesMutable.addSource(followedTids) {
            subCategories.value?.let { subCategories ->
                filteredSubCategoriesMutable.postValue(markFollowed(it, subCategories))
            }
        }

        filteredSubCategoriesMutable.addSource(subCategories) {
            followedTids.value?.let { tids ->
                filteredSubCategoriesMutable.postValue(markFollowed(tids, it))
            }
        }

        firstSectionVisible.addSource(firstSectionEvents) { firstEvent ->
            firstEvent.contentIfNotHandled?.let {
                firstSectionVisible.postValue(it)
            }
        }

        // A MediatorLiveData observes its sources only while it has active observers, so an
        // unfollow runs only while unfollowDone is observed; unfollowDone is posted once execute
        // returns, whatever its result.
        unfollowDoneMutable.addSource(unfollowEvents) {
            it.contentIfNotHandled?.let {
                unfollowUseCase.execute(it)

                // Notify subscribers that unfollow is done
                unfollowDoneMutable.postValue(Unit)
            }
        }

        followDoneMutable.addSource(followEvents) {
            it.contentIfNotHandled?.let {
                followUseCase.execute(it)

                // Notify subscribers that follow is done
                followDoneMutable.postValue(Unit)
            }
        }
    }

    fun isLoggedIn(): Boolean {
        return sessionUseCase.execute() != null
    }

    /**
     * The given SubCategory objects are changed in place, and isFollowed is set to whether the
     * tid is in the followed ids.
     */
    private fun markFollowed(tids: List<Int>, subCategories: List<SubCategory>): List<SubCategory> {
        // Example: tids [3] with sub-categories of tid 3 and 5 sets isFollowed true on the first
        // and false on the second; the returned list holds those same objects.
        return subCategories.map {
            it.isFollowed = tids.contains(it.tid)

            it
        }
    }
}
