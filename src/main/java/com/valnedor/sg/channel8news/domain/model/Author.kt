/*
 * Implements Team8Profile as a plain, read-only holder of a person's names, role, department,
 * shows and two images. Every field is required and non-null.
 */
package com.valnedor.sg.channel8news.domain.model

class Author(
    override val nid: Int,
    override val uuid: String,
    override val chineseName: String,
    override val englishName: String,
    override val department: String,
    override val path: String,
    override val role: String,
    override val shows: String,
    override val profileImage: ImageContent,
    override val backgroundImage: ImageContent
) : Team8Profile
