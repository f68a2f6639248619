/*
 * Emits a single empty list into the receiving flow collector.
 */
package com.valnedor.sg.channel8news.content.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitEmptySocialLinks() {
    emit(emptyList<Any>())
}
