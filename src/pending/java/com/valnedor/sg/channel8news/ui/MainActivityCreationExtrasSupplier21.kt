package com.valnedor.sg.channel8news.ui

import unnamed.dz1
import unnamed.eh1
import unnamed.t44

class MainActivityCreationExtrasSupplier21(
    private val extrasProducer: t44<dz1?>?,
    private val thisViewModels: eh1,
) : t44<dz1> {
    /**
     * Non-null producer result wins; a missing producer or null result uses the defaults.
     */
    override fun invoke(): dz1 = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
