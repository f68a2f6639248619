package com.valnedor.sg.channel8news.manager

import com.valnedor.mobilesso.e_2

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserManager @Inject constructor(private val mcMobileSSO: e_2) {
    fun getUserToken(): String? {
        // Returns null whenever d is null.
        return mcMobileSSO.d?.c()
    }
}
