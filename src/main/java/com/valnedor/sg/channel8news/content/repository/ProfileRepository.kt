/*
 * Loads the profile menu from HomeService and turns it into two records kept on AppManager: one of
 * item ids and one of item URIs. loadProfileMenu is the only entry point, and it hands the same
 * response list to both save steps, which each pick items by title. The two flows here are
 * AppManager's own, re-exposed so callers can observe the stored menu through this repository.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.response.HotTopicResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuIds
import com.valnedor.sg.channel8news.ui.main.profile.model.ProfileMenuUrls
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(
    private val homeService: HomeService,
    private val appManager: AppManager
) {
    val profileMenuIdsFlow = appManager.profileMenuIdsFlow
    val profileMenuUrlsFlow = appManager.profileMenuUrlsFlow

    private fun saveProfileMenuIds(profileMenuResponse: List<HotTopicResponse>) {

        // Titles match case-insensitively and must equal the constant in full, so "about" matches
        // TYPE_ABOUT but "About Vibes" does not. The first matching item wins, and a missing or
        // null title leaves that id null.
        val about =
            profileMenuResponse.firstOrNull { it.title?.equals(TYPE_ABOUT, true) ?: false }?.id
        val aboutVibes =
            profileMenuResponse.firstOrNull { it.title?.equals(TYPE_VIBES, true) ?: false }?.id
        val privacy =
            profileMenuResponse.firstOrNull { it.title?.equals(TYPE_PRIVACY, true) ?: false }?.id
        val terms =
            profileMenuResponse.firstOrNull { it.title?.equals(TYPE_TERMS_CONDITIONS, true) ?: false }?.id
        val ourTalents =
            profileMenuResponse.firstOrNull { it.title?.equals(TYPE_OUR_TALENTS, true) ?: false }?.id

        // No contact id is kept here; only the URL record carries a contact entry.
        appManager.profileMenuIds =
            ProfileMenuIds(
                about,
                aboutVibes,
                privacy,
                terms,
                ourTalents
            )

    }

    private fun saveProfileMenuUrls(profileMenuResponse: List<HotTopicResponse>) {
         val about = profileMenuResponse.firstOrNull { it.title?.equals(TYPE_ABOUT, true) ?: false }?.uri
         // Unlike the other lookups, this one uses contains, so any title that holds "About
         // Vibes", such as "New About Vibes", is accepted.
         val aboutVibes =  profileMenuResponse.firstOrNull{ it.title?.contains(TYPE_VIBES, true)?: false}?.uri
         val privacy = profileMenuResponse.firstOrNull { it.title?.equals(TYPE_PRIVACY, true)?: false }?.uri
         val terms = profileMenuResponse.firstOrNull { it.title?.equals(TYPE_TERMS_CONDITIONS, true)?: false }?.uri
         val contact = profileMenuResponse.firstOrNull { it.title?.equals(TYPE_CONTACT, true)?: false}?.uri
         val ourTalents = profileMenuResponse.firstOrNull { it.title?.equals(TYPE_OUR_TALENTS, true) ?: false }?.uri

         appManager.profileMenuUrls= ProfileMenuUrls(about,aboutVibes,privacy,terms,contact,ourTalents)
    }

    suspend fun loadProfileMenu() {
        val profileMenuResponse = homeService.getProfileMenu()
        // A null response skips both saves, leaving whatever ids and URLs AppManager already held.
        profileMenuResponse?.let {
            saveProfileMenuIds(it)
            saveProfileMenuUrls(it)
        }
    }

    companion object {
        const val TYPE_ABOUT = "About"
        const val TYPE_VIBES = "About Vibes"
        const val TYPE_PRIVACY = "Privacy"
        const val TYPE_TERMS_CONDITIONS = "Terms"
        const val TYPE_CONTACT = "Contact"
        const val TYPE_OUR_TALENTS = "Our Talents"
    }
}
