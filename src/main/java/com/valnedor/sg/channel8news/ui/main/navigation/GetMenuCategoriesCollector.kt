/*
 * Sends each menu list emitted for one tab to two LiveData holders: the view model's map entry,
 * keyed by the tab id's lowercase name, and the LiveData passed in.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import androidx.lifecycle.MutableLiveData
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import kotlinx.coroutines.flow.FlowCollector

class GetMenuCategoriesCollector (
    private val viewModel: NavigationViewModel,
    private val tabId: NavigationTabId,
    private val categoriesLiveData: MutableLiveData<List<NavigationMenu>>
) : FlowCollector<List<NavigationMenu>>{
    override suspend fun emit(value: List<NavigationMenu>) {
        val tabTag = tabId.name.lowercase()
        // Creates the map entry on first emission so the post below has a target.
        if (viewModel._categoriesMap[tabTag] == null) {
            viewModel._categoriesMap[tabTag] = MutableLiveData()
        }
        viewModel._categoriesMap[tabTag]?.postValue(value)
        categoriesLiveData.postValue(value)
    }
}
