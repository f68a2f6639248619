/*
 * Keeps one AdState per page index, creating it on the first request for that page and destroying
 * the least recently used states once more than maxSize are held.
 */
package com.valnedor.sg.channel8news.ui.ads.adsHelper

import android.content.Context

import com.valnedor.sg.channel8news.content.model.AdContent

class AdCache(private val maxSize: Int = 5) {

    /**
     * Access order is true, so each read or insert moves an entry to the end and the first entry
     * is the least recently used.
     */
    private val ads = LinkedHashMap<Int, AdState>(0, 0.75f, true)

    fun getOrCreate(
        context: Context,
        pageIndex: Int,
        adContent: AdContent
    ): AdState {

        val adState = ads[pageIndex]

        // An existing state is returned as is, even if adContent differs.
        if (adState != null) {
            return adState
        }

        val newAd = AdState(context, adContent)

        ads[pageIndex] = newAd

        // With maxSize 5, adding a sixth page destroys and removes the page that was least
        // recently read or added.
        evictIfNeeded()

        return newAd
    }

    private fun evictIfNeeded() {

        while (ads.size > maxSize) {

            val entry = ads.entries.iterator().next()

            entry.value.destroy()

            ads.remove(entry.key)
        }
    }

    fun clearAll() {
        ads.values.forEach { it.destroy() }
        ads.clear()
    }
}
