/*
 * Groups optional integer ids for profile menu entries, each null unless supplied.
 */
package com.valnedor.sg.channel8news.ui.main.profile.model

data class ProfileMenuIds(
    val aboutId: Int? = null,
    val vibesId: Int? = null,
    val privacyId: Int? = null,
    val tncId: Int? = null,
    val ourTalentId: Int? = null

)
