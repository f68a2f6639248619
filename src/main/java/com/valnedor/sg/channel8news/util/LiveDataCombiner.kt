package com.valnedor.sg.channel8news.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The value that [combine] makes of the latest values of [first] and [second], made again
 * whenever either changes once both have one.
 */
class LiveDataCombiner<A, B, R>(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> R) : MediatorLiveData<R>() {
    init {
        val update = {
            val a = first.value
            val b = second.value
            if (a != null && b != null) value = combine(a, b)
        }
        addSource(first) { update() }
        addSource(second) { update() }
    }

    companion object {
        fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> R): LiveData<R> =
            LiveDataCombiner(first, second, combine)
    }
}
