package com.valnedor.sg.channel8news.ui.main

/** A web sign-in or sign-out that a screen asks MainActivity to run. */
sealed class WebAuthRequest {
    data class Login(val extraReferrerAnalytics: String, val extraReferrerPageUrl: String) : WebAuthRequest()

    data object Logout : WebAuthRequest()
}
