/*
 * Returns the host activity's default ViewModel factory on each call. requireActivity throws when
 * the fragment has no activity.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ArticleFragmentActivityFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
