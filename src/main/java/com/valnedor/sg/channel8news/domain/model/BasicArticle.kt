/*
 * Implements Article as a plain value holder, with every property passed in through the
 * constructor. sponsor is the only field that can be null. When omitted, shouldShowWeb and
 * isBookmarked both default to false. isBookmarked is the only field that can change after
 * construction.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicArticle(
    override val nid: Int,
    override val uuid: String,
    override val title: String,
    override val bodyContent: List<Content>,
    override val source: String,
    override val lastUpdated: Long,
    override val publishedTime: Long,
    override val authors: List<Author>,
    override val categories: List<SubCategory>,
    override val moderationState: ModerationState,
    override val tags: List<Tag>,
    override val sponsor: Sponsor?,
    override val shouldShowAds: Boolean,
    override val shouldShowWeb: Boolean = false,
    override val shouldShowOutbrainContent: Boolean,
    override val path: String,
    override var isBookmarked: Boolean = false
) : Article {

    /**
     * Derived from nid, so the two values can never differ.
     */
    override val entityId: Int
        get() = nid
}
