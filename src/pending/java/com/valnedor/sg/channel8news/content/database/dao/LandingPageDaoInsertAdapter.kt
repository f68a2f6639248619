package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import javax.`annotation`.processing.Generated
import unnamed.d89
import unnamed.g53

@Suppress("ConvertSecondaryConstructorToPrimary", "CanBeVal", "LocalVariableName",
    "PropertyName", "UNUSED_ANONYMOUS_PARAMETER")
@Generated(value = ["androidx.room.RoomProcessor"])
public class LandingPageDaoInsertAdapter : g53<LandingPageEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `landing` (`uuid`,`url`,`title`,`brief`,`menu_title`,`component_uuid_list`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: d89, entity: LandingPageEntity) {
    statement.x(1, entity.uuid)
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.e(2)
    } else {
      statement.x(2, _tmpUrl)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.e(3)
    } else {
      statement.x(3, _tmpTitle)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.e(4)
    } else {
      statement.x(4, _tmpBrief)
    }
    val _tmpMenuTitle: String? = entity.menuTitle
    if (_tmpMenuTitle == null) {
      statement.e(5)
    } else {
      statement.x(5, _tmpMenuTitle)
    }
    val _tmpComponentUuidList: String? = AppDBConverter.fromStringList(entity.componentUuidList)
    if (_tmpComponentUuidList == null) {
      statement.e(6)
    } else {
      statement.x(6, _tmpComponentUuidList)
    }
  }
}
