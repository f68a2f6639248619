/*
 * Immutable profile record implementing Team8Profile. Every property is an override supplied
 * through the constructor, so it only holds data and derives nothing.
 */
package com.valnedor.sg.channel8news.domain.model

class Presenter(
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
