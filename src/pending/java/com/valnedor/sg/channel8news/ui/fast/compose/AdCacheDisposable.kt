package com.valnedor.sg.channel8news.ui.fast.compose

import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache

import unnamed.ht2

/**
 * Clears the given ad cache when disposed.
 */
private class AdCacheDisposable(
    private val adCache: AdCache,
) : ht2 {
    /**
     * Clears unconditionally. No state is kept about whether anything was cached.
     */
    override fun dispose() {
        adCache.clearAll()
    }
}
