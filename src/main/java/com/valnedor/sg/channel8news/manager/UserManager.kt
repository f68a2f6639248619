package com.valnedor.sg.channel8news.manager

import com.valnedor.mobilesso.MCMobileSSO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserManager @Inject constructor(private val mcMobileSSO: MCMobileSSO) {
    fun getUserToken(): String? {
        // Returns null while no user is signed in.
        return mcMobileSSO.currentToken?.tokenString
    }
}
