/*
 * Supplies CreationExtras for a ViewModel lookup. A non-null result from the given producer wins;
 * otherwise the host activity's default extras are used.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ArticleFragmentActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }

}
