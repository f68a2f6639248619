/*
 * Binds a GeneralAuthorEntity to an UPDATE OR ABORT of the author row matched by id, setting eight
 * columns and never touching story_id_list. OR ABORT makes a constraint conflict raise an error
 * and undo this statement's change. AuthorDao_Impl.update passes that error up to its caller
 * instead of returning a count.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

/**
 * Update adapter for [GeneralAuthorEntity].
 */
class GeneralAuthorUpdateAdapter : StatementExecutor<GeneralAuthorEntity>() {
    public override fun createQuery(): String = "UPDATE OR ABORT `author` SET `id` = ?,`uuid` = ?,`type` = ?,`image` = ?,`summary` = ?,`chinese_name` = ?,`english_name` = ?,`link` = ? WHERE `id` = ?"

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
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpLink)
        }
        // Placeholder 9 is the WHERE id and repeats the value written to id, so the key itself
        // stays unchanged.
        statement.bindText(9, entity.id)
    }
}
