package com.valnedor.sg.channel8news.ui

import unnamed.eh1
import unnamed.gmb
import unnamed.t44

/**
 * Reads viewModelStore from thisViewModels on each call; nothing is cached here.
 */
class MainActivityViewModelStoreSupplier2(
    private val thisViewModels: eh1,
) : t44<gmb> {
    override fun invoke(): gmb = thisViewModels.viewModelStore
}
