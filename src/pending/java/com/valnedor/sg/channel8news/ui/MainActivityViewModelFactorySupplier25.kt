package com.valnedor.sg.channel8news.ui

import unnamed.amb
import unnamed.eh1
import unnamed.t44

class MainActivityViewModelFactorySupplier25(
    private val thisViewModels: eh1,
) : t44<amb> {
    /**
     * Reads defaultViewModelProviderFactory from thisViewModels on each call; nothing is cached
     * here.
     */
    override fun invoke(): amb = thisViewModels.defaultViewModelProviderFactory
}
