/*
 * Subcategory tied to a HardParentCategory. Its follow state is mutable and defaults to false, and
 * its Followable entityId mirrors tid.
 */
package com.valnedor.sg.channel8news.domain.model

class HardSubCategory(
    override val tid: Int,
    override val uuid: String,
    override val englishName: String,
    override val chineseName: String,
    override val parentCategory: HardParentCategory,
    override val path: String,
    override var isFollowed: Boolean = false
) : SubCategory {
    override val entityId: Int
        get() = tid
}
