/*
 * Logs each change of the registration fields' validation flag at debug level, including null
 * values.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.Observer
import timber.log.Timber

internal object RegistrationValidationObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        Timber.d("Registration fields validation: $value")
    }
}
