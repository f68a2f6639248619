/*
 * Binds an AuthorEntity to an INSERT OR IGNORE into author, so a row that would break a constraint
 * is skipped and any existing row keeps its values. bind fills the nine placeholders in the column
 * order of createQuery, writing SQL NULL for each null field and flattening storyIdList to one
 * text value with AppDBConverter.fromStringList. AuthorDao_Impl uses it for both AuthorEntity
 * insert overloads, which return the row ids reported for the bound items.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

/**
 * Insert adapter for [AuthorEntity].
 */
class AuthorEntityInsertAdapter : EntityInsertAdapter<AuthorEntity>() {
    public override fun createQuery(): String = "INSERT OR IGNORE INTO `author` (`id`,`uuid`,`type`,`image`,`summary`,`chinese_name`,`english_name`,`story_id_list`,`link`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SqliteStatement, entity: AuthorEntity) {
        // id and uuid are non-null and go straight to placeholders 1 and 2.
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
        // When fromStringList returns null, story_id_list is written as NULL rather than as text.
        val _tmp: String? = AppDBConverter.fromStringList(entity.storyIdList)
        if (_tmp == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpLink)
        }
    }
}
