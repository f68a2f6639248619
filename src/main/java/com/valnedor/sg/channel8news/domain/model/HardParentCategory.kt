/*
 * ParentCategory whose id, uuid, names and path are all immutable constructor values.
 */
package com.valnedor.sg.channel8news.domain.model

class HardParentCategory(
    override val tid: Int,
    override val uuid: String,
    override val englishName: String,
    override val chineseName: String,
    override val path: String
) : ParentCategory
