/*
 * Immutable special-report record filled entirely from its constructor, except isFollowed, which
 * stays writable and starts false.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicSpecialReport(
    override val nid: Int,
    override val uuid: String,
    override val title: String,
    override val cover: ImageContent,
    override val description: String,
    override val isDescriptionHtml: Boolean,
    override val categories: List<SubCategory>,
    override val shouldShowAds: Boolean,
    override val shouldShowWeb: Boolean,
    override val lastUpdated: Long,
    override val publishedTime: Long,
    override val noticeBoards: List<NoticeBoard>,
    override val path: String,
    override val tags: List<Tag>,
    override val specialReportSections: List<SpecialReportSection>,
    override var isFollowed: Boolean = false
) : SpecialReport {

    /**
     * Read from nid on every access, so the bookmark id always equals the node id.
     */
    override val entityId: Int get() = nid

}
