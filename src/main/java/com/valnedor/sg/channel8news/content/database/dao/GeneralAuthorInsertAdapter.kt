/*
 * Binds a GeneralAuthorEntity to an INSERT OR IGNORE into author that names eight columns and
 * leaves out story_id_list, so a new row gets whatever that column's default is, and an existing
 * conflicting row is kept unchanged. AuthorDao_Impl calls it from its GeneralAuthorEntity insert,
 * which returns nothing.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

/**
 * Insert adapter for [GeneralAuthorEntity].
 */
class GeneralAuthorInsertAdapter : EntityInsertAdapter<GeneralAuthorEntity>() {
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `author` (`id`,`uuid`,`type`,`image`,`summary`,`chinese_name`,`english_name`,`link`) VALUES (?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SqliteStatement, entity: GeneralAuthorEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.uuid)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpType)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpImage)
        }
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSummary)
        }
        val _tmpChineseName: String? = entity.chineseName
        if (_tmpChineseName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpChineseName)
        }
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpEnglishName)
        }
        // link fills placeholder 8, one position earlier than in AuthorEntityInsertAdapter,
        // because story_id_list is absent here.
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpLink)
        }
    }
}
