package com.valnedor.sg.channel8news.ui.login

import androidx.lifecycle.Observer

internal class ForgotPasswordValidationLogger: Observer<Boolean> {
    companion object {
        val instance = ForgotPasswordValidationLogger()
    }

    /**
     * One shared instance serves every observer. It keeps no state, and a null value is written
     * into the message as "null".
     */
    override fun onChanged(isAllFieldsValid: Boolean?) {
        m.a.a.a("isAllFieldsValid: $isAllFieldsValid")
    }
}
