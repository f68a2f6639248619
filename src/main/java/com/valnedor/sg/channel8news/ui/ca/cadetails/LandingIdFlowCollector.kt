/*
 * Collects landing ids from a flow and has the detail fragment load the landing data for each
 * emitted id.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import kotlinx.coroutines.flow.FlowCollector

internal class LandingIdFlowCollector(
    private val fragment: CADetailFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.loadLandingData(value)
    }
}
