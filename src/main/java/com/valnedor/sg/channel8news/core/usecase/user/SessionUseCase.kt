package com.valnedor.sg.channel8news.core.usecase.user

import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.sg.channel8news.domain.model.User
import com.valnedor.sg.channel8news.domain.model.ValnedorUser

/** The signed-in user's token, null while no one is signed in. */
class SessionUseCase(private val sso: MCMobileSSO) {
    fun execute() = sso.currentToken

    /** The signed-in user (the SSO client gives its email), null while no one is signed in. */
    fun currentUser(): User? = sso.currentToken?.user?.let { ValnedorUser("", it.email, "", "", "") }
}
