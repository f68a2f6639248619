/*
 * Binds an AuthorEntity to an UPDATE OR IGNORE of the author row whose id equals entity.id,
 * rewriting all nine columns, including story_id_list. Placeholders 1 to 9 carry the new values,
 * and placeholder 10 carries the id for the WHERE clause. Because both come from entity.id, the
 * row is located by its id and keeps it. Under OR IGNORE, an update that would break a constraint
 * leaves that row unchanged and raises no error.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

/**
 * Update adapter for [AuthorEntity].
 */
class AuthorEntityUpdateAdapter : StatementExecutor<AuthorEntity>() {
    public override fun createQuery(): String = "UPDATE OR IGNORE `author` SET `id` = ?,`uuid` = ?,`type` = ?,`image` = ?,`summary` = ?,`chinese_name` = ?,`english_name` = ?,`story_id_list` = ?,`link` = ? WHERE `id` = ?"

    public override fun bind(statement: SqliteStatement, entity: AuthorEntity) {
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
        // The list is flattened to one text value, or bound as NULL when the converter returns
        // null.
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
        // Placeholder 10 is the WHERE id; it repeats the value bound at 1, so SET id never changes
        // the key.
        statement.bindText(10, entity.id)
    }
}
