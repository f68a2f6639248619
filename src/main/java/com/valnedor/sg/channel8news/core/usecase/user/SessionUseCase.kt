package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.mobilesso.MCMobileSSO

/** The signed-in user's token, null while no one is signed in. */
class SessionUseCase(private val sso: MCMobileSSO) {
    fun execute() = sso.currentToken
}
