/*
 * Writes a StoryAdditionalDetailsEntity into the `story` table using Room's insert-adapter
 * contract. Room prepares the SQL from createQuery and then calls bind for each entity before
 * running the statement. The insert fills 27 of the table's columns; on a new row, any other
 * column gets its table default. Values reach SQLite in three forms: plain strings as text,
 * instants and string lists converted by AppDBConverter into a Long or text, and nullable booleans
 * as 1, 0 or NULL. Each absent value binds SQL NULL rather than a filler value.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryAdditionalDetailsEntity

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

internal class StoryAdditionalDetailsEntityInsertAdapter : EntityInsertAdapter<StoryAdditionalDetailsEntity>() {
  /**
   * The column order here sets the parameter numbers used in bind: the nth column name takes
   * placeholder n. Adding, removing or moving a column means renumbering every later bind call and
   * keeping the 27 question marks in step. OR IGNORE makes SQLite skip a row that would break a
   * constraint, such as one reusing an existing key. In that case the stored row is left unchanged
   * and no error is raised.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `story` (`id`,`title`,`type`,`absolute_url`,`published_date`,`last_updated_date`,`brief`,`tldr`,`field_caption_export`,`cia_keywords`,`author_ids`,`content`,`category_id_list`,`topic_id_list`,`screen_mode`,`video_categories`,`program_categories`,`primary_topic`,`primary_category`,`large_ads`,`prg_ads`,`no_ads`,`uuid`,`tts_id`,`tts_title`,`tts_duration`,`fast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SqliteStatement, entity: StoryAdditionalDetailsEntity) {
    // Parameter indices start at 1. The entity's id is non-null, so it is bound without a null
    // check.
    statement.bindText(1, entity.id)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpType)
    }
    val _tmpAbsoluteUrl: String? = entity.absoluteUrl
    if (_tmpAbsoluteUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpAbsoluteUrl)
    }
    // The instant goes through AppDBConverter and is stored as the Long it returns. A null result
    // leaves published_date NULL.
    val _tmp: Long? = AppDBConverter.fromInstant(entity.publishedDate)
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp)
    }
    val _tmp_1: Long? = AppDBConverter.fromInstant(entity.lastUpdatedDate)
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpBrief)
    }
    val _tmpTldr: String? = entity.tldr
    if (_tmpTldr == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTldr)
    }
    val _tmpFieldCaptionExport: String? = entity.fieldCaptionExport
    if (_tmpFieldCaptionExport == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpFieldCaptionExport)
    }
    val _tmpCiaKeywords: String? = entity.ciaKeywords
    if (_tmpCiaKeywords == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpCiaKeywords)
    }
    // The author id list is stored as the single text value that fromStringList produces, or NULL
    // when it returns null.
    val _tmp_2: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp_2 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmp_2)
    }
    val _tmpContentJson: String? = entity.contentJson
    if (_tmpContentJson == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpContentJson)
    }
    val _tmp_3: String? = AppDBConverter.fromStringList(entity.cateIdList)
    if (_tmp_3 == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmp_3)
    }
    val _tmp_4: String? = AppDBConverter.fromStringList(entity.topicIdList)
    if (_tmp_4 == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmp_4)
    }
    val _tmpScreenMode: String? = entity.screenMode
    if (_tmpScreenMode == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpScreenMode)
    }
    val _tmp_5: String? = AppDBConverter.fromStringList(entity.videoCategories)
    if (_tmp_5 == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmp_5)
    }
    val _tmp_6: String? = AppDBConverter.fromStringList(entity.programCategories)
    if (_tmp_6 == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmp_6)
    }
    val _tmpPrimaryTopic: String? = entity.primaryTopic
    if (_tmpPrimaryTopic == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpPrimaryTopic)
    }
    val _tmpPrimaryCategory: String? = entity.primaryCategory
    if (_tmpPrimaryCategory == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpPrimaryCategory)
    }
    // A nullable Boolean becomes an integer: true binds 1, false binds 0 and null binds NULL, so
    // the column keeps three distinct states.
    val _tmp_7: Int? = entity.largeAds?.let { if (it) 1 else 0 }
    if (_tmp_7 == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmp_7.toLong())
    }
    val _tmp_8: Int? = entity.prgAds?.let { if (it) 1 else 0 }
    if (_tmp_8 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_8.toLong())
    }
    val _tmpNoAds: String? = entity.noAds
    if (_tmpNoAds == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpNoAds)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpUuid)
    }
    val _tmpTtsId: String? = entity.ttsId
    if (_tmpTtsId == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpTtsId)
    }
    val _tmpTtsTitle: String? = entity.ttsTitle
    if (_tmpTtsTitle == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpTtsTitle)
    }
    val _tmpTtsDuration: String? = entity.ttsDuration
    if (_tmpTtsDuration == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpTtsDuration)
    }
    // fast is the last column in the list, so it takes placeholder 27. A column appended to the
    // query would go after it as 28.
    val _tmpFast: String? = entity.fast
    if (_tmpFast == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpFast)
    }
  }
}
