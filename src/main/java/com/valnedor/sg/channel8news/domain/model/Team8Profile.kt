/*
 * Contract for a staff profile: ids, names, role, department, shows, profile and background
 * images, plus a derived web URL.
 */
package com.valnedor.sg.channel8news.domain.model

interface Team8Profile {
    val nid: Int
    val uuid: String
    val path: String
    /**
     * Built by appending path straight after the fixed profile base with no separator added, so
     * path has to bring its own leading slash.
     */
    val webUrl: String
        get() = "https://www.8world.com/profile$path"
    val chineseName: String
    val englishName: String
    val role: String
    val department: String
    val shows: String
    val profileImage: ImageContent
    val backgroundImage: ImageContent
}
