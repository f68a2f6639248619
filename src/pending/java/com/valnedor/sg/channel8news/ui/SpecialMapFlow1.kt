/*
 * A flow of R that collects the T-typed upstream through a SpecialMapFlow1Collector built around
 * the downstream collector.
 */
package com.valnedor.sg.channel8news.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow1<T,R>(private val unsafeTransform: Flow<T>) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        unsafeTransform.collect(SpecialMapFlow1Collector<T,R>(collector))
    }
}
