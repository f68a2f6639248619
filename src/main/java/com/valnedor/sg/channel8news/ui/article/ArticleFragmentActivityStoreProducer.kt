/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live at activity
 * scope rather than fragment scope.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ArticleFragmentActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
