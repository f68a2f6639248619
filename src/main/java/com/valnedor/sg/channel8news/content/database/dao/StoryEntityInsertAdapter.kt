/*
 * Writes a full StoryEntity into the `story` table, filling 39 columns, the widest of the story
 * inserts. Room prepares the SQL from createQuery and calls bind for each entity. bind walks the
 * fields in column order, placing each value at the placeholder in the same position. Plain
 * strings and the hero gallery count bind directly, instants and string lists go through
 * AppDBConverter, and nullable booleans become 1, 0 or NULL. Any absent value binds SQL NULL.
 * INSERT OR IGNORE keeps an already stored conflicting row instead of replacing it.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

internal class StoryEntityInsertAdapter : EntityInsertAdapter<StoryEntity>() {
  /**
   * The 39 column names and 39 question marks must stay equal in number, and each name's position
   * is the index used in bind. For example, large_ads is the 31st name, so largeAds binds at 31.
   * This list also includes columns the other story inserts leave out, such as title_url,
   * release_date, category, flag and the hero_ fields.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `story` (`id`,`title`,`type`,`title_url`,`absolute_url`,`brief`,`release_date`,`changed_date`,`category`,`category_url`,`topic_title`,`topic_url`,`tldr`,`field_caption_export`,`cia_keywords`,`author_ids`,`content`,`published_date`,`last_updated_date`,`topic_id_list`,`category_id_list`,`sponsor_data`,`screen_mode`,`video_categories`,`program_categories`,`primary_topic`,`primary_category`,`hero_gallery_count`,`hero_media_type`,`hero_media_duration`,`large_ads`,`prg_ads`,`no_ads`,`uuid`,`tts_id`,`tts_title`,`flag`,`tts_duration`,`fast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SqliteStatement, entity: StoryEntity) {
    // Indices start at 1. The id is a non-null String, so it is bound directly, while every later
    // field is checked for null first.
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
    val _tmpTitleUrl: String? = entity.titleUrl
    if (_tmpTitleUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpTitleUrl)
    }
    val _tmpAbsoluteUrl: String? = entity.absoluteUrl
    if (_tmpAbsoluteUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpAbsoluteUrl)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpBrief)
    }
    // releaseDate and changedDate are already strings and are stored as given. By contrast,
    // published_date and last_updated_date further down go through the instant converter into
    // Longs.
    val _tmpReleaseDate: String? = entity.releaseDate
    if (_tmpReleaseDate == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpReleaseDate)
    }
    val _tmpChangedDate: String? = entity.changedDate
    if (_tmpChangedDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpChangedDate)
    }
    val _tmpCategory: String? = entity.category
    if (_tmpCategory == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpCategory)
    }
    val _tmpCategoryUrl: String? = entity.categoryUrl
    if (_tmpCategoryUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpCategoryUrl)
    }
    val _tmpTopicTitle: String? = entity.topicTitle
    if (_tmpTopicTitle == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpTopicTitle)
    }
    val _tmpTopicUrl: String? = entity.topicUrl
    if (_tmpTopicUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpTopicUrl)
    }
    val _tmpTldr: String? = entity.tldr
    if (_tmpTldr == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpTldr)
    }
    val _tmpFieldCaptionExport: String? = entity.fieldCaptionExport
    if (_tmpFieldCaptionExport == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpFieldCaptionExport)
    }
    val _tmpCiaKeywords: String? = entity.ciaKeywords
    if (_tmpCiaKeywords == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpCiaKeywords)
    }
    val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmp)
    }
    val _tmpContentJson: String? = entity.contentJson
    if (_tmpContentJson == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpContentJson)
    }
    // published_date and last_updated_date are at positions 18 and 19 here, not near the title as
    // in the other story inserts, because this query lists them after content.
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
    val _tmpSponsorData: String? = entity.sponsorData
    if (_tmpSponsorData == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpSponsorData)
    }
    val _tmpScreenMode: String? = entity.screenMode
    if (_tmpScreenMode == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpScreenMode)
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
    // The entity's primaryTopicId and primaryCategoryId fill the primary_topic and
    // primary_category columns. The other story inserts fill these same columns from fields named
    // primaryTopic and primaryCategory.
    val _tmpPrimaryTopic: String? = entity.primaryTopicId
    if (_tmpPrimaryTopic == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpPrimaryTopic)
    }
    val _tmpPrimaryCategory: String? = entity.primaryCategoryId
    if (_tmpPrimaryCategory == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpPrimaryCategory)
    }
    // The Int count is widened to Long for bindLong. A null count binds NULL, not 0.
    val _tmpHeroGalleryCount: Int? = entity.heroGalleryCount
    if (_tmpHeroGalleryCount == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpHeroGalleryCount.toLong())
    }
    val _tmpHeroMediaType: String? = entity.heroMediaType
    if (_tmpHeroMediaType == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpHeroMediaType)
    }
    // heroVideoDuration is stored as text in the hero_media_duration column.
    val _tmpHeroVideoDuration: String? = entity.heroVideoDuration
    if (_tmpHeroVideoDuration == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpHeroVideoDuration)
    }
    // largeAds and prgAds map true to 1 and false to 0. Null stays NULL, so an unset flag can be
    // told apart from false.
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
    val _tmpNoAds: String? = entity.noAds
    if (_tmpNoAds == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpNoAds)
    }
    val _tmpUuid: String? = entity.uuid
    if (_tmpUuid == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpUuid)
    }
    val _tmpTtsId: String? = entity.ttsId
    if (_tmpTtsId == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpTtsId)
    }
    val _tmpTtsTitle: String? = entity.ttsTitle
    if (_tmpTtsTitle == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpTtsTitle)
    }
    // flag sits between tts_title and tts_duration. Inserting a column before it would shift flag,
    // tts_duration and fast to new indices.
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpFlag)
    }
    val _tmpTtsDuration: String? = entity.ttsDuration
    if (_tmpTtsDuration == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpTtsDuration)
    }
    // fast takes the final placeholder, 39.
    val _tmpFast: String? = entity.fast
    if (_tmpFast == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmpFast)
    }
  }
}
