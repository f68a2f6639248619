/*
 * Chooses a ViewModel factory by resolving the lazy owner. Owners implementing
 * HasDefaultViewModelProviderFactory supply their own factory; any other owner gets the fragment's
 * default factory.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerFactoryProducer2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

}
