/*
 * Bundles a list of menu entries, which may be of any subclass, under an Int id.
 */
package com.valnedor.sg.channel8news.content.model

data class ProfileMenuGroup(
        val id: Int,
        val list: List<ProfileMenu>
)
