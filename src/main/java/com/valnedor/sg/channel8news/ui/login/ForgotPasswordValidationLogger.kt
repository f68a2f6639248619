/*
 * Logs each observed Boolean at debug level, labelled as the all-fields-valid flag, via a single
 * shared companion instance.
 */
package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.Observer
import timber.log.Timber

internal class ForgotPasswordValidationLogger: Observer<Boolean?> {
    companion object {
        val instance = ForgotPasswordValidationLogger()
    }

    override fun onChanged(isAllFieldsValid: Boolean?) {
        Timber.d("isAllFieldsValid: $isAllFieldsValid")
    }
}
