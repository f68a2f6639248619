package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.Observer

internal object RegistrationValidationObserver : Observer<Boolean> {
    /**
     * Only logs the value, which may be null. Nothing else reacts.
     */
    override fun onChanged(t: Boolean?) {
        m.a.a.a("Registration fields validation: $t")
    }
}
