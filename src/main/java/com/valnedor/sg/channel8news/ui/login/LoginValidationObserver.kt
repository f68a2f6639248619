/*
 * Logs each change of the login fields' validation flag at debug level, including null values.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.Observer
import timber.log.Timber

internal object LoginValidationObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        Timber.d("Login fields validation: $value")
    }
}
