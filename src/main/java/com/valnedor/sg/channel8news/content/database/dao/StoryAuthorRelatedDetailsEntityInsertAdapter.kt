/*
 * Writes a StoryAuthorRelatedDetailsEntity into the `story` table using only 11 columns, a
 * narrower row than the other story inserts. Columns left out get their table defaults when a new
 * row is created. Room prepares createQuery once and then calls bind per entity, matching each
 * placeholder to the column at the same position.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement as SqliteStatement

internal class StoryAuthorRelatedDetailsEntityInsertAdapter : EntityInsertAdapter<StoryAuthorRelatedDetailsEntity>() {
  /**
   * With OR IGNORE, a row that would conflict with an existing one is skipped. This narrower
   * insert therefore does not overwrite a fuller row that is already stored.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `story` (`id`,`type`,`title`,`published_date`,`last_updated_date`,`brief`,`author_ids`,`sponsor_data`,`topic_id_list`,`primary_topic`,`primary_category`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SqliteStatement, entity: StoryAuthorRelatedDetailsEntity) {
    statement.bindText(1, entity.id)
    // In this query, type comes before title, the reverse of the other story inserts. Indices 2
    // and 3 must stay paired with type and title as listed here.
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpType)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitle)
    }
    // Dates become Longs and the author and topic lists become text through AppDBConverter. A null
    // converter result binds NULL.
    val _tmp: Long? = AppDBConverter.fromInstant(entity.publishedDate)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    val _tmp_1: Long? = AppDBConverter.fromInstant(entity.lastUpdatedDate)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_1)
    }
    val _tmpBrief: String? = entity.brief
    if (_tmpBrief == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpBrief)
    }
    val _tmp_2: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmp_2)
    }
    val _tmpSponsorData: String? = entity.sponsorData
    if (_tmpSponsorData == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpSponsorData)
    }
    val _tmp_3: String? = AppDBConverter.fromStringList(entity.topicIdList)
    if (_tmp_3 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmp_3)
    }
    val _tmpPrimaryTopic: String? = entity.primaryTopic
    if (_tmpPrimaryTopic == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPrimaryTopic)
    }
    val _tmpPrimaryCategory: String? = entity.primaryCategory
    if (_tmpPrimaryCategory == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpPrimaryCategory)
    }
  }
}
