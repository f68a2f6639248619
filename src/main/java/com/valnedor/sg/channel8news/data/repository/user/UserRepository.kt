package com.valnedor.sg.channel8news.data.repository.user

import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.mobilesso.MCMobileSSOUser

/** The signed-in user's account, as the SSO client holds it. */
class UserRepository(private val sso: MCMobileSSO) {
    /** The signed-in user, null while no one is signed in. */
    fun getCurrentUser(): MCMobileSSOUser? = sso.currentToken?.user
}
