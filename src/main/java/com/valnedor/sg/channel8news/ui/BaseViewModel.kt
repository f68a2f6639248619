package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels; subclasses work in viewModelScope.
 */
abstract class BaseViewModel : ViewModel()
