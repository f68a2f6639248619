/*
 * SubCategory holder linked to a SoftParentCategory. Only isFollowed can change after
 * construction, and it starts as false.
 */
package com.valnedor.sg.channel8news.domain.model

class SoftSubCategory(
        override val tid: Int,
        override val uuid: String,
        override val englishName: String,
        override val chineseName: String,
        override val parentCategory: SoftParentCategory,
        override val path: String,
        override var isFollowed: Boolean = false
) : SubCategory {
    /**
     * Reuses tid as the followable entity id.
     */
    override val entityId: Int
        get() = tid
}
