/*
 * Holds optional URL strings for profile menu entries, each defaulting to null when omitted.
 */
package com.valnedor.sg.channel8news.ui.main.profile.model

data class ProfileMenuUrls(
    val aboutUrl: String? = null,
    val vibesUrl: String? = null,
    val privacyUrl: String? = null,
    val tncUrl: String? = null,
    val contactUrl: String? = null,
    val ourTalentUrl: String? = null,
)
