package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.ComponentEntity
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ComponentDao_Impl(
  private val __db: RoomDatabase,
) : ComponentDao {
  private val __insertAdapterOfComponentEntity: EntityInsertAdapter<ComponentEntity> =
      object : EntityInsertAdapter<ComponentEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `component` (`uuid`,`label`,`label_display`,`type`,`view_mode`,`region`,`weight`,`id`,`view_more_title`,`view_more_url`,`story_id_list`,`hot_topic_id_list`,`network_code`,`adunit_1`,`adunit_2`,`sizes`,`device`,`mobile_widget_id`,`data_source`,`landing_uuid`,`topics_card_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
      statement.bindText(1, entity.uuid)
      val _tmpLabel: String? = entity.label
      if (_tmpLabel == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLabel)
      }
      statement.bindLong(3, if (entity.labelDisplay) 1L else 0L)
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpType)
      }
      val _tmpViewMode: String? = entity.viewMode
      if (_tmpViewMode == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpViewMode)
      }
      val _tmpRegion: String? = entity.region
      if (_tmpRegion == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRegion)
      }
      val _tmpWeight: Int? = entity.weight
      if (_tmpWeight == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpWeight.toLong())
      }
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpId)
      }
      val _tmpViewMoreTitle: String? = entity.viewMoreTitle
      if (_tmpViewMoreTitle == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpViewMoreTitle)
      }
      val _tmpViewMoreUrl: String? = entity.viewMoreUrl
      if (_tmpViewMoreUrl == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpViewMoreUrl)
      }
      val _tmpStoryIdList: String? = AppDBConverter.fromStringList(entity.storyIdList)
      if (_tmpStoryIdList == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpStoryIdList)
      }
      val _tmpHotTopicIdList: String? = AppDBConverter.fromStringList(entity.hotTopicIdList)
      if (_tmpHotTopicIdList == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpHotTopicIdList)
      }
      val _tmpNetworkCode: String? = entity.networkCode
      if (_tmpNetworkCode == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpNetworkCode)
      }
      val _tmpAdUnit1: String? = entity.adUnit1
      if (_tmpAdUnit1 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpAdUnit1)
      }
      val _tmpAdUnit2: String? = entity.adUnit2
      if (_tmpAdUnit2 == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpAdUnit2)
      }
      val _tmpSizes: String? = entity.sizes
      if (_tmpSizes == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpSizes)
      }
      val _tmpDevice: String? = entity.device
      if (_tmpDevice == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpDevice)
      }
      val _tmpMobileWidgetId: String? = entity.mobileWidgetId
      if (_tmpMobileWidgetId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpMobileWidgetId)
      }
      val _tmpDataSource: String? = entity.dataSource
      if (_tmpDataSource == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpDataSource)
      }
      statement.bindText(20, entity.landingUuid)
      val _tmpTopicsCardJson: String? = entity.topicsCardJson
      if (_tmpTopicsCardJson == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpTopicsCardJson)
      }
    }
  }

  private val __updateAdapterOfComponentEntity: EntityDeleteOrUpdateAdapter<ComponentEntity> =
      object : EntityDeleteOrUpdateAdapter<ComponentEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR IGNORE `component` SET `uuid` = ?,`label` = ?,`label_display` = ?,`type` = ?,`view_mode` = ?,`region` = ?,`weight` = ?,`id` = ?,`view_more_title` = ?,`view_more_url` = ?,`story_id_list` = ?,`hot_topic_id_list` = ?,`network_code` = ?,`adunit_1` = ?,`adunit_2` = ?,`sizes` = ?,`device` = ?,`mobile_widget_id` = ?,`data_source` = ?,`landing_uuid` = ?,`topics_card_json` = ? WHERE `uuid` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
      statement.bindText(1, entity.uuid)
      val _tmpLabel: String? = entity.label
      if (_tmpLabel == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpLabel)
      }
      statement.bindLong(3, if (entity.labelDisplay) 1L else 0L)
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpType)
      }
      val _tmpViewMode: String? = entity.viewMode
      if (_tmpViewMode == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpViewMode)
      }
      val _tmpRegion: String? = entity.region
      if (_tmpRegion == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRegion)
      }
      val _tmpWeight: Int? = entity.weight
      if (_tmpWeight == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpWeight.toLong())
      }
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpId)
      }
      val _tmpViewMoreTitle: String? = entity.viewMoreTitle
      if (_tmpViewMoreTitle == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpViewMoreTitle)
      }
      val _tmpViewMoreUrl: String? = entity.viewMoreUrl
      if (_tmpViewMoreUrl == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpViewMoreUrl)
      }
      val _tmpStoryIdList: String? = AppDBConverter.fromStringList(entity.storyIdList)
      if (_tmpStoryIdList == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpStoryIdList)
      }
      val _tmpHotTopicIdList: String? = AppDBConverter.fromStringList(entity.hotTopicIdList)
      if (_tmpHotTopicIdList == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpHotTopicIdList)
      }
      val _tmpNetworkCode: String? = entity.networkCode
      if (_tmpNetworkCode == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpNetworkCode)
      }
      val _tmpAdUnit1: String? = entity.adUnit1
      if (_tmpAdUnit1 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpAdUnit1)
      }
      val _tmpAdUnit2: String? = entity.adUnit2
      if (_tmpAdUnit2 == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpAdUnit2)
      }
      val _tmpSizes: String? = entity.sizes
      if (_tmpSizes == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpSizes)
      }
      val _tmpDevice: String? = entity.device
      if (_tmpDevice == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpDevice)
      }
      val _tmpMobileWidgetId: String? = entity.mobileWidgetId
      if (_tmpMobileWidgetId == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpMobileWidgetId)
      }
      val _tmpDataSource: String? = entity.dataSource
      if (_tmpDataSource == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpDataSource)
      }
      statement.bindText(20, entity.landingUuid)
      val _tmpTopicsCardJson: String? = entity.topicsCardJson
      if (_tmpTopicsCardJson == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpTopicsCardJson)
      }
      statement.bindText(22, entity.uuid)
    }
  }

  public override suspend fun insert(item: Array<out ComponentEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out ComponentEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<ComponentEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfComponentEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<ComponentEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfComponentEntity.handleMultiple(_connection, items)
  }

  public override fun deleteExcepts(uuids: List<String>) {
    performBlocking(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM component WHERE uuid NOT IN (")
      appendPlaceholders(_stringBuilder, uuids.size)
      _stringBuilder.append(")")
      val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
      try {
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
  }
}
