/*
 * Read-only category identity: uuid, numeric tid, English and Chinese names, and path.
 */
package com.valnedor.sg.channel8news.domain.model

interface ParentCategory {
    val uuid: String
    val tid: Int
    val englishName: String
    val chineseName: String
    val path: String
}
