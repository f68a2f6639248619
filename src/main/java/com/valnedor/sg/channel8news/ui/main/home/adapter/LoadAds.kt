/*
 * Declares one no-argument, no-result operation, loadAds, for classes to implement.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

interface LoadAds {
    fun loadAds()
}
