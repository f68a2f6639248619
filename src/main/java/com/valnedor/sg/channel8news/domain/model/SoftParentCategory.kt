/*
 * Plain immutable holder implementing ParentCategory, with ids, both names and the path, all set
 * at construction.
 */
package com.valnedor.sg.channel8news.domain.model

class SoftParentCategory(
        override val tid: Int,
        override val uuid: String,
        override val englishName: String,
        override val chineseName: String,
        override val path: String
) : ParentCategory
