/*
 * Supplies creation extras to a view model lookup, falling back to the activity's defaults.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class MainActivityExtrasProducer30(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A null producer and a producer returning null both fall back.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
