package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import javax.`annotation`.processing.Generated
import androidx.sqlite.SQLiteStatement as d89
import androidx.room.EntityInsertAdapter as g53

@Suppress("ConvertSecondaryConstructorToPrimary", "CanBeVal", "LocalVariableName",
    "PropertyName", "UNUSED_ANONYMOUS_PARAMETER")
@Generated(value = ["androidx.room.RoomProcessor"])
public class LandingPageDaoInsertAdapter : g53<LandingPageEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `landing` (`uuid`,`url`,`title`,`brief`,`menu_title`,`component_uuid_list`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: d89, entity: LandingPageEntity) {
    statement.bindText(1, entity.uuid)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpUrl)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpBrief)
    }
    val _tmpMenuTitle: String? = entity.menuTitle
    if (_tmpMenuTitle == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpMenuTitle)
    }
    val _tmpComponentUuidList: String? = AppDBConverter.fromStringList(entity.componentUuidList)
    if (_tmpComponentUuidList == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpComponentUuidList)
    }
  }
}
