package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the app's ViewModels; subclasses work in viewModelScope. A failure in [launch] is logged
 * and ends only that work, as the app's other coroutine handlers do.
 */
abstract class BaseViewModel : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, exception -> logException(exception) }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(errorHandler, block = block)
}
