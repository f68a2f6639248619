/*
 * Supplies the owning activity's ViewModelStore on each call, so view models can be scoped to that
 * activity.
 */
package com.valnedor.sg.channel8news.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer11(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
