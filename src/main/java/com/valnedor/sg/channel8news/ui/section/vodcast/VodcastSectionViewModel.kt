/*
 * Loads the filter sub-sections for the vodcast section and holds the events that its fragment and
 * helpers share. A remote-config flag read in init is posted to featureEnabled. The two trigger
 * mediators turn true into a vodcast-category load and false into a parent-category load, and each
 * is switchMapped to its use case. Successful results become filter items with an "all" item first
 * and a footer last, and they are posted to subSections. refreshEvent drives filterVisible.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoriesUseCase
import com.valnedor.sg.channel8news.usecase.section.category.VodcastCategoriesUseCase
import com.valnedor.sg.channel8news.ui.section.filter.AllParentItem
import com.valnedor.sg.channel8news.ui.section.filter.AllVodcastItem
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem
import com.valnedor.sg.channel8news.ui.section.filter.FooterItem
import com.valnedor.sg.channel8news.ui.section.filter.ParentCategoryItem
import com.valnedor.sg.channel8news.ui.section.filter.VodcastCategoryItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.lifecycle.switchMap
import timber.log.Timber

class VodcastSectionViewModel(
    private val vodcastCategoriesUseCase : VodcastCategoriesUseCase,
    private val parentCategoriesUseCase: ParentCategoriesUseCase
) : ViewModel() {

    val selectedSubSection = MutableLiveData<Event<FilterItem>>()
    val subSectionClick = MutableLiveData<Event<FilterItem>>()
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val scrollPositionEvent = MutableLiveData<Event<Int>>()

    private val featureEnabled = MutableLiveData<Boolean>()

    private val vodcastCategoryTrigger = MediatorLiveData<Unit>()
    private val parentCategoryTrigger = MediatorLiveData<Unit>()

    private val vodcastCategoriesResult: LiveData<Result<List<VodcastCategory>>> = vodcastCategoryTrigger.switchMap {
        vodcastCategoriesUseCase.execute()
    }

    /**
     * Only Success results pass, so any other result leaves the last posted list in place.
     */
    private val vodcastCategories = MediatorLiveData<List<VodcastCategory>>().apply {
        addSource(vodcastCategoriesResult) {
            if (it is Result.Success) {
                postValue(it.data)
            }
        }
    }

    private val parentCategoriesResult: LiveData<Result<List<ParentCategory>>> = parentCategoryTrigger.switchMap {
        parentCategoriesUseCase.execute()
    }

    private val parentCategories = MediatorLiveData<List<ParentCategory>>().apply {
        addSource(parentCategoriesResult) {
            if (it is Result.Success) {
                postValue(it.data)
            }
        }
    }

    /**
     * Both sources post to the same list, but one flag value starts only one load. For example,
     * three vodcast categories give All, three category items and Footer, five items in total.
     */
    val subSections = MediatorLiveData<List<FilterItem>>().apply {
        addSource(vodcastCategories) {
            val newList = ArrayList<FilterItem>(it.map { vodcastCategory ->
                VodcastCategoryItem(vodcastCategory)
            })
            newList.add(0, AllVodcastItem)
            newList.add(FooterItem)
            postValue(newList)
        }

        addSource(parentCategories) {
            val newList = ArrayList<FilterItem>(it.map {parentCategory ->
                ParentCategoryItem(parentCategory)
            })
            newList.add(0, AllParentItem)
            newList.add(FooterItem)
            postValue(newList)
        }
    }

    val filterVisible = MediatorLiveData<Boolean>().apply {
        addSource(refreshEvent) {
            // Posts the event's content only when getContentIfNotHandled returns non-null.
            it.getContentIfNotHandled()?.let { visible -> postValue(visible) }
        }
    }

    init {
        // The feature flag decides whether vodcast or parent categories are loaded
        vodcastCategoryTrigger.addSource(featureEnabled) {
            if(it) {
                // Posting Unit re-runs the switchMap, so each true flag value starts a new vodcast
                // load.
                vodcastCategoryTrigger.postValue(Unit)
            }
        }

        parentCategoryTrigger.addSource(featureEnabled) {
            if(!it) {
                parentCategoryTrigger.postValue(Unit)
            }
        }

        // Defaults to true, so vodcast categories load if remote config throws.
        var enabled = true

        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            enabled = remoteConfig.getBoolean("android_vodcast_feature_1_1_enabled")
        } catch (e : Exception) {
            Timber.e(e)
        }

        // The triggers react only while subSections has an active observer, because
        // MediatorLiveData forwards its sources only when active, and the posted flag stays stored
        // until then.
        featureEnabled.postValue(enabled)
    }
}
