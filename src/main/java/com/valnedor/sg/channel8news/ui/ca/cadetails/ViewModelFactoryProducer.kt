/*
 * Picks the ViewModel factory for a lazily resolved owner. It uses the owner's own default factory
 * when the owner provides one, and otherwise falls back to the fragment's default factory.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner: ViewModelStoreOwner
        val defaultOwner: HasDefaultViewModelProviderFactory?
        storeOwner = this.ownerDelegate.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            defaultOwner = storeOwner
        } else {
            defaultOwner = null
        }

        if (defaultOwner != null) {
            // The null check also covers a factory reported as null, and that case falls back to
            // the fragment as well.
            val factory: ViewModelProvider.Factory? = defaultOwner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }

        // Reached for owners that are not HasDefaultViewModelProviderFactory, or whose factory was
        // null.
        return this.fragment.defaultViewModelProviderFactory
    }
}
