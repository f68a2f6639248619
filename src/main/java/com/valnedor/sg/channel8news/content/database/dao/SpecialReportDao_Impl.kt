/*
 * Implements SpecialReportDao on a RoomDatabase, mapping SpecialReportEntity to the ten columns of
 * the special_report table. Inserts and updates go through two adapters built once in init, and
 * each batch runs in one write transaction. deleteAllByCategory instead blocks the calling thread.
 * The two read methods return Flows that run their query again whenever special_report changes.
 * Each run prepares a statement, resolves column indexes by name, steps through the rows into new
 * entities and closes the statement.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SpecialReportDao_Impl(
  __db: RoomDatabase,
) : SpecialReportDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSpecialReportEntity: EntityInsertAdapter<SpecialReportEntity>

  private val __updateAdapterOfSpecialReportEntity: EntityDeleteOrUpdateAdapter<SpecialReportEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSpecialReportEntity = object : EntityInsertAdapter<SpecialReportEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `special_report` (`title`,`category`,`uri`,`icon`,`weight`,`uuid`,`special_report_id`,`api_type`,`data_theme`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: SpecialReportEntity) {
        statement.bindText(1, entity.title)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.uri)
        statement.bindText(4, entity.icon)
        // weight and specialReportId are Int values widened to Long for binding; reading them back
        // narrows them with toInt.
        statement.bindLong(5, entity.weight.toLong())
        statement.bindText(6, entity.uuid)
        statement.bindLong(7, entity.specialReportId.toLong())
        statement.bindText(8, entity.apiType)
        statement.bindText(9, entity.dataTheme)
        statement.bindLong(10, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSpecialReportEntity = object : EntityDeleteOrUpdateAdapter<SpecialReportEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `special_report` SET `title` = ?,`category` = ?,`uri` = ?,`icon` = ?,`weight` = ?,`uuid` = ?,`special_report_id` = ?,`api_type` = ?,`data_theme` = ?,`id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SpecialReportEntity) {
        statement.bindText(1, entity.title)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.uri)
        statement.bindText(4, entity.icon)
        statement.bindLong(5, entity.weight.toLong())
        statement.bindText(6, entity.uuid)
        statement.bindLong(7, entity.specialReportId.toLong())
        statement.bindText(8, entity.apiType)
        statement.bindText(9, entity.dataTheme)
        statement.bindLong(10, entity.id.toLong())
        // The id is bound both as the new value and as the WHERE key, so rows are matched by id
        // and the id itself never changes. An update that breaks a constraint is skipped by OR
        // IGNORE.
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  public override suspend fun insert(item: Array<out SpecialReportEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSpecialReportEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out SpecialReportEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSpecialReportEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<SpecialReportEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSpecialReportEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<SpecialReportEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSpecialReportEntity.handleMultiple(_connection, items)
  }

  /**
   * Blocks the calling thread until the delete commits, unlike the suspending writes above.
   * Because category is a LIKE pattern, the argument news% deletes every category that starts with
   * news.
   */
  public override fun deleteAllByCategory(category: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM special_report WHERE category LIKE ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, category)
      _stmt.step()
    }
  }

  /**
   * The SQL text is fixed once. The lambda runs again on every change to special_report and binds
   * category again each time.
   */
  public override fun getSpecialReportsByCategory(category: String): Flow<List<SpecialReportEntity>> {
    val _sql: String = "SELECT * FROM special_report WHERE category LIKE ?"
    return createFlow(__db, false, arrayOf("special_report")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        // Indexes are looked up once per run, before any row is stepped, and a missing column
        // throws instead of reading the wrong slot.
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfSpecialReportId: Int = getColumnIndexOrThrow(_stmt, "special_report_id")
        val _columnIndexOfApiType: Int = getColumnIndexOrThrow(_stmt, "api_type")
        val _columnIndexOfDataTheme: Int = getColumnIndexOrThrow(_stmt, "data_theme")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<SpecialReportEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpWeight: Int
          // SQLite integers come back as Long and are narrowed here, so a stored value above
          // Int.MAX_VALUE would wrap.
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpSpecialReportId: Int
          _tmpSpecialReportId = _stmt.getLong(_columnIndexOfSpecialReportId).toInt()
          val _tmpApiType: String
          _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          val _tmpDataTheme: String
          _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
          val _item: SpecialReportEntity = SpecialReportEntity(_tmpTitle,_tmpCategory,_tmpUri,_tmpIcon,_tmpWeight,_tmpUuid,_tmpSpecialReportId,_tmpApiType,_tmpDataTheme)
          // The id is set after construction because the constructor takes only the other nine
          // columns.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          _result.add(_item)
        }
        // There is no ORDER BY, so row order is whatever SQLite returns, and no match gives an
        // empty list.
        _result
      } finally {
        // Closing in finally frees the statement even when binding or a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override fun getSpecialReportsByUUIds(specialReportUUIds: List<String>): Flow<List<SpecialReportEntity>> {
    // The placeholder count is fixed from the list size when the Flow is created. For three UUIDs
    // the SQL ends with IN (?,?,?), and the same list is bound again on every run.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM special_report WHERE uuid IN (")
    val _inputSize: Int = specialReportUUIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("special_report")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding starts at index 1 and follows list order, one placeholder per UUID. A duplicate
        // UUID is bound twice, but each row still appears once because IN only tests membership.
        for (_item: String in specialReportUUIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfSpecialReportId: Int = getColumnIndexOrThrow(_stmt, "special_report_id")
        val _columnIndexOfApiType: Int = getColumnIndexOrThrow(_stmt, "api_type")
        val _columnIndexOfDataTheme: Int = getColumnIndexOrThrow(_stmt, "data_theme")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<SpecialReportEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpSpecialReportId: Int
          _tmpSpecialReportId = _stmt.getLong(_columnIndexOfSpecialReportId).toInt()
          val _tmpApiType: String
          _tmpApiType = _stmt.getText(_columnIndexOfApiType)
          val _tmpDataTheme: String
          _tmpDataTheme = _stmt.getText(_columnIndexOfDataTheme)
          val _item_1: SpecialReportEntity = SpecialReportEntity(_tmpTitle,_tmpCategory,_tmpUri,_tmpIcon,_tmpWeight,_tmpUuid,_tmpSpecialReportId,_tmpApiType,_tmpDataTheme)
          _item_1.id = _stmt.getLong(_columnIndexOfId).toInt()
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
