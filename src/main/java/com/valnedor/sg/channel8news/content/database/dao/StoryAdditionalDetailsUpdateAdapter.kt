/*
 * Writes a StoryAdditionalDetailsEntity back to its existing row in the `story` table through
 * Room's update-adapter contract. createQuery supplies one UPDATE statement with 28 positional
 * placeholders, and bind fills them from the entity. Nullable text fields become NULL or text,
 * dates pass through AppDBConverter.fromInstant, string lists pass through fromStringList, and
 * nullable booleans become 1, 0 or NULL. The row is matched by id, and columns absent from the SET
 * list keep their stored values, so this adapter refreshes only part of a story.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryAdditionalDetailsEntity

import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

public class StoryAdditionalDetailsUpdateAdapter : StatementExecutor<StoryAdditionalDetailsEntity>()
    {
  /**
   * OR ABORT means a constraint violation stops this statement, undoes its own changes and reports
   * an error to the caller; the 27 SET placeholders are followed by a 28th for the WHERE id.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `story` SET `id` = ?,`title` = ?,`type` = ?,`absolute_url` = ?,`published_date` = ?,`last_updated_date` = ?,`brief` = ?,`tldr` = ?,`field_caption_export` = ?,`cia_keywords` = ?,`author_ids` = ?,`content` = ?,`category_id_list` = ?,`topic_id_list` = ?,`screen_mode` = ?,`video_categories` = ?,`program_categories` = ?,`primary_topic` = ?,`primary_category` = ?,`large_ads` = ?,`prg_ads` = ?,`no_ads` = ?,`uuid` = ?,`tts_id` = ?,`tts_title` = ?,`tts_duration` = ?,`fast` = ? WHERE `id` = ?"

  /**
   * Placeholder indexes are 1-based and must follow the column order in createQuery exactly;
   * adding or moving a column means renumbering every later bind, including the trailing id at 28.
   */
  override fun bind(statement: SqliteStatement, entity: StoryAdditionalDetailsEntity) {
    // id is bound with no null branch, so it is non-null here; writing it into `id` with the same
    // value as the WHERE key leaves the key unchanged.
    statement.bindText(1, entity.id)
    if (entity.title == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.title)
    }
    if (entity.type == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.type)
    }
    if (entity.absoluteUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.absoluteUrl)
    }
    // The converter's result decides the binding: a null Long gives NULL, and any other value is
    // stored as an integer.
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
    if (entity.brief == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.brief)
    }
    if (entity.tldr == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, entity.tldr)
    }
    if (entity.fieldCaptionExport == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.fieldCaptionExport)
    }
    if (entity.ciaKeywords == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, entity.ciaKeywords)
    }
    // Each string list is turned into one text value by AppDBConverter.fromStringList, and a null
    // result is stored as NULL.
    val _tmp_2: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp_2 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmp_2)
    }
    if (entity.contentJson == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, entity.contentJson)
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
    if (entity.screenMode == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, entity.screenMode)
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
    if (entity.primaryTopic == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, entity.primaryTopic)
    }
    if (entity.primaryCategory == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, entity.primaryCategory)
    }
    // A nullable Boolean becomes an integer: true binds 1, false binds 0 and null stays NULL, so
    // all three states are kept.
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
    if (entity.noAds == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, entity.noAds)
    }
    if (entity.uuid == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, entity.uuid)
    }
    if (entity.ttsId == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, entity.ttsId)
    }
    if (entity.ttsTitle == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, entity.ttsTitle)
    }
    if (entity.ttsDuration == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, entity.ttsDuration)
    }
    if (entity.fast == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, entity.fast)
    }
    // Binds the WHERE key; if no row has this id, the update changes nothing and raises no error.
    statement.bindText(28, entity.id)
  }
}
