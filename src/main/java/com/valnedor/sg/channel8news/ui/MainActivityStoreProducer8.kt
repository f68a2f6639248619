/*
 * Hands a view model lookup the activity's view model store.
 */
package com.valnedor.sg.channel8news.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStoreProducer8(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Read from the activity on every call, not stored.
     */
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
