/*
 * Writes a StoryAuthorRelatedDetailsEntity into its matching `story` row by id, updating only 11
 * columns and leaving the rest untouched. bind fills the 12 placeholders of createQuery in order,
 * converting dates via AppDBConverter.fromInstant and lists via fromStringList, and binding NULL
 * wherever a field or converted value is null.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity

import androidx.sqlite.SQLiteStatement as SqliteStatement
import androidx.room.EntityDeleteOrUpdateAdapter as StatementExecutor

public class StoryAuthorRelatedDetailsUpdateAdapter : StatementExecutor<StoryAuthorRelatedDetailsEntity>()
    {
  /**
   * The column order here differs from the other story adapters (type comes before title), so
   * bind's indexes follow this string and no other.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `story` SET `id` = ?,`type` = ?,`title` = ?,`published_date` = ?,`last_updated_date` = ?,`brief` = ?,`author_ids` = ?,`sponsor_data` = ?,`topic_id_list` = ?,`primary_topic` = ?,`primary_category` = ? WHERE `id` = ?"

  override fun bind(statement: SqliteStatement, entity: StoryAuthorRelatedDetailsEntity) {
    statement.bindText(1, entity.id)
    if (entity.type == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.type)
    }
    if (entity.title == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.title)
    }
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
    if (entity.brief == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, entity.brief)
    }
    val _tmp_2: String? = AppDBConverter.fromStringList(entity.authorIds)
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmp_2)
    }
    // sponsorData is bound as plain text with no conversion.
    if (entity.sponsorData == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, entity.sponsorData)
    }
    val _tmp_3: String? = AppDBConverter.fromStringList(entity.topicIdList)
    if (_tmp_3 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmp_3)
    }
    if (entity.primaryTopic == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, entity.primaryTopic)
    }
    if (entity.primaryCategory == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, entity.primaryCategory)
    }
    // Placeholder 12 repeats id for the WHERE clause; with OR ABORT, a constraint failure ends the
    // statement and reverts its change.
    statement.bindText(12, entity.id)
  }
}
