/*
 * Writes a full StoryEntity into its existing `story` row, matched by id, covering 39 columns,
 * including ones the narrower story adapters leave out. The base adapter runs the statement from
 * createQuery and calls bind once per entity, which binds 40 positional values: 39 for SET and the
 * id again for WHERE. Text fields bind as text or NULL, and dates and string lists go through
 * AppDBConverter. The gallery count and ad flags become integers, and every null becomes SQL NULL.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity

import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

public class StoryEntityUpdateAdapter : StatementExecutor<StoryEntity>() {
  /**
   * Unlike the ABORT used by the narrower story adapters, OR IGNORE skips the row without error
   * when the update would break a UNIQUE, NOT NULL or CHECK constraint, so the caller sees neither
   * an error nor a change.
   */
  override fun createQuery(): String =
      "UPDATE OR IGNORE `story` SET `id` = ?,`title` = ?,`type` = ?,`title_url` = ?,`absolute_url` = ?,`brief` = ?,`release_date` = ?,`changed_date` = ?,`category` = ?,`category_url` = ?,`topic_title` = ?,`topic_url` = ?,`tldr` = ?,`field_caption_export` = ?,`cia_keywords` = ?,`author_ids` = ?,`content` = ?,`published_date` = ?,`last_updated_date` = ?,`topic_id_list` = ?,`category_id_list` = ?,`sponsor_data` = ?,`screen_mode` = ?,`video_categories` = ?,`program_categories` = ?,`primary_topic` = ?,`primary_category` = ?,`hero_gallery_count` = ?,`hero_media_type` = ?,`hero_media_duration` = ?,`large_ads` = ?,`prg_ads` = ?,`no_ads` = ?,`uuid` = ?,`tts_id` = ?,`tts_title` = ?,`flag` = ?,`tts_duration` = ?,`fast` = ? WHERE `id` = ?"

  /**
   * Indexes run from 1 to 40 in the column order of createQuery; property names do not always
   * match column names, so each value is tied to its column by position, not by name.
   */
  override fun bind(statement: SqliteStatement, entity: StoryEntity) {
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
    if (entity.titleUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.titleUrl)
    }
    if (entity.absoluteUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, entity.absoluteUrl)
    }
    if (entity.brief == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, entity.brief)
    }
    // releaseDate and changedDate are bound as text unchanged, while published_date and
    // last_updated_date get converted Long values; the two pairs are written independently of each
    // other.
    if (entity.releaseDate == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.releaseDate)
    }
    if (entity.changedDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, entity.changedDate)
    }
    if (entity.category == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.category)
    }
    if (entity.categoryUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, entity.categoryUrl)
    }
    if (entity.topicTitle == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, entity.topicTitle)
    }
    if (entity.topicUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, entity.topicUrl)
    }
    if (entity.tldr == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.tldr)
    }
    if (entity.fieldCaptionExport == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, entity.fieldCaptionExport)
    }
    if (entity.ciaKeywords == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, entity.ciaKeywords)
    }
    val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmp)
    }
    if (entity.contentJson == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, entity.contentJson)
    }
    val _tmp_1: Long? = AppDBConverter.fromInstant(entity.publishedDate)
    if (_tmp_1 == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp_1)
    }
    val _tmp_2: Long? = AppDBConverter.fromInstant(entity.lastUpdatedDate)
    if (_tmp_2 == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp_2)
    }
    val _tmp_3: String? = AppDBConverter.fromStringList(entity.topicIdList)
    if (_tmp_3 == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmp_3)
    }
    val _tmp_4: String? = AppDBConverter.fromStringList(entity.categoryIdList)
    if (_tmp_4 == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmp_4)
    }
    if (entity.sponsorData == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, entity.sponsorData)
    }
    if (entity.screenMode == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, entity.screenMode)
    }
    val _tmp_5: String? = AppDBConverter.fromStringList(entity.videoCategories)
    if (_tmp_5 == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmp_5)
    }
    val _tmp_6: String? = AppDBConverter.fromStringList(entity.programCategories)
    if (_tmp_6 == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmp_6)
    }
    // primaryTopicId and primaryCategoryId fill the `primary_topic` and `primary_category`
    // columns.
    if (entity.primaryTopicId == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, entity.primaryTopicId)
    }
    if (entity.primaryCategoryId == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, entity.primaryCategoryId)
    }
    // The count is widened with toLong for bindLong; null stays NULL rather than becoming 0.
    if (entity.heroGalleryCount == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, entity.heroGalleryCount.toLong())
    }
    if (entity.heroMediaType == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, entity.heroMediaType)
    }
    // heroVideoDuration is written to `hero_media_duration` as text.
    if (entity.heroVideoDuration == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, entity.heroVideoDuration)
    }
    // Ad flags map true to 1 and false to 0; for example, largeAds = false binds 0 at index 31,
    // and a null flag binds NULL.
    val _tmp_7: Int? = entity.largeAds?.let { if (it) 1 else 0 }
    if (_tmp_7 == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmp_7.toLong())
    }
    val _tmp_8: Int? = entity.prgAds?.let { if (it) 1 else 0 }
    if (_tmp_8 == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmp_8.toLong())
    }
    if (entity.noAds == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, entity.noAds)
    }
    if (entity.uuid == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, entity.uuid)
    }
    if (entity.ttsId == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, entity.ttsId)
    }
    if (entity.ttsTitle == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, entity.ttsTitle)
    }
    // flag sits between tts_title and tts_duration in the column list, so it takes index 37 and
    // ttsDuration takes 38.
    if (entity.flag == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, entity.flag)
    }
    if (entity.ttsDuration == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, entity.ttsDuration)
    }
    if (entity.fast == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, entity.fast)
    }
    // Index 40 is the WHERE key; an id with no stored row updates nothing.
    statement.bindText(40, entity.id)
  }
}
