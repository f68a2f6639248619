/*
 * Implements FastReadDao on a RoomDatabase. Writes run through performSuspending on a writable
 * connection inside a transaction. Reads go through createFlow, which runs the query again when
 * the fast_read table changes. Each statement is prepared on the connection, bound by 1-based
 * index, stepped and closed in a finally block, so it is released even if binding or stepping
 * throws.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.fast.entities.FastReadEntity
import kotlinx.coroutines.flow.Flow

class FastReadDao_Impl(
  private val __db: RoomDatabase,
) : FastReadDao {
  private val __insertAdapterOfFastReadEntity: EntityInsertAdapter<FastReadEntity> =
      object : EntityInsertAdapter<FastReadEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fast_read` (`fast_uuid`,`category_uuid`,`read_at`) VALUES (?,?,?)"

    // Columns are bound in the order of the INSERT column list: the card uuid, the category (SQL
    // NULL when absent), then the read time as a long.
    protected override fun bind(statement: SQLiteStatement, entity: FastReadEntity) {
      statement.bindText(1, entity.fastUuid)
      val _tmpCategoryUuid: String? = entity.categoryUuid
      if (_tmpCategoryUuid == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpCategoryUuid)
      }
      statement.bindLong(3, entity.readAt)
    }
  }

  public override suspend fun insert(entity: FastReadEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFastReadEntity.insert(_connection, entity)
  }

  public override suspend fun deleteReadProgressExcept(uuids: List<String>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM fast_read WHERE fast_uuid NOT IN (")
    // Adds one ? per uuid, so three uuids give NOT IN (?,?,?). An empty list gives NOT IN (),
    // which SQLite accepts, so every row is deleted.
    appendPlaceholders(_stringBuilder, uuids.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      // SQLite parameters are 1-based, so the first uuid binds to index 1.
      var _argIndex: Int = 1
      for (_item: String in uuids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The table name array tells Room which table's changes make this Flow emit again.
   */
  public override fun observeReadUuids(): Flow<List<String>> =
      createFlow(__db, false, arrayOf("fast_read")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT fast_uuid FROM fast_read")
    try {
      val _result: MutableList<String> = mutableListOf()
      // step returns false after the last row, which ends the loop. Column 0 is fast_uuid, the
      // only selected column.
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}
