package com.valnedor.sg.channel8news.ui.main

sealed interface WebAuthRequest {
    /**
     * Both referrer fields may be null.
     */
    data class Login(
        val extraReferrerAnalytics: String?,
        val extraReferrerPageUrl: String?
    ) : WebAuthRequest

    /**
     * Logout carries no data, so one shared instance serves every request.
     */
    data object Logout : WebAuthRequest
}
