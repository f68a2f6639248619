/*
 * Saves and restores a map of AdView instances keyed by integers.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.ui.common.advertisement.AdView

interface StateSaver {
    fun saveState(): Map<Int, AdView>
    fun restoreState(adMap: Map<Int, AdView>)
}
