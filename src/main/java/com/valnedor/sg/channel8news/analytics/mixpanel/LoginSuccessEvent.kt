/*
 * Login success event that feeds three property sets: user properties describing the login, super
 * properties marking the user as logged in, and one event property carrying the login type.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class LoginSuccessEvent(
    override val eventName: String = "login_successful",
    val loginType: String,
    val uniqueUserId: String,
    val ssoId: String,
    val loggedIn: Boolean,
    val lastLoginDate: String,
) : DefaultMixpanelEvent {

    /**
     * The 8world_logged_in value comes from the caller, unlike the constant flag in the super
     * properties below.
     */
    override fun userProperties(): Map<String, Any?> = mapOf(
        "8world_login_type" to loginType,
        "unique_userid" to uniqueUserId,
        "sso_id" to ssoId,
        "8world_logged_in" to loggedIn,
        "8world_last_login_date" to lastLoginDate,
    )

    // Registers super properties:
    //   - unique_userid: this.ssoId
    //   - sso_id:        this.ssoId
    //   - logged_in:     true
    override fun superProperties(): Map<String, Any?> = mapOf(
        "unique_userid" to ssoId,
        "sso_id" to ssoId,
        "logged_in" to true,
    )

    override fun eventProperties(): Map<String, Any?> = mapOf(
        "login_type" to loginType,
    )
}
