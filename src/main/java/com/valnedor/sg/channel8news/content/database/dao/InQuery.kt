package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Prepares [sql] + one "?" a key + [suffix], as the relation fetches of the `_Impl`s need.
 */
internal fun prepareInQuery(sql: StringBuilder, size: Int, suffix: String, connection: SQLiteConnection): SQLiteStatement {
    appendPlaceholders(sql, size)
    sql.append(suffix)
    return connection.prepare(sql.toString())
}
