package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.valnedor.sg.channel8news.content.database.entities.LandingPageComponentJunction
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityDeleteOrUpdateAdapter as e53
import androidx.room.EntityInsertAdapter as g53

@Suppress("ConvertSecondaryConstructorToPrimary", "CanBeVal", "LocalVariableName",
    "PropertyName", "UNUSED_ANONYMOUS_PARAMETER")
@Generated(value = ["androidx.room.RoomProcessor"])
public class LandingPageComponentJunctionDao_Impl : LandingPageComponentJunctionDao {
  private val db: RoomDatabase

  private val insertAdapter: g53<LandingPageComponentJunction>

  private val updateAdapter: e53<LandingPageComponentJunction>

  public constructor(db: RoomDatabase) : super() {
    this.db = db
    this.insertAdapter = object : g53<LandingPageComponentJunction>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `landing_component` (`landing_uuid`,`component_uuid`) VALUES (?,?)"

      public override fun bind(statement: d89, entity: LandingPageComponentJunction) {
        statement.bindText(1, entity.landingId)
        statement.bindText(2, entity.componentId)
      }
    }
    this.updateAdapter = object : e53<LandingPageComponentJunction>() {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `landing_component` SET `landing_uuid` = ?,`component_uuid` = ? WHERE `landing_uuid` = ? AND `component_uuid` = ?"

      public override fun bind(statement: d89, entity: LandingPageComponentJunction) {
        statement.bindText(1, entity.landingId)
        statement.bindText(2, entity.componentId)
        statement.bindText(3, entity.landingId)
        statement.bindText(4, entity.componentId)
      }
    }
  }

  public override fun getAllComponentIds(): List<String> {
    val _sql: String = "SELECT DISTINCT component_uuid FROM landing_component"
    return performBlocking(db, true, false) { _connection ->
      buildList {
        _connection.prepare(_sql).use { _stmt ->
          while (_stmt.step()) {
            add(_stmt.getText(0))
          }
        }
      }
    }
  }

  public override suspend fun deleteLandingPageComponents(landingPageUuid: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM landing_component WHERE landing_uuid = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, landingPageUuid)
      _stmt.step()
    }
  }

  public override suspend fun insert(item: Array<out LandingPageComponentJunction>): List<Long> = performSuspending(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out LandingPageComponentJunction>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<LandingPageComponentJunction>): List<Long> = performSuspending(db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<LandingPageComponentJunction>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, items)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
