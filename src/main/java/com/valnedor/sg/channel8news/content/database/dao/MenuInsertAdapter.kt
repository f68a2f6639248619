/*
 * Supplies the INSERT statement Room runs once per MenuEntity, binding its ten fields to positions
 * 1 to 10 in the order of the column list. With INSERT OR IGNORE, a row that breaks a constraint,
 * such as an existing key, is skipped without an error.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.MenuEntity

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

class MenuInsertAdapter : EntityInsertAdapter<MenuEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `menu` (`uuid`,`id`,`title`,`uri`,`weight`,`enabled`,`screen_mode`,`icon_url`,`api_type`,`fast_url`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SqliteStatement, entity: MenuEntity) {
    statement.bindText(1, entity.uuid)
    // id is widened to Long because SQLite binds integers as 64-bit values.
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
    // enabled is stored as 1 for true, 0 for false and NULL when unset; for example, false binds
    // 0, which the enabled = 1 query then excludes.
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
  }
}
