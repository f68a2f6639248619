/*
 * Returns the owning activity's default ViewModel factory each time it is invoked, acting as a
 * factory producer function.
 */
package com.valnedor.sg.channel8news.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer1(
    private val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
