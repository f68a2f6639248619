/*
 * Followable subcategory contract, adding a taxonomy id, its parent category, and English and
 * Chinese names to the uuid and path.
 */
package com.valnedor.sg.channel8news.domain.model

interface SubCategory : Followable {
    val tid: Int
    override val uuid: String
    val parentCategory: ParentCategory
    override val path: String
    val englishName: String
    val chineseName: String
}
