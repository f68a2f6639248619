package com.valnedor.sg.channel8news.ui

import unnamed.eh1
import unnamed.gmb
import unnamed.t44

class MainActivityViewModelStoreSupplier17(
    private val thisViewModels: eh1,
) : t44<gmb> {
    /**
     * Reads viewModelStore from thisViewModels on each call; nothing is cached here.
     */
    override fun invoke(): gmb = thisViewModels.viewModelStore
}
