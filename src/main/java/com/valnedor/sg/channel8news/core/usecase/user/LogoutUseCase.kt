package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.mobilesso.MCMobileSSO

/** Signs the user out of the SSO client. */
class LogoutUseCase(private val sso: MCMobileSSO) {
    fun execute() = sso.logout()
}
