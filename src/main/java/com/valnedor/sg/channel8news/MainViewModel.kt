/*
 * Exposes one document result that loads again each time refresh is called, plus two event streams
 * for an index and a position. Nothing loads until refresh is first called.
 */
package com.valnedor.sg.channel8news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.data.content.cms.source.remote.model.InhouseDocument
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.core.service.content.ContentRepository
import androidx.lifecycle.switchMap

class MainViewModel(private val repository: ContentRepository) : ViewModel() {
    val indexEvents = MutableLiveData<Event<Int>>()

    val positionEvents = MutableLiveData<Event<Int>>()

    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * switchMap calls getDocument again on every refresh and drops the previous source, so
     * observers only see the latest request's result.
     */
    val documentResult: LiveData<Event<Result<InhouseDocument>>> = refreshTrigger.switchMap {
        repository.getDocument("e6f6h28e26vbc8442b288eb6121d85b9a4")
    }

    fun refresh() {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // may merge into a single reload.
        refreshTrigger.postValue(Unit)
    }
}
