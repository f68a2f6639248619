/*
 * Hands a view model lookup the activity's default provider factory.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class MainActivityFactoryProducer7(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Read from the activity on every call rather than stored.
     */
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
