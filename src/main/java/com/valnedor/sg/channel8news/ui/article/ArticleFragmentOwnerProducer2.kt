/*
 * Forwards each invoke to the wrapped owner lambda without caching, so repeated calls rerun it.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentOwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
