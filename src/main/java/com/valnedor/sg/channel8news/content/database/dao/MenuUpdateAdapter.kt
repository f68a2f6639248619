/*
 * Supplies the UPDATE statement Room runs once per MenuEntity. Positions 1 to 10 set every column
 * from the entity, and position 11 picks the row by uuid. OR IGNORE skips a row whose new values
 * break a constraint, without failing the rest of the batch.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.MenuEntity

import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

class MenuUpdateAdapter : StatementExecutor<MenuEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `menu` SET `uuid` = ?,`id` = ?,`title` = ?,`uri` = ?,`weight` = ?,`enabled` = ?,`screen_mode` = ?,`icon_url` = ?,`api_type` = ?,`fast_url` = ? WHERE `uuid` = ?"

  public override fun bind(statement: SqliteStatement, entity: MenuEntity) {
    // uuid is bound both here, as the new value, and at position 11, as the match key. The column
    // is therefore rewritten with its own value and never changes.
    statement.bindText(1, entity.uuid)
    statement.bindLong(2, entity.id.toLong())
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    val _tmpUri: String? = entity.uri
    if (_tmpUri == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpUri)
    }
    val _tmpWeight: Int? = entity.weight
    if (_tmpWeight == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpWeight.toLong())
    }
    // Uses the same 1/0/NULL encoding as the insert adapter, so updated rows still match the
    // enabled = 1 read query.
    val _tmp: Int? = entity.enabled?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
    val _tmpScreenMode: String? = entity.screenMode
    if (_tmpScreenMode == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpScreenMode)
    }
    val _tmpIconUrl: String? = entity.iconUrl
    if (_tmpIconUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpIconUrl)
    }
    val _tmpApiType: String? = entity.apiType
    if (_tmpApiType == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpApiType)
    }
    val _tmpFastUrl: String? = entity.fastUrl
    if (_tmpFastUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpFastUrl)
    }
    statement.bindText(11, entity.uuid)
  }
}
