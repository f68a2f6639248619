package com.valnedor.sg.channel8news.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(

    private val viewModelsMap: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Keys match on the exact class. Asking for a subclass of a bound view model takes the
        // IllegalArgumentException branch.
        if (viewModelsMap.containsKey(modelClass)) {
            try {
                // The unchecked cast holds because each map key is paired with a provider of that
                // same class.
                return viewModelsMap[modelClass]!!.get() as T
            } catch (e: Exception) {
                // Any failure while building the view model, including one thrown by its own
                // dependencies, surfaces here with its original cause attached.
                throw Exception("failed to create model class $modelClass", e)
            }
        } else {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
    }
}
