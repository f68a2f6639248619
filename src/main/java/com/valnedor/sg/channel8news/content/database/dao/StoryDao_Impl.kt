/*
 * Stores stories in the story table and reads them back with their linked categories, topics,
 * authors, sponsors, gallery images, hero media, hero video, source, primary topic and primary
 * category. Writes bind entity fields, by position, to fixed INSERT OR REPLACE or UPDATE OR ABORT
 * statements inside a write transaction. Every read follows one order: a first pass over the story
 * rows collects keys into one ArrayMap per relation, the statement is reset, one private fetch
 * method per relation fills its map through a junction-table join, and a second pass builds
 * results from each row and the filled maps. getFullStory wraps this in a Flow, and the other
 * reads block the caller.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements StoryDao over the RoomDatabase passed in. Every method gets its SQLite connection
 * through a Room helper (performBlocking, performSuspending or createFlow) with the transaction
 * flag set. A read therefore sees one consistent state across its several statements, and a
 * multi-row write commits as a unit. The adapter fields are built once per instance and hold only
 * SQL text and binding code, so each call can reuse them.
 */
@Suppress("UNCHECKED_CAST")
class StoryDao_Impl(
  private val __db: RoomDatabase,
) : StoryDao {
  /**
   * Writes a complete StoryEntity and is used by both insert overloads, which return the SQLite
   * row id of each inserted row in input order. All 39 columns are listed, so a replaced row keeps
   * none of its earlier values. A field that is null in the entity becomes NULL in the table.
   */
  private val insertAdapterOfStoryEntity: EntityInsertAdapter<StoryEntity> = object :
      EntityInsertAdapter<StoryEntity>() {
    // With OR REPLACE, a new row that clashes with a uniqueness constraint, such as an id already
    // stored, makes SQLite delete the old row and insert the new one instead of failing. The
    // placeholder count must stay equal to the column count, 39, and to the highest index bound
    // below.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `story` (`id`,`title`,`type`,`title_url`,`absolute_url`,`brief`,`release_date`,`changed_date`,`category`,`category_url`,`topic_title`,`topic_url`,`tldr`,`field_caption_export`,`cia_keywords`,`author_ids`,`content`,`published_date`,`last_updated_date`,`topic_id_list`,`category_id_list`,`sponsor_data`,`screen_mode`,`video_categories`,`program_categories`,`primary_topic`,`primary_category`,`hero_gallery_count`,`hero_media_type`,`hero_media_duration`,`large_ads`,`prg_ads`,`no_ads`,`uuid`,`tts_id`,`tts_title`,`flag`,`tts_duration`,`fast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indexes are 1-based and follow the column list of createQuery in order. Adding or
    // moving a column therefore means renumbering every later bind here and in the update adapter,
    // which mirrors this order.
    protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
      // The id is bound with no null branch because it is read as a non-null String. It is the
      // value that OR REPLACE clashes on and that the update adapter's WHERE clause matches.
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      // Each absent value gets an explicit bindNull rather than being skipped, because SQLite
      // keeps earlier bindings across a reset. Without it, a statement reused for the next entity
      // would carry the previous entity's text into this column.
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
      // List fields are folded into a single text value by AppDBConverter.fromStringList before
      // binding, and a null from the converter is stored as NULL. The readers reverse this with
      // toStringList, so both directions must stay in step for the author, topic, category, video
      // and program lists.
      val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
      if (_tmp == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmp)
      }
      val _tmpContent: String? = entity.contentJson
      if (_tmpContent == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpContent)
      }
      // Instants are stored as integers through AppDBConverter.fromInstant. published_date is the
      // column the paged queries sort on, so their newest-first order holds only while these Longs
      // compare in time order.
      val _tmp_1: Long? = AppDBConverter.fromInstant(entity.publishedDate)
      if (_tmp_1 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_1)
      }
      // lastUpdatedDate takes the same Instant-to-Long path as publishedDate. A null instant
      // yields a null Long and so a NULL column, which reads back as a null instant.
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
      // Video and program categories are lists folded to text like the author ids. The read side
      // decodes them with the same converter, so an empty or null list round-trips however
      // fromStringList and toStringList treat it.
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
      // primary_topic holds the id that the readers use as the key for the primary topic lookup. A
      // NULL here means the assembled story gets no primary topic, and no key is added for it.
      val _tmpPrimaryTopic: String? = entity.primaryTopicId
      if (_tmpPrimaryTopic == null) {
        statement.bindNull(26)
      } else {
        statement.bindText(26, _tmpPrimaryTopic)
      }
      // primary_category plays the same role for the primary category. Its value is looked up
      // through story_category on read, not directly in the category table.
      val _tmpPrimaryCategory: String? = entity.primaryCategoryId
      if (_tmpPrimaryCategory == null) {
        statement.bindNull(27)
      } else {
        statement.bindText(27, _tmpPrimaryCategory)
      }
      val _tmpHeroGalleryCount: Int? = entity.heroGalleryCount
      if (_tmpHeroGalleryCount == null) {
        statement.bindNull(28)
      } else {
        // The Int count widens to Long for bindLong. On read it comes back through
        // getLong(...).toInt(), which keeps only the low 32 bits of any larger stored number.
        statement.bindLong(28, _tmpHeroGalleryCount.toLong())
      }
      val _tmpHeroMediaType: String? = entity.heroMediaType
      if (_tmpHeroMediaType == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpHeroMediaType)
      }
      val _tmpHeroMediaDuration: String? = entity.heroVideoDuration
      if (_tmpHeroMediaDuration == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpHeroMediaDuration)
      }
      // A nullable Boolean becomes 1, 0 or NULL. The readers map any non-zero integer back to
      // true, so a stored 1 reads as true, 0 as false and NULL as null.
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
      val _tmpFlag: String? = null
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
      val _tmpFast: String? = entity.fast
      if (_tmpFast == null) {
        statement.bindNull(39)
      } else {
        statement.bindText(39, _tmpFast)
      }
    }
  }

  private val insertAdapterOfStoryAdditionalDetailsEntityAsStoryEntity:
      EntityInsertAdapter<StoryAdditionalDetailsEntity> = object :
      EntityInsertAdapter<StoryAdditionalDetailsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `story` (`id`,`title`,`tts_id`,`tts_title`,`flag`,`tts_duration`,`fast`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StoryAdditionalDetailsEntity) {
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpTtsId: String? = entity.ttsId
      if (_tmpTtsId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTtsId)
      }
      val _tmpTtsTitle: String? = entity.ttsTitle
      if (_tmpTtsTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTtsTitle)
      }
      val _tmpFlag: String? = null
      if (_tmpFlag == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpFlag)
      }
      val _tmpTtsDuration: String? = entity.ttsDuration
      if (_tmpTtsDuration == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTtsDuration)
      }
      val _tmpFast: String? = entity.fast
      if (_tmpFast == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpFast)
      }
    }
  }

  private val insertAdapterOfStoryAuthorRelatedDetailsEntityAsStoryEntity:
      EntityInsertAdapter<StoryAuthorRelatedDetailsEntity> = object :
      EntityInsertAdapter<StoryAuthorRelatedDetailsEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `story` (`id`,`title`,`absolute_url`,`author_ids`,`category_id_list`,`topic_id_list`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StoryAuthorRelatedDetailsEntity) {
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpAbsoluteUrl: String? = null
      if (_tmpAbsoluteUrl == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAbsoluteUrl)
      }
      val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmp_1: String? = AppDBConverter.fromStringList(null)
      if (_tmp_1 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_1)
      }
      val _tmp_2: String? = AppDBConverter.fromStringList(entity.topicIdList)
      if (_tmp_2 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_2)
      }
    }
  }

  /**
   * Rewrites every column of an existing story matched by id, and is used by both list and array
   * update overloads. With OR ABORT, a constraint violation ends the statement with an error and
   * undoes that statement's change. Because the call runs in a transaction, the thrown error also
   * stops the remaining entities and the transaction is not committed. An id with no stored row
   * changes nothing and raises no error.
   */
  private val updateAdapterOfStoryEntity: EntityDeleteOrUpdateAdapter<StoryEntity> = object :
      EntityDeleteOrUpdateAdapter<StoryEntity>() {
    // The SET list repeats all 39 columns, id included, and the WHERE placeholder is the 40th
    // parameter. The SET order must match the bind code below, which copies the insert adapter's
    // numbering.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`title` = ?,`type` = ?,`title_url` = ?,`absolute_url` = ?,`brief` = ?,`release_date` = ?,`changed_date` = ?,`category` = ?,`category_url` = ?,`topic_title` = ?,`topic_url` = ?,`tldr` = ?,`field_caption_export` = ?,`cia_keywords` = ?,`author_ids` = ?,`content` = ?,`published_date` = ?,`last_updated_date` = ?,`topic_id_list` = ?,`category_id_list` = ?,`sponsor_data` = ?,`screen_mode` = ?,`video_categories` = ?,`program_categories` = ?,`primary_topic` = ?,`primary_category` = ?,`hero_gallery_count` = ?,`hero_media_type` = ?,`hero_media_duration` = ?,`large_ads` = ?,`prg_ads` = ?,`no_ads` = ?,`uuid` = ?,`tts_id` = ?,`tts_title` = ?,`flag` = ?,`tts_duration` = ?,`fast` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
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
      // Same list-to-text conversion as on insert, so an updated row decodes the same way as an
      // inserted one.
      val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
      if (_tmp == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmp)
      }
      val _tmpContent: String? = entity.contentJson
      if (_tmpContent == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpContent)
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
      // The count widens to Long exactly as on insert. Both adapters must store the same
      // representation, or reads of updated and inserted rows would differ.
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
      val _tmpHeroMediaDuration: String? = entity.heroVideoDuration
      if (_tmpHeroMediaDuration == null) {
        statement.bindNull(30)
      } else {
        statement.bindText(30, _tmpHeroMediaDuration)
      }
      // Booleans map to 1, 0 or NULL here as well, keeping updated rows readable by the same
      // non-zero test.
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
      val _tmpFlag: String? = null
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
      val _tmpFast: String? = entity.fast
      if (_tmpFast == null) {
        statement.bindNull(39)
      } else {
        statement.bindText(39, _tmpFast)
      }
      // Index 40 feeds the WHERE clause with the same id as index 1. The row is found by its
      // current id, and its id value is rewritten unchanged.
      statement.bindText(40, entity.id)
    }
  }

  private val updateAdapterOfStoryAdditionalDetailsEntityAsStoryEntity:
      EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity> = object :
      EntityDeleteOrUpdateAdapter<StoryAdditionalDetailsEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`title` = ?,`tts_id` = ?,`tts_title` = ?,`flag` = ?,`tts_duration` = ?,`fast` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: StoryAdditionalDetailsEntity) {
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpTtsId: String? = entity.ttsId
      if (_tmpTtsId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTtsId)
      }
      val _tmpTtsTitle: String? = entity.ttsTitle
      if (_tmpTtsTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpTtsTitle)
      }
      val _tmpFlag: String? = null
      if (_tmpFlag == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpFlag)
      }
      val _tmpTtsDuration: String? = entity.ttsDuration
      if (_tmpTtsDuration == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTtsDuration)
      }
      val _tmpFast: String? = entity.fast
      if (_tmpFast == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpFast)
      }
      statement.bindText(8, entity.id)
    }
  }

  private val updateAdapterOfStoryAuthorRelatedDetailsEntityAsStoryEntity:
      EntityDeleteOrUpdateAdapter<StoryAuthorRelatedDetailsEntity> = object :
      EntityDeleteOrUpdateAdapter<StoryAuthorRelatedDetailsEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `story` SET `id` = ?,`title` = ?,`absolute_url` = ?,`author_ids` = ?,`category_id_list` = ?,`topic_id_list` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: StoryAuthorRelatedDetailsEntity) {
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpAbsoluteUrl: String? = null
      if (_tmpAbsoluteUrl == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAbsoluteUrl)
      }
      val _tmp: String? = AppDBConverter.fromStringList(entity.authorIds)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp)
      }
      val _tmp_1: String? = AppDBConverter.fromStringList(null)
      if (_tmp_1 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_1)
      }
      val _tmp_2: String? = AppDBConverter.fromStringList(entity.topicIdList)
      if (_tmp_2 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_2)
      }
      statement.bindText(7, entity.id)
    }
  }

  /**
   * Returns a Flow that emits the story matching id with all its relations, or null when no row
   * matches. Each emission reruns the whole read, which is the story query plus ten relation
   * queries, in one transaction. A new value follows whenever Room reports a change to any listed
   * table, even if the assembled result ends up equal to the last one.
   */
  public override fun getFullStory(id: String): Flow<StoryWithDetailsEntity?> {
    // LIKE rather than = makes the match ignore ASCII letter case by default and treats % and _
    // inside id as wildcards, so several rows can match. Relations are still fetched for every
    // matching row, but only the first row stepped becomes the result.
    val _sql: String =
        "SELECT * FROM story WHERE id LIKE ?"
    // The table array is what the Flow observes: story, every junction table and every related
    // entity table. If a relation starts reading another table without being added here, changes
    // to that table will not trigger a new emission. The true flag runs the block in a transaction
    // so both passes and the relation queries see the same data.
    return createFlow(
      __db, true,
        arrayOf("story_category", "category", "story_topic", "topic", "story_author",
        "author", "story_hero_media_junction", "hero_media", "story_hero_video_junction",
        "hero_video", "story_source_junction", "source", "story_sponsor_junction", "sponsor",
        "story_hero_gallery_junction", "hero_gallery", "story")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single parameter is the id pattern. It is bound once per run because the statement
        // is prepared fresh inside the block each time the Flow reruns.
        _stmt.bindText(1, id)
        // Column positions are looked up by name once, before stepping, because SELECT * does not
        // fix an order in code. getColumnIndexOrThrow throws when a name is missing, so a renamed
        // column fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleUrl: Int = getColumnIndexOrThrow(_stmt, "title_url")
        val _columnIndexOfAbsoluteUrl: Int = getColumnIndexOrThrow(_stmt, "absolute_url")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfChangedDate: Int = getColumnIndexOrThrow(_stmt, "changed_date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryUrl: Int = getColumnIndexOrThrow(_stmt, "category_url")
        val _columnIndexOfTopicTitle: Int = getColumnIndexOrThrow(_stmt, "topic_title")
        val _columnIndexOfTopicUrl: Int = getColumnIndexOrThrow(_stmt, "topic_url")
        val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
        val _columnIndexOfFieldCaptionExport: Int = getColumnIndexOrThrow(_stmt, "field_caption_export")
        val _columnIndexOfCiaKeywords: Int = getColumnIndexOrThrow(_stmt, "cia_keywords")
        val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "published_date")
        val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
        val _columnIndexOfTopicIdList: Int = getColumnIndexOrThrow(_stmt, "topic_id_list")
        val _columnIndexOfCategoryIdList: Int = getColumnIndexOrThrow(_stmt, "category_id_list")
        val _columnIndexOfSponsorData: Int = getColumnIndexOrThrow(_stmt, "sponsor_data")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfVideoCategories: Int = getColumnIndexOrThrow(_stmt, "video_categories")
        val _columnIndexOfProgramCategories: Int = getColumnIndexOrThrow(_stmt, "program_categories")
        val _columnIndexOfPrimaryTopic: Int = getColumnIndexOrThrow(_stmt, "primary_topic")
        val _columnIndexOfPrimaryCategory: Int = getColumnIndexOrThrow(_stmt, "primary_category")
        val _columnIndexOfHeroGalleryCount: Int = getColumnIndexOrThrow(_stmt, "hero_gallery_count")
        val _columnIndexOfHeroMediaType: Int = getColumnIndexOrThrow(_stmt, "hero_media_type")
        val _columnIndexOfHeroMediaDuration: Int = getColumnIndexOrThrow(_stmt, "hero_media_duration")
        val _columnIndexOfLargeAds: Int = getColumnIndexOrThrow(_stmt, "large_ads")
        val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prg_ads")
        val _columnIndexOfNoAds: Int = getColumnIndexOrThrow(_stmt, "no_ads")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfTtsId: Int = getColumnIndexOrThrow(_stmt, "tts_id")
        val _columnIndexOfTtsTitle: Int = getColumnIndexOrThrow(_stmt, "tts_title")
        val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
        val _columnIndexOfTtsDuration: Int = getColumnIndexOrThrow(_stmt, "tts_duration")
        val _columnIndexOfFast: Int = getColumnIndexOrThrow(_stmt, "fast")
        // One map per relation is filled in two stages: the first pass inserts keys and the fetch
        // methods insert values. List relations are keyed by story id with an empty list, single
        // ones by story id with null. Primary topic and category are keyed by the topic or
        // category id stored on the row.
        val _collectionCategories: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap()
        val _collectionTopics: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap()
        val _collectionAuthors: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap()
        val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap()
        val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap()
        val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap()
        val _collectionSponsors: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap()
        val _collectionPrimaryTopic: ArrayMap<String, TopicEntity?> = ArrayMap()
        val _collectionPrimaryCategory: ArrayMap<String, CategoryEntity?> = ArrayMap()
        val _collectionHeroGallery: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap()
        // First pass: collect the keys of every relation
        while (_stmt.step()) {
          // Seeding an empty list for every story ensures getValue in the second pass cannot
          // throw, and a story with no links gets an empty list instead of null. The containsKey
          // check keeps an already seeded list when the same id appears again.
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTopics.containsKey(_tmpKey_1)) {
            _collectionTopics.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAuthors.containsKey(_tmpKey_2)) {
            _collectionAuthors.put(_tmpKey_2, ArrayList())
          }
          // Single-valued relations start as null. A fetch result replaces the null, and no result
          // leaves it in place, which becomes the null field of the assembled story.
          _collectionHeroMedia.put(_stmt.getText(_columnIndexOfId), null)
          _collectionHeroVideo.put(_stmt.getText(_columnIndexOfId), null)
          _collectionSource.put(_stmt.getText(_columnIndexOfId), null)
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionSponsors.containsKey(_tmpKey_3)) {
            _collectionSponsors.put(_tmpKey_3, ArrayList())
          }
          // Keyed by topic id, not story id, so two stories with the same primary topic share one
          // map entry and one fetched TopicEntity object. A NULL column adds no key, and if no row
          // adds any key the fetch method returns without a query.
          val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          if (_tmpKey_4 != null) {
            _collectionPrimaryTopic.put(_tmpKey_4, null)
          }
          val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          if (_tmpKey_5 != null) {
            _collectionPrimaryCategory.put(_tmpKey_5, null)
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionHeroGallery.containsKey(_tmpKey_6)) {
            _collectionHeroGallery.put(_tmpKey_6, ArrayList())
          }
        }
        // reset rewinds the statement to before its first row with its parameters still bound. The
        // second pass then steps over the same rows whose keys were just collected.
        _stmt.reset()
        // The ten fetches run on the same connection and in the same transaction as the story
        // query, between the two passes. Each needs its map already seeded and fills it in place.
        // Their order among themselves does not matter, but all must finish before the second pass
        // reads the maps.
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _collectionTopics)
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _collectionAuthors)
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _collectionHeroMedia)
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _collectionHeroVideo)
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _collectionSource)
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _collectionSponsors)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _collectionPrimaryTopic)
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _collectionPrimaryCategory)
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _collectionHeroGallery)
        val _result: StoryWithDetailsEntity?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpTitleUrl: String? = if (_stmt.isNull(_columnIndexOfTitleUrl)) null else _stmt.getText(_columnIndexOfTitleUrl)
          val _tmpAbsoluteUrl: String? = if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) null else _stmt.getText(_columnIndexOfAbsoluteUrl)
          val _tmpBrief: String? = if (_stmt.isNull(_columnIndexOfBrief)) null else _stmt.getText(_columnIndexOfBrief)
          val _tmpReleaseDate: String? = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpChangedDate: String? = if (_stmt.isNull(_columnIndexOfChangedDate)) null else _stmt.getText(_columnIndexOfChangedDate)
          val _tmpCategory: String? = if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory)
          val _tmpCategoryUrl: String? = if (_stmt.isNull(_columnIndexOfCategoryUrl)) null else _stmt.getText(_columnIndexOfCategoryUrl)
          val _tmpTopicTitle: String? = if (_stmt.isNull(_columnIndexOfTopicTitle)) null else _stmt.getText(_columnIndexOfTopicTitle)
          val _tmpTopicUrl: String? = if (_stmt.isNull(_columnIndexOfTopicUrl)) null else _stmt.getText(_columnIndexOfTopicUrl)
          val _tmpTldr: String? = if (_stmt.isNull(_columnIndexOfTldr)) null else _stmt.getText(_columnIndexOfTldr)
          val _tmpFieldCaptionExport: String? = if (_stmt.isNull(_columnIndexOfFieldCaptionExport)) null else _stmt.getText(_columnIndexOfFieldCaptionExport)
          val _tmpCiaKeywords: String? = if (_stmt.isNull(_columnIndexOfCiaKeywords)) null else _stmt.getText(_columnIndexOfCiaKeywords)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfAuthorIds)) null else _stmt.getText(_columnIndexOfAuthorIds)
          // Decoded from the stored text by AppDBConverter.toStringList. The topic, category,
          // video and program id lists below take the same path.
          val _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
          val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
          val _tmp_1: Long? = if (_stmt.isNull(_columnIndexOfPublishedDate)) null else _stmt.getLong(_columnIndexOfPublishedDate)
          // The stored Long becomes an Instant through AppDBConverter.toInstant. A NULL column
          // reaches the converter as null.
          val _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmp_2: Long? = if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) null else _stmt.getLong(_columnIndexOfLastUpdatedDate)
          val _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfTopicIdList)) null else _stmt.getText(_columnIndexOfTopicIdList)
          val _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategoryIdList)) null else _stmt.getText(_columnIndexOfCategoryIdList)
          val _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
          val _tmpSponsorData: String? = if (_stmt.isNull(_columnIndexOfSponsorData)) null else _stmt.getText(_columnIndexOfSponsorData)
          val _tmpScreenMode: String? = if (_stmt.isNull(_columnIndexOfScreenMode)) null else _stmt.getText(_columnIndexOfScreenMode)
          val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoCategories)) null else _stmt.getText(_columnIndexOfVideoCategories)
          val _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
          val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfProgramCategories)) null else _stmt.getText(_columnIndexOfProgramCategories)
          val _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
          val _tmpPrimaryTopic: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryCategory: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          // A NULL count stays null. Otherwise the Long is narrowed to Int, matching how the
          // adapters widened it.
          val _tmpHeroGalleryCount: Int? = if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) null else _stmt.getLong(_columnIndexOfHeroGalleryCount).toInt()
          val _tmpHeroMediaType: String? = if (_stmt.isNull(_columnIndexOfHeroMediaType)) null else _stmt.getText(_columnIndexOfHeroMediaType)
          val _tmpHeroMediaDuration: String? = if (_stmt.isNull(_columnIndexOfHeroMediaDuration)) null else _stmt.getText(_columnIndexOfHeroMediaDuration)
          val _tmp_7: Int? = if (_stmt.isNull(_columnIndexOfLargeAds)) null else _stmt.getLong(_columnIndexOfLargeAds).toInt()
          // Any non-zero integer is true. NULL stays null rather than becoming false.
          val _tmpLargeAds: Boolean? = _tmp_7?.let { it != 0 }
          val _tmp_8: Int? = if (_stmt.isNull(_columnIndexOfPrgAds)) null else _stmt.getLong(_columnIndexOfPrgAds).toInt()
          val _tmpPrgAds: Boolean? = _tmp_8?.let { it != 0 }
          val _tmpNoAds: String? = if (_stmt.isNull(_columnIndexOfNoAds)) null else _stmt.getText(_columnIndexOfNoAds)
          val _tmpUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else _stmt.getText(_columnIndexOfUuid)
          val _tmpTtsId: String? = if (_stmt.isNull(_columnIndexOfTtsId)) null else _stmt.getText(_columnIndexOfTtsId)
          val _tmpTtsTitle: String? = if (_stmt.isNull(_columnIndexOfTtsTitle)) null else _stmt.getText(_columnIndexOfTtsTitle)
          val _tmpFlag: String? = if (_stmt.isNull(_columnIndexOfFlag)) null else _stmt.getText(_columnIndexOfFlag)
          val _tmpTtsDuration: String? = if (_stmt.isNull(_columnIndexOfTtsDuration)) null else _stmt.getText(_columnIndexOfTtsDuration)
          val _tmpFast: String? = if (_stmt.isNull(_columnIndexOfFast)) null else _stmt.getText(_columnIndexOfFast)
          // StoryEntity is built by position, so the argument order must match its constructor
          // exactly. Swapping two nullable String arguments would still compile and silently mix
          // fields.
          val _tmpStory: StoryEntity = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
              _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle,
              _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords, _tmpAuthorIds, _tmpContent,
              _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList, _tmpCategoryIdList, _tmpSponsorData,
              _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
              _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds,
              _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          // getValue cannot fail here because the first pass seeded every story id. The list it
          // returns is the same object the category fetch appended to.
          val _tmpCategoriesCollection: MutableList<CategoryEntity> = _collectionCategories.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicsCollection: MutableList<TopicEntity> = _collectionTopics.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpAuthorsCollection: MutableList<AuthorEntity> = _collectionAuthors.getValue(_stmt.getText(_columnIndexOfId))
          // get returns the entity a fetch stored for this story id, or the seeded null when the
          // join found no row.
          val _tmpHeroMedia: HeroMediaEntity? = _collectionHeroMedia.get(_stmt.getText(_columnIndexOfId))
          val _tmpHeroVideo: HeroVideoEntity? = _collectionHeroVideo.get(_stmt.getText(_columnIndexOfId))
          val _tmpSource: SourceEntity? = _collectionSource.get(_stmt.getText(_columnIndexOfId))
          val _tmpSponsorsCollection: MutableList<SponsorEntity> = _collectionSponsors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpKey_7: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          // The lookup goes through the primary topic id rather than the story id, matching how
          // the first pass keyed this map. A NULL column skips the lookup entirely.
          val _tmpPrimaryTopicEntity: TopicEntity? = if (_tmpKey_7 != null) _collectionPrimaryTopic.get(_tmpKey_7) else null
          val _tmpKey_8: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpPrimaryCategoryEntity: CategoryEntity? = if (_tmpKey_8 != null) _collectionPrimaryCategory.get(_tmpKey_8) else null
          val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity> = _collectionHeroGallery.getValue(_stmt.getText(_columnIndexOfId))
          // The result holds the very lists that the relation maps own. Those maps are created
          // fresh on each run, so values from separate emissions never share lists.
          _result = StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection,
              _tmpAuthorsCollection, _tmpHeroMedia, _tmpHeroVideo, _tmpSource, _tmpSponsorsCollection,
              _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity, _tmpHeroGalleryCollection)
        } else {
          // The explicit null assignment gives the val a value on both branches. The null is
          // emitted as is, so collectors must handle a missing story.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a converter or a
        // constructor throws midway.
        _stmt.close()
      }
    }
  }

  /**
   * Updates each given story by id in one write transaction. The change count that handleMultiple
   * reports is discarded, so callers cannot tell from the result whether any row existed.
   */
  public override suspend fun update(item: Array<out StoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapterOfStoryEntity.handleMultiple(_connection, item)
  }

  /**
   * List form of the array update, sharing the same adapter and rules. An empty list runs no
   * statement and leaves the table unchanged.
   */
  public override suspend fun update(items: List<StoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapterOfStoryEntity.handleMultiple(_connection, items)
  }

  /**
   * Inserts or replaces each story in one write transaction and returns one SQLite row id per
   * entity, in input order.
   */
  public override suspend fun insert(item: Array<out StoryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfStoryEntity.insertAndReturnIdsList(_connection, item)
  }

  /**
   * List form of the array insert. Both forms share one adapter and so the same replace behavior.
   */
  public override suspend fun insert(items: List<StoryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfStoryEntity.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Suspends while a StoryAdditionalDetailsEntityInsertAdapter, created anew for each call, runs
   * its insert inside a write transaction. Nothing is returned to the caller.
   */
  public override suspend
      /**
       * Writes the entity's own 27 columns; an existing story is left as it is (OR IGNORE).
       */
      fun insert(storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    StoryAdditionalDetailsEntityInsertAdapter().insert(_connection, storyAdditionalDetailsEntity)
  }

  /**
   * Writes the entity's own columns; an existing story is left as it is (OR IGNORE).
   */
  public override suspend fun insert(storyAuthorRelatedDetailsEntity: StoryAuthorRelatedDetailsEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    StoryAuthorRelatedDetailsEntityInsertAdapter().insert(_connection, storyAuthorRelatedDetailsEntity)
  }

  /**
   * Suspends while a new StoryAdditionalDetailsUpdateAdapter handles the entity in a write
   * transaction, and returns the Int that its handle call yields.
   */
  public override suspend fun update(storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity):
      Int = performSuspending(__db, false, true) { _connection ->
    StoryAdditionalDetailsUpdateAdapter().handle(_connection, storyAdditionalDetailsEntity)
  }

  /**
   * Same shape as the update above, but a StoryAuthorRelatedDetailsUpdateAdapter is created for
   * each call. The Int from its handle call is returned unchanged.
   */
  public override suspend
      /**
       * Returns 1 when the id exists and 0 when it does not; the stored columns outside the
       * entity's own ones are untouched.
       */
      fun update(storyAuthorRelatedDetailsEntity: StoryAuthorRelatedDetailsEntity): Int = performSuspending(__db,
      false, true) { _connection ->
    StoryAuthorRelatedDetailsUpdateAdapter().handle(_connection, storyAuthorRelatedDetailsEntity)
  }

  /**
   * Deletes every story whose id does not appear in component_story.story_id, blocking the calling
   * thread inside a write transaction. It returns nothing, so callers cannot see how many rows
   * were removed. Under SQL NOT IN rules, a single NULL story_id in component_story makes the test
   * unknown for every row, and nothing is deleted. An empty component_story deletes all stories.
   */
  public override fun deleteUnused() {
    val _sql: String =
        "DELETE FROM story \n        WHERE id NOT IN \n        (SELECT DISTINCT story_id FROM component_story)"
    // false marks a write and true a transaction. Once committed, the delete on story counts as a
    // change observed by the getFullStory Flow.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE. A data-changing statement yields no rows, so there is
        // nothing further to step.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the caller and returns the stories whose ids appear in storyIds, each with all
   * relations. The SQL has no ORDER BY, so the list follows SQLite's scan order, not the order of
   * storyIds. Unknown ids are skipped, and an id given twice still yields its story once.
   */
  public override fun getStoryByIds(storyIds: List<String>): List<StoryWithDetailsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM story WHERE id IN (")
    val _inputSize: Int = storyIds.size
    // Appends one ? per id, so for three ids the statement reads SELECT * FROM story WHERE id IN
    // (?,?,?). An empty list gives IN (), which SQLite accepts as a test that is always false, so
    // the result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The flags ask for a read-only connection inside a transaction. The relation queries between
    // the two passes therefore see the same rows as the story query.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and follows the list order, matching the placeholders appended above
        // one for one.
        var _argIndex: Int = 1
        for (_item: String in storyIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleUrl: Int = getColumnIndexOrThrow(_stmt, "title_url")
        val _columnIndexOfAbsoluteUrl: Int = getColumnIndexOrThrow(_stmt, "absolute_url")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfChangedDate: Int = getColumnIndexOrThrow(_stmt, "changed_date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryUrl: Int = getColumnIndexOrThrow(_stmt, "category_url")
        val _columnIndexOfTopicTitle: Int = getColumnIndexOrThrow(_stmt, "topic_title")
        val _columnIndexOfTopicUrl: Int = getColumnIndexOrThrow(_stmt, "topic_url")
        val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
        val _columnIndexOfFieldCaptionExport: Int = getColumnIndexOrThrow(_stmt, "field_caption_export")
        val _columnIndexOfCiaKeywords: Int = getColumnIndexOrThrow(_stmt, "cia_keywords")
        val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "published_date")
        val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
        val _columnIndexOfTopicIdList: Int = getColumnIndexOrThrow(_stmt, "topic_id_list")
        val _columnIndexOfCategoryIdList: Int = getColumnIndexOrThrow(_stmt, "category_id_list")
        val _columnIndexOfSponsorData: Int = getColumnIndexOrThrow(_stmt, "sponsor_data")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfVideoCategories: Int = getColumnIndexOrThrow(_stmt, "video_categories")
        val _columnIndexOfProgramCategories: Int = getColumnIndexOrThrow(_stmt, "program_categories")
        val _columnIndexOfPrimaryTopic: Int = getColumnIndexOrThrow(_stmt, "primary_topic")
        val _columnIndexOfPrimaryCategory: Int = getColumnIndexOrThrow(_stmt, "primary_category")
        val _columnIndexOfHeroGalleryCount: Int = getColumnIndexOrThrow(_stmt, "hero_gallery_count")
        val _columnIndexOfHeroMediaType: Int = getColumnIndexOrThrow(_stmt, "hero_media_type")
        val _columnIndexOfHeroMediaDuration: Int = getColumnIndexOrThrow(_stmt, "hero_media_duration")
        val _columnIndexOfLargeAds: Int = getColumnIndexOrThrow(_stmt, "large_ads")
        val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prg_ads")
        val _columnIndexOfNoAds: Int = getColumnIndexOrThrow(_stmt, "no_ads")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfTtsId: Int = getColumnIndexOrThrow(_stmt, "tts_id")
        val _columnIndexOfTtsTitle: Int = getColumnIndexOrThrow(_stmt, "tts_title")
        val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
        val _columnIndexOfTtsDuration: Int = getColumnIndexOrThrow(_stmt, "tts_duration")
        val _columnIndexOfFast: Int = getColumnIndexOrThrow(_stmt, "fast")
        val _collectionCategories: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap()
        val _collectionTopics: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap()
        val _collectionAuthors: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap()
        val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap()
        val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap()
        val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap()
        val _collectionSponsors: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap()
        val _collectionPrimaryTopic: ArrayMap<String, TopicEntity?> = ArrayMap()
        val _collectionPrimaryCategory: ArrayMap<String, CategoryEntity?> = ArrayMap()
        val _collectionHeroGallery: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap()
        // First pass: collect the keys of every relation
        while (_stmt.step()) {
          // The same seeding as in getFullStory, but here every returned story gets its own keys,
          // since each row becomes a list element.
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTopics.containsKey(_tmpKey_1)) {
            _collectionTopics.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAuthors.containsKey(_tmpKey_2)) {
            _collectionAuthors.put(_tmpKey_2, ArrayList())
          }
          _collectionHeroMedia.put(_stmt.getText(_columnIndexOfId), null)
          _collectionHeroVideo.put(_stmt.getText(_columnIndexOfId), null)
          _collectionSource.put(_stmt.getText(_columnIndexOfId), null)
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionSponsors.containsKey(_tmpKey_3)) {
            _collectionSponsors.put(_tmpKey_3, ArrayList())
          }
          // Primary topic keys are again topic ids. Within one call, stories sharing a primary
          // topic cost one key and one lookup.
          val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          if (_tmpKey_4 != null) {
            _collectionPrimaryTopic.put(_tmpKey_4, null)
          }
          val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          if (_tmpKey_5 != null) {
            _collectionPrimaryCategory.put(_tmpKey_5, null)
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionHeroGallery.containsKey(_tmpKey_6)) {
            _collectionHeroGallery.put(_tmpKey_6, ArrayList())
          }
        }
        // Rewinds for the second pass. The id parameters stay bound, so the same rows come back.
        _stmt.reset()
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _collectionTopics)
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _collectionAuthors)
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _collectionHeroMedia)
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _collectionHeroVideo)
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _collectionSource)
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _collectionSponsors)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _collectionPrimaryTopic)
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _collectionPrimaryCategory)
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _collectionHeroGallery)
        // Unlike getFullStory, every stepped row becomes an element, so the list holds one entry
        // per matching story.
        val _result: MutableList<StoryWithDetailsEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpTitleUrl: String? = if (_stmt.isNull(_columnIndexOfTitleUrl)) null else _stmt.getText(_columnIndexOfTitleUrl)
          val _tmpAbsoluteUrl: String? = if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) null else _stmt.getText(_columnIndexOfAbsoluteUrl)
          val _tmpBrief: String? = if (_stmt.isNull(_columnIndexOfBrief)) null else _stmt.getText(_columnIndexOfBrief)
          val _tmpReleaseDate: String? = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpChangedDate: String? = if (_stmt.isNull(_columnIndexOfChangedDate)) null else _stmt.getText(_columnIndexOfChangedDate)
          val _tmpCategory: String? = if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory)
          val _tmpCategoryUrl: String? = if (_stmt.isNull(_columnIndexOfCategoryUrl)) null else _stmt.getText(_columnIndexOfCategoryUrl)
          val _tmpTopicTitle: String? = if (_stmt.isNull(_columnIndexOfTopicTitle)) null else _stmt.getText(_columnIndexOfTopicTitle)
          val _tmpTopicUrl: String? = if (_stmt.isNull(_columnIndexOfTopicUrl)) null else _stmt.getText(_columnIndexOfTopicUrl)
          val _tmpTldr: String? = if (_stmt.isNull(_columnIndexOfTldr)) null else _stmt.getText(_columnIndexOfTldr)
          val _tmpFieldCaptionExport: String? = if (_stmt.isNull(_columnIndexOfFieldCaptionExport)) null else _stmt.getText(_columnIndexOfFieldCaptionExport)
          val _tmpCiaKeywords: String? = if (_stmt.isNull(_columnIndexOfCiaKeywords)) null else _stmt.getText(_columnIndexOfCiaKeywords)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfAuthorIds)) null else _stmt.getText(_columnIndexOfAuthorIds)
          val _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
          val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
          val _tmp_1: Long? = if (_stmt.isNull(_columnIndexOfPublishedDate)) null else _stmt.getLong(_columnIndexOfPublishedDate)
          val _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmp_2: Long? = if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) null else _stmt.getLong(_columnIndexOfLastUpdatedDate)
          val _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfTopicIdList)) null else _stmt.getText(_columnIndexOfTopicIdList)
          val _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategoryIdList)) null else _stmt.getText(_columnIndexOfCategoryIdList)
          val _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
          val _tmpSponsorData: String? = if (_stmt.isNull(_columnIndexOfSponsorData)) null else _stmt.getText(_columnIndexOfSponsorData)
          val _tmpScreenMode: String? = if (_stmt.isNull(_columnIndexOfScreenMode)) null else _stmt.getText(_columnIndexOfScreenMode)
          val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoCategories)) null else _stmt.getText(_columnIndexOfVideoCategories)
          val _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
          val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfProgramCategories)) null else _stmt.getText(_columnIndexOfProgramCategories)
          val _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
          val _tmpPrimaryTopic: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryCategory: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpHeroGalleryCount: Int? = if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) null else _stmt.getLong(_columnIndexOfHeroGalleryCount).toInt()
          val _tmpHeroMediaType: String? = if (_stmt.isNull(_columnIndexOfHeroMediaType)) null else _stmt.getText(_columnIndexOfHeroMediaType)
          val _tmpHeroMediaDuration: String? = if (_stmt.isNull(_columnIndexOfHeroMediaDuration)) null else _stmt.getText(_columnIndexOfHeroMediaDuration)
          val _tmp_7: Int? = if (_stmt.isNull(_columnIndexOfLargeAds)) null else _stmt.getLong(_columnIndexOfLargeAds).toInt()
          val _tmpLargeAds: Boolean? = _tmp_7?.let { it != 0 }
          val _tmp_8: Int? = if (_stmt.isNull(_columnIndexOfPrgAds)) null else _stmt.getLong(_columnIndexOfPrgAds).toInt()
          val _tmpPrgAds: Boolean? = _tmp_8?.let { it != 0 }
          val _tmpNoAds: String? = if (_stmt.isNull(_columnIndexOfNoAds)) null else _stmt.getText(_columnIndexOfNoAds)
          val _tmpUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else _stmt.getText(_columnIndexOfUuid)
          val _tmpTtsId: String? = if (_stmt.isNull(_columnIndexOfTtsId)) null else _stmt.getText(_columnIndexOfTtsId)
          val _tmpTtsTitle: String? = if (_stmt.isNull(_columnIndexOfTtsTitle)) null else _stmt.getText(_columnIndexOfTtsTitle)
          val _tmpFlag: String? = if (_stmt.isNull(_columnIndexOfFlag)) null else _stmt.getText(_columnIndexOfFlag)
          val _tmpTtsDuration: String? = if (_stmt.isNull(_columnIndexOfTtsDuration)) null else _stmt.getText(_columnIndexOfTtsDuration)
          val _tmpFast: String? = if (_stmt.isNull(_columnIndexOfFast)) null else _stmt.getText(_columnIndexOfFast)
          val _tmpStory: StoryEntity = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
              _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle,
              _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords, _tmpAuthorIds, _tmpContent,
              _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList, _tmpCategoryIdList, _tmpSponsorData,
              _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
              _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds,
              _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          val _tmpCategoriesCollection: MutableList<CategoryEntity> = _collectionCategories.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicsCollection: MutableList<TopicEntity> = _collectionTopics.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpAuthorsCollection: MutableList<AuthorEntity> = _collectionAuthors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpHeroMedia: HeroMediaEntity? = _collectionHeroMedia.get(_stmt.getText(_columnIndexOfId))
          val _tmpHeroVideo: HeroVideoEntity? = _collectionHeroVideo.get(_stmt.getText(_columnIndexOfId))
          val _tmpSource: SourceEntity? = _collectionSource.get(_stmt.getText(_columnIndexOfId))
          val _tmpSponsorsCollection: MutableList<SponsorEntity> = _collectionSponsors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpKey_7: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryTopicEntity: TopicEntity? = if (_tmpKey_7 != null) _collectionPrimaryTopic.get(_tmpKey_7) else null
          val _tmpKey_8: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpPrimaryCategoryEntity: CategoryEntity? = if (_tmpKey_8 != null) _collectionPrimaryCategory.get(_tmpKey_8) else null
          val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity> = _collectionHeroGallery.getValue(_stmt.getText(_columnIndexOfId))
          // Each element shares its relation lists and single-valued entities with the maps built
          // above. A primary topic shared by two stories is the same object in both elements.
          _result.add(StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection,
              _tmpAuthorsCollection, _tmpHeroMedia, _tmpHeroVideo, _tmpSource, _tmpSponsorsCollection,
              _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity, _tmpHeroGalleryCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one page of stories linked to categoryId through story_category, newest published
   * first, each with all relations, blocking the caller. For example, limit 20 and offset 40 skip
   * 40 matches and return matches 41 to 60 at most, which is the third page of twenty.
   */
  public override
      fun getStoriesByCategoryIdPaged(categoryId: String, limit: Int, offset: Int): List<StoryWithDetailsEntity> {
    // LIKE on category_id ignores ASCII case by default and treats % and _ as wildcards, so a
    // pattern can pull several categories into one page. SQLite sorts NULL below every value, so
    // stories without published_date come last under DESC. Equal published_date values have no
    // further sort key, so their relative order, and which page they land on, is not fixed.
    val _sql: String =
        "SELECT * FROM story WHERE id IN \n            (SELECT story_id FROM story_category WHERE category_id LIKE ?)\n            ORDER BY published_date DESC\n            LIMIT ? OFFSET ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes follow the ? order in the SQL: pattern, then LIMIT, then OFFSET. The Ints widen
        // to Long, and in SQLite a negative LIMIT means no limit.
        _stmt.bindText(1, categoryId)
        _stmt.bindLong(2, limit.toLong())
        _stmt.bindLong(3, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleUrl: Int = getColumnIndexOrThrow(_stmt, "title_url")
        val _columnIndexOfAbsoluteUrl: Int = getColumnIndexOrThrow(_stmt, "absolute_url")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfChangedDate: Int = getColumnIndexOrThrow(_stmt, "changed_date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryUrl: Int = getColumnIndexOrThrow(_stmt, "category_url")
        val _columnIndexOfTopicTitle: Int = getColumnIndexOrThrow(_stmt, "topic_title")
        val _columnIndexOfTopicUrl: Int = getColumnIndexOrThrow(_stmt, "topic_url")
        val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
        val _columnIndexOfFieldCaptionExport: Int = getColumnIndexOrThrow(_stmt, "field_caption_export")
        val _columnIndexOfCiaKeywords: Int = getColumnIndexOrThrow(_stmt, "cia_keywords")
        val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "published_date")
        val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
        val _columnIndexOfTopicIdList: Int = getColumnIndexOrThrow(_stmt, "topic_id_list")
        val _columnIndexOfCategoryIdList: Int = getColumnIndexOrThrow(_stmt, "category_id_list")
        val _columnIndexOfSponsorData: Int = getColumnIndexOrThrow(_stmt, "sponsor_data")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfVideoCategories: Int = getColumnIndexOrThrow(_stmt, "video_categories")
        val _columnIndexOfProgramCategories: Int = getColumnIndexOrThrow(_stmt, "program_categories")
        val _columnIndexOfPrimaryTopic: Int = getColumnIndexOrThrow(_stmt, "primary_topic")
        val _columnIndexOfPrimaryCategory: Int = getColumnIndexOrThrow(_stmt, "primary_category")
        val _columnIndexOfHeroGalleryCount: Int = getColumnIndexOrThrow(_stmt, "hero_gallery_count")
        val _columnIndexOfHeroMediaType: Int = getColumnIndexOrThrow(_stmt, "hero_media_type")
        val _columnIndexOfHeroMediaDuration: Int = getColumnIndexOrThrow(_stmt, "hero_media_duration")
        val _columnIndexOfLargeAds: Int = getColumnIndexOrThrow(_stmt, "large_ads")
        val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prg_ads")
        val _columnIndexOfNoAds: Int = getColumnIndexOrThrow(_stmt, "no_ads")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfTtsId: Int = getColumnIndexOrThrow(_stmt, "tts_id")
        val _columnIndexOfTtsTitle: Int = getColumnIndexOrThrow(_stmt, "tts_title")
        val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
        val _columnIndexOfTtsDuration: Int = getColumnIndexOrThrow(_stmt, "tts_duration")
        val _columnIndexOfFast: Int = getColumnIndexOrThrow(_stmt, "fast")
        val _collectionCategories: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap()
        val _collectionTopics: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap()
        val _collectionAuthors: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap()
        val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap()
        val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap()
        val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap()
        val _collectionSponsors: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap()
        val _collectionPrimaryTopic: ArrayMap<String, TopicEntity?> = ArrayMap()
        val _collectionPrimaryCategory: ArrayMap<String, CategoryEntity?> = ArrayMap()
        val _collectionHeroGallery: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap()
        // First pass: collect the keys of every relation
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTopics.containsKey(_tmpKey_1)) {
            _collectionTopics.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAuthors.containsKey(_tmpKey_2)) {
            _collectionAuthors.put(_tmpKey_2, ArrayList())
          }
          _collectionHeroMedia.put(_stmt.getText(_columnIndexOfId), null)
          _collectionHeroVideo.put(_stmt.getText(_columnIndexOfId), null)
          _collectionSource.put(_stmt.getText(_columnIndexOfId), null)
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionSponsors.containsKey(_tmpKey_3)) {
            _collectionSponsors.put(_tmpKey_3, ArrayList())
          }
          // Stories on the same page that share a primary category resolve it through one key and
          // receive the same CategoryEntity object.
          val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          if (_tmpKey_4 != null) {
            _collectionPrimaryTopic.put(_tmpKey_4, null)
          }
          val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          if (_tmpKey_5 != null) {
            _collectionPrimaryCategory.put(_tmpKey_5, null)
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionHeroGallery.containsKey(_tmpKey_6)) {
            _collectionHeroGallery.put(_tmpKey_6, ArrayList())
          }
        }
        // The second pass steps the same page again. LIMIT and OFFSET stay bound, so the rows
        // match those whose keys were collected.
        _stmt.reset()
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _collectionTopics)
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _collectionAuthors)
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _collectionHeroMedia)
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _collectionHeroVideo)
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _collectionSource)
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _collectionSponsors)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _collectionPrimaryTopic)
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _collectionPrimaryCategory)
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _collectionHeroGallery)
        // Rows arrive in published_date DESC order and are appended in that order, so the list
        // keeps the SQL ordering.
        val _result: MutableList<StoryWithDetailsEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpTitleUrl: String? = if (_stmt.isNull(_columnIndexOfTitleUrl)) null else _stmt.getText(_columnIndexOfTitleUrl)
          val _tmpAbsoluteUrl: String? = if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) null else _stmt.getText(_columnIndexOfAbsoluteUrl)
          val _tmpBrief: String? = if (_stmt.isNull(_columnIndexOfBrief)) null else _stmt.getText(_columnIndexOfBrief)
          val _tmpReleaseDate: String? = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpChangedDate: String? = if (_stmt.isNull(_columnIndexOfChangedDate)) null else _stmt.getText(_columnIndexOfChangedDate)
          val _tmpCategory: String? = if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory)
          val _tmpCategoryUrl: String? = if (_stmt.isNull(_columnIndexOfCategoryUrl)) null else _stmt.getText(_columnIndexOfCategoryUrl)
          val _tmpTopicTitle: String? = if (_stmt.isNull(_columnIndexOfTopicTitle)) null else _stmt.getText(_columnIndexOfTopicTitle)
          val _tmpTopicUrl: String? = if (_stmt.isNull(_columnIndexOfTopicUrl)) null else _stmt.getText(_columnIndexOfTopicUrl)
          val _tmpTldr: String? = if (_stmt.isNull(_columnIndexOfTldr)) null else _stmt.getText(_columnIndexOfTldr)
          val _tmpFieldCaptionExport: String? = if (_stmt.isNull(_columnIndexOfFieldCaptionExport)) null else _stmt.getText(_columnIndexOfFieldCaptionExport)
          val _tmpCiaKeywords: String? = if (_stmt.isNull(_columnIndexOfCiaKeywords)) null else _stmt.getText(_columnIndexOfCiaKeywords)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfAuthorIds)) null else _stmt.getText(_columnIndexOfAuthorIds)
          val _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
          val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
          val _tmp_1: Long? = if (_stmt.isNull(_columnIndexOfPublishedDate)) null else _stmt.getLong(_columnIndexOfPublishedDate)
          val _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmp_2: Long? = if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) null else _stmt.getLong(_columnIndexOfLastUpdatedDate)
          val _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfTopicIdList)) null else _stmt.getText(_columnIndexOfTopicIdList)
          val _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategoryIdList)) null else _stmt.getText(_columnIndexOfCategoryIdList)
          val _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
          val _tmpSponsorData: String? = if (_stmt.isNull(_columnIndexOfSponsorData)) null else _stmt.getText(_columnIndexOfSponsorData)
          val _tmpScreenMode: String? = if (_stmt.isNull(_columnIndexOfScreenMode)) null else _stmt.getText(_columnIndexOfScreenMode)
          val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoCategories)) null else _stmt.getText(_columnIndexOfVideoCategories)
          val _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
          val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfProgramCategories)) null else _stmt.getText(_columnIndexOfProgramCategories)
          val _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
          val _tmpPrimaryTopic: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryCategory: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpHeroGalleryCount: Int? = if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) null else _stmt.getLong(_columnIndexOfHeroGalleryCount).toInt()
          val _tmpHeroMediaType: String? = if (_stmt.isNull(_columnIndexOfHeroMediaType)) null else _stmt.getText(_columnIndexOfHeroMediaType)
          val _tmpHeroMediaDuration: String? = if (_stmt.isNull(_columnIndexOfHeroMediaDuration)) null else _stmt.getText(_columnIndexOfHeroMediaDuration)
          val _tmp_7: Int? = if (_stmt.isNull(_columnIndexOfLargeAds)) null else _stmt.getLong(_columnIndexOfLargeAds).toInt()
          val _tmpLargeAds: Boolean? = _tmp_7?.let { it != 0 }
          val _tmp_8: Int? = if (_stmt.isNull(_columnIndexOfPrgAds)) null else _stmt.getLong(_columnIndexOfPrgAds).toInt()
          val _tmpPrgAds: Boolean? = _tmp_8?.let { it != 0 }
          val _tmpNoAds: String? = if (_stmt.isNull(_columnIndexOfNoAds)) null else _stmt.getText(_columnIndexOfNoAds)
          val _tmpUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else _stmt.getText(_columnIndexOfUuid)
          val _tmpTtsId: String? = if (_stmt.isNull(_columnIndexOfTtsId)) null else _stmt.getText(_columnIndexOfTtsId)
          val _tmpTtsTitle: String? = if (_stmt.isNull(_columnIndexOfTtsTitle)) null else _stmt.getText(_columnIndexOfTtsTitle)
          val _tmpFlag: String? = if (_stmt.isNull(_columnIndexOfFlag)) null else _stmt.getText(_columnIndexOfFlag)
          val _tmpTtsDuration: String? = if (_stmt.isNull(_columnIndexOfTtsDuration)) null else _stmt.getText(_columnIndexOfTtsDuration)
          val _tmpFast: String? = if (_stmt.isNull(_columnIndexOfFast)) null else _stmt.getText(_columnIndexOfFast)
          val _tmpStory: StoryEntity = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
              _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle,
              _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords, _tmpAuthorIds, _tmpContent,
              _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList, _tmpCategoryIdList, _tmpSponsorData,
              _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
              _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds,
              _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          val _tmpCategoriesCollection: MutableList<CategoryEntity> = _collectionCategories.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicsCollection: MutableList<TopicEntity> = _collectionTopics.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpAuthorsCollection: MutableList<AuthorEntity> = _collectionAuthors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpHeroMedia: HeroMediaEntity? = _collectionHeroMedia.get(_stmt.getText(_columnIndexOfId))
          val _tmpHeroVideo: HeroVideoEntity? = _collectionHeroVideo.get(_stmt.getText(_columnIndexOfId))
          val _tmpSource: SourceEntity? = _collectionSource.get(_stmt.getText(_columnIndexOfId))
          val _tmpSponsorsCollection: MutableList<SponsorEntity> = _collectionSponsors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpKey_7: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryTopicEntity: TopicEntity? = if (_tmpKey_7 != null) _collectionPrimaryTopic.get(_tmpKey_7) else null
          val _tmpKey_8: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpPrimaryCategoryEntity: CategoryEntity? = if (_tmpKey_8 != null) _collectionPrimaryCategory.get(_tmpKey_8) else null
          val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity> = _collectionHeroGallery.getValue(_stmt.getText(_columnIndexOfId))
          _result.add(StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection,
              _tmpAuthorsCollection, _tmpHeroMedia, _tmpHeroVideo, _tmpSource, _tmpSponsorsCollection,
              _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity, _tmpHeroGalleryCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Topic counterpart of the category page: it returns stories linked through story_topic whose
   * topic_id matches topicId, newest published first. At most limit rows are returned after
   * skipping offset. With limit 10 and offset 0 it returns up to the ten most recent matches.
   */
  public override
      fun getStoriesByTopicIdPaged(topicId: String, limit: Int, offset: Int): List<StoryWithDetailsEntity> {
    // The same LIKE, NULL-last and tie rules as the category page apply here. Only the junction
    // table and its key column differ.
    val _sql: String =
        "SELECT * FROM story WHERE id IN \n            (SELECT story_id FROM story_topic WHERE topic_id LIKE ?)\n            ORDER BY published_date DESC\n            LIMIT ? OFFSET ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bound in SQL order: the topic pattern at 1, limit at 2 and offset at 3.
        _stmt.bindText(1, topicId)
        _stmt.bindLong(2, limit.toLong())
        _stmt.bindLong(3, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleUrl: Int = getColumnIndexOrThrow(_stmt, "title_url")
        val _columnIndexOfAbsoluteUrl: Int = getColumnIndexOrThrow(_stmt, "absolute_url")
        val _columnIndexOfBrief: Int = getColumnIndexOrThrow(_stmt, "brief")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _columnIndexOfChangedDate: Int = getColumnIndexOrThrow(_stmt, "changed_date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryUrl: Int = getColumnIndexOrThrow(_stmt, "category_url")
        val _columnIndexOfTopicTitle: Int = getColumnIndexOrThrow(_stmt, "topic_title")
        val _columnIndexOfTopicUrl: Int = getColumnIndexOrThrow(_stmt, "topic_url")
        val _columnIndexOfTldr: Int = getColumnIndexOrThrow(_stmt, "tldr")
        val _columnIndexOfFieldCaptionExport: Int = getColumnIndexOrThrow(_stmt, "field_caption_export")
        val _columnIndexOfCiaKeywords: Int = getColumnIndexOrThrow(_stmt, "cia_keywords")
        val _columnIndexOfAuthorIds: Int = getColumnIndexOrThrow(_stmt, "author_ids")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfPublishedDate: Int = getColumnIndexOrThrow(_stmt, "published_date")
        val _columnIndexOfLastUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "last_updated_date")
        val _columnIndexOfTopicIdList: Int = getColumnIndexOrThrow(_stmt, "topic_id_list")
        val _columnIndexOfCategoryIdList: Int = getColumnIndexOrThrow(_stmt, "category_id_list")
        val _columnIndexOfSponsorData: Int = getColumnIndexOrThrow(_stmt, "sponsor_data")
        val _columnIndexOfScreenMode: Int = getColumnIndexOrThrow(_stmt, "screen_mode")
        val _columnIndexOfVideoCategories: Int = getColumnIndexOrThrow(_stmt, "video_categories")
        val _columnIndexOfProgramCategories: Int = getColumnIndexOrThrow(_stmt, "program_categories")
        val _columnIndexOfPrimaryTopic: Int = getColumnIndexOrThrow(_stmt, "primary_topic")
        val _columnIndexOfPrimaryCategory: Int = getColumnIndexOrThrow(_stmt, "primary_category")
        val _columnIndexOfHeroGalleryCount: Int = getColumnIndexOrThrow(_stmt, "hero_gallery_count")
        val _columnIndexOfHeroMediaType: Int = getColumnIndexOrThrow(_stmt, "hero_media_type")
        val _columnIndexOfHeroMediaDuration: Int = getColumnIndexOrThrow(_stmt, "hero_media_duration")
        val _columnIndexOfLargeAds: Int = getColumnIndexOrThrow(_stmt, "large_ads")
        val _columnIndexOfPrgAds: Int = getColumnIndexOrThrow(_stmt, "prg_ads")
        val _columnIndexOfNoAds: Int = getColumnIndexOrThrow(_stmt, "no_ads")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfTtsId: Int = getColumnIndexOrThrow(_stmt, "tts_id")
        val _columnIndexOfTtsTitle: Int = getColumnIndexOrThrow(_stmt, "tts_title")
        val _columnIndexOfFlag: Int = getColumnIndexOrThrow(_stmt, "flag")
        val _columnIndexOfTtsDuration: Int = getColumnIndexOrThrow(_stmt, "tts_duration")
        val _columnIndexOfFast: Int = getColumnIndexOrThrow(_stmt, "fast")
        val _collectionCategories: ArrayMap<String, MutableList<CategoryEntity>> = ArrayMap()
        val _collectionTopics: ArrayMap<String, MutableList<TopicEntity>> = ArrayMap()
        val _collectionAuthors: ArrayMap<String, MutableList<AuthorEntity>> = ArrayMap()
        val _collectionHeroMedia: ArrayMap<String, HeroMediaEntity?> = ArrayMap()
        val _collectionHeroVideo: ArrayMap<String, HeroVideoEntity?> = ArrayMap()
        val _collectionSource: ArrayMap<String, SourceEntity?> = ArrayMap()
        val _collectionSponsors: ArrayMap<String, MutableList<SponsorEntity>> = ArrayMap()
        val _collectionPrimaryTopic: ArrayMap<String, TopicEntity?> = ArrayMap()
        val _collectionPrimaryCategory: ArrayMap<String, CategoryEntity?> = ArrayMap()
        val _collectionHeroGallery: ArrayMap<String, MutableList<HeroGalleryEntity>> = ArrayMap()
        // First pass: collect the keys of every relation
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionTopics.containsKey(_tmpKey_1)) {
            _collectionTopics.put(_tmpKey_1, ArrayList())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAuthors.containsKey(_tmpKey_2)) {
            _collectionAuthors.put(_tmpKey_2, ArrayList())
          }
          _collectionHeroMedia.put(_stmt.getText(_columnIndexOfId), null)
          _collectionHeroVideo.put(_stmt.getText(_columnIndexOfId), null)
          _collectionSource.put(_stmt.getText(_columnIndexOfId), null)
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionSponsors.containsKey(_tmpKey_3)) {
            _collectionSponsors.put(_tmpKey_3, ArrayList())
          }
          val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          if (_tmpKey_4 != null) {
            _collectionPrimaryTopic.put(_tmpKey_4, null)
          }
          val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          if (_tmpKey_5 != null) {
            _collectionPrimaryCategory.put(_tmpKey_5, null)
          }
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionHeroGallery.containsKey(_tmpKey_6)) {
            _collectionHeroGallery.put(_tmpKey_6, ArrayList())
          }
        }
        // Rewinds with the topic pattern, limit and offset still bound, so the second pass sees
        // the same page as the first.
        _stmt.reset()
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _collectionTopics)
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _collectionAuthors)
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _collectionHeroMedia)
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _collectionHeroVideo)
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _collectionSource)
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _collectionSponsors)
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _collectionPrimaryTopic)
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _collectionPrimaryCategory)
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _collectionHeroGallery)
        // Elements are appended in the DESC order of the query, one per story on the page.
        val _result: MutableList<StoryWithDetailsEntity> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
          val _tmpTitleUrl: String? = if (_stmt.isNull(_columnIndexOfTitleUrl)) null else _stmt.getText(_columnIndexOfTitleUrl)
          val _tmpAbsoluteUrl: String? = if (_stmt.isNull(_columnIndexOfAbsoluteUrl)) null else _stmt.getText(_columnIndexOfAbsoluteUrl)
          val _tmpBrief: String? = if (_stmt.isNull(_columnIndexOfBrief)) null else _stmt.getText(_columnIndexOfBrief)
          val _tmpReleaseDate: String? = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpChangedDate: String? = if (_stmt.isNull(_columnIndexOfChangedDate)) null else _stmt.getText(_columnIndexOfChangedDate)
          val _tmpCategory: String? = if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory)
          val _tmpCategoryUrl: String? = if (_stmt.isNull(_columnIndexOfCategoryUrl)) null else _stmt.getText(_columnIndexOfCategoryUrl)
          val _tmpTopicTitle: String? = if (_stmt.isNull(_columnIndexOfTopicTitle)) null else _stmt.getText(_columnIndexOfTopicTitle)
          val _tmpTopicUrl: String? = if (_stmt.isNull(_columnIndexOfTopicUrl)) null else _stmt.getText(_columnIndexOfTopicUrl)
          val _tmpTldr: String? = if (_stmt.isNull(_columnIndexOfTldr)) null else _stmt.getText(_columnIndexOfTldr)
          val _tmpFieldCaptionExport: String? = if (_stmt.isNull(_columnIndexOfFieldCaptionExport)) null else _stmt.getText(_columnIndexOfFieldCaptionExport)
          val _tmpCiaKeywords: String? = if (_stmt.isNull(_columnIndexOfCiaKeywords)) null else _stmt.getText(_columnIndexOfCiaKeywords)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfAuthorIds)) null else _stmt.getText(_columnIndexOfAuthorIds)
          val _tmpAuthorIds = AppDBConverter.toStringList(_tmp)
          val _tmpContent: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
          val _tmp_1: Long? = if (_stmt.isNull(_columnIndexOfPublishedDate)) null else _stmt.getLong(_columnIndexOfPublishedDate)
          val _tmpPublishedDate = AppDBConverter.toInstant(_tmp_1)
          val _tmp_2: Long? = if (_stmt.isNull(_columnIndexOfLastUpdatedDate)) null else _stmt.getLong(_columnIndexOfLastUpdatedDate)
          val _tmpLastUpdatedDate = AppDBConverter.toInstant(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfTopicIdList)) null else _stmt.getText(_columnIndexOfTopicIdList)
          val _tmpTopicIdList = AppDBConverter.toStringList(_tmp_3)
          val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfCategoryIdList)) null else _stmt.getText(_columnIndexOfCategoryIdList)
          val _tmpCategoryIdList = AppDBConverter.toStringList(_tmp_4)
          val _tmpSponsorData: String? = if (_stmt.isNull(_columnIndexOfSponsorData)) null else _stmt.getText(_columnIndexOfSponsorData)
          val _tmpScreenMode: String? = if (_stmt.isNull(_columnIndexOfScreenMode)) null else _stmt.getText(_columnIndexOfScreenMode)
          val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoCategories)) null else _stmt.getText(_columnIndexOfVideoCategories)
          val _tmpVideoCategories = AppDBConverter.toStringList(_tmp_5)
          val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfProgramCategories)) null else _stmt.getText(_columnIndexOfProgramCategories)
          val _tmpProgramCategories = AppDBConverter.toStringList(_tmp_6)
          val _tmpPrimaryTopic: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryCategory: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpHeroGalleryCount: Int? = if (_stmt.isNull(_columnIndexOfHeroGalleryCount)) null else _stmt.getLong(_columnIndexOfHeroGalleryCount).toInt()
          val _tmpHeroMediaType: String? = if (_stmt.isNull(_columnIndexOfHeroMediaType)) null else _stmt.getText(_columnIndexOfHeroMediaType)
          val _tmpHeroMediaDuration: String? = if (_stmt.isNull(_columnIndexOfHeroMediaDuration)) null else _stmt.getText(_columnIndexOfHeroMediaDuration)
          val _tmp_7: Int? = if (_stmt.isNull(_columnIndexOfLargeAds)) null else _stmt.getLong(_columnIndexOfLargeAds).toInt()
          val _tmpLargeAds: Boolean? = _tmp_7?.let { it != 0 }
          val _tmp_8: Int? = if (_stmt.isNull(_columnIndexOfPrgAds)) null else _stmt.getLong(_columnIndexOfPrgAds).toInt()
          val _tmpPrgAds: Boolean? = _tmp_8?.let { it != 0 }
          val _tmpNoAds: String? = if (_stmt.isNull(_columnIndexOfNoAds)) null else _stmt.getText(_columnIndexOfNoAds)
          val _tmpUuid: String? = if (_stmt.isNull(_columnIndexOfUuid)) null else _stmt.getText(_columnIndexOfUuid)
          val _tmpTtsId: String? = if (_stmt.isNull(_columnIndexOfTtsId)) null else _stmt.getText(_columnIndexOfTtsId)
          val _tmpTtsTitle: String? = if (_stmt.isNull(_columnIndexOfTtsTitle)) null else _stmt.getText(_columnIndexOfTtsTitle)
          val _tmpFlag: String? = if (_stmt.isNull(_columnIndexOfFlag)) null else _stmt.getText(_columnIndexOfFlag)
          val _tmpTtsDuration: String? = if (_stmt.isNull(_columnIndexOfTtsDuration)) null else _stmt.getText(_columnIndexOfTtsDuration)
          val _tmpFast: String? = if (_stmt.isNull(_columnIndexOfFast)) null else _stmt.getText(_columnIndexOfFast)
          val _tmpStory: StoryEntity = StoryEntity(_tmpId, _tmpTitle, _tmpType, _tmpTitleUrl, _tmpAbsoluteUrl,
              _tmpBrief, _tmpReleaseDate, _tmpChangedDate, _tmpCategory, _tmpCategoryUrl, _tmpTopicTitle,
              _tmpTopicUrl, _tmpTldr, _tmpFieldCaptionExport, _tmpCiaKeywords, _tmpAuthorIds, _tmpContent,
              _tmpPublishedDate, _tmpLastUpdatedDate, _tmpTopicIdList, _tmpCategoryIdList, _tmpSponsorData,
              _tmpScreenMode, _tmpVideoCategories, _tmpProgramCategories, _tmpPrimaryTopic, _tmpPrimaryCategory,
              _tmpHeroGalleryCount, _tmpHeroMediaType, _tmpHeroMediaDuration, _tmpLargeAds, _tmpPrgAds, _tmpNoAds,
              _tmpUuid, _tmpTtsId, _tmpTtsTitle, _tmpFlag, _tmpTtsDuration, _tmpFast)
          val _tmpCategoriesCollection: MutableList<CategoryEntity> = _collectionCategories.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpTopicsCollection: MutableList<TopicEntity> = _collectionTopics.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpAuthorsCollection: MutableList<AuthorEntity> = _collectionAuthors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpHeroMedia: HeroMediaEntity? = _collectionHeroMedia.get(_stmt.getText(_columnIndexOfId))
          val _tmpHeroVideo: HeroVideoEntity? = _collectionHeroVideo.get(_stmt.getText(_columnIndexOfId))
          val _tmpSource: SourceEntity? = _collectionSource.get(_stmt.getText(_columnIndexOfId))
          val _tmpSponsorsCollection: MutableList<SponsorEntity> = _collectionSponsors.getValue(_stmt.getText(_columnIndexOfId))
          val _tmpKey_7: String? = if (_stmt.isNull(_columnIndexOfPrimaryTopic)) null else _stmt.getText(_columnIndexOfPrimaryTopic)
          val _tmpPrimaryTopicEntity: TopicEntity? = if (_tmpKey_7 != null) _collectionPrimaryTopic.get(_tmpKey_7) else null
          val _tmpKey_8: String? = if (_stmt.isNull(_columnIndexOfPrimaryCategory)) null else _stmt.getText(_columnIndexOfPrimaryCategory)
          val _tmpPrimaryCategoryEntity: CategoryEntity? = if (_tmpKey_8 != null) _collectionPrimaryCategory.get(_tmpKey_8) else null
          val _tmpHeroGalleryCollection: MutableList<HeroGalleryEntity> = _collectionHeroGallery.getValue(_stmt.getText(_columnIndexOfId))
          _result.add(StoryWithDetailsEntity(_tmpStory, _tmpCategoriesCollection, _tmpTopicsCollection,
              _tmpAuthorsCollection, _tmpHeroMedia, _tmpHeroVideo, _tmpSource, _tmpSponsorsCollection,
              _tmpPrimaryTopicEntity, _tmpPrimaryCategoryEntity, _tmpHeroGalleryCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each story id key of _map with the authors linked through story_author. It only appends
   * to the lists already in the map, so callers must pass lists seeded empty. Rows for ids without
   * a key are ignored. A story with two junction rows for the same author gets that author twice.
   */
  private fun __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AuthorEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty map means there are no stories, so no statement is prepared at all.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipauthorAscomValnedorSgChannel8newsContentDatabaseEntitiesAuthorEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The nine author columns come first at positions 0 to 8, and the junction's story_id comes
    // last at position 9. The reads below use these fixed positions, so the select list and the
    // indexes must change together.
    _stringBuilder.append("SELECT `author`.`id` AS `id`,`author`.`uuid` AS `uuid`,`author`.`type` AS `type`,`author`.`image` AS `image`,`author`.`summary` AS `summary`,`author`.`chinese_name` AS `chinese_name`,`author`.`english_name` AS `english_name`,`author`.`story_id_list` AS `story_id_list`,`author`.`link` AS `link`,_junction.`story_id` FROM `story_author` AS _junction INNER JOIN `author` ON (_junction.`author_id` = `author`.`id`) WHERE _junction.`story_id` IN (")
    // One placeholder per key, matching the binding loop that walks the same key set in the same
    // order.
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Position 9 is the story the author row belongs to. A story with three linked authors
        // yields three rows here, each appended to that story's list.
        val _tmpRelation: MutableList<AuthorEntity>? = _map.get(_stmt.getText(9))
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(0)
          // uuid is read with no isNull check, unlike the remaining author fields.
          val _tmpUuid: String = _stmt.getText(1)
          val _tmpType: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpImage: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpSummary: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpChineseName: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpEnglishName: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          // story_id_list is stored as text and decoded by AppDBConverter.toStringList, as on the
          // story side.
          val _tmpStoryIdList = AppDBConverter.toStringList(if (_stmt.isNull(7)) null else _stmt.getText(7))
          val _tmpLink: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          _tmpRelation.add(AuthorEntity(_tmpId, _tmpUuid, _tmpType, _tmpImage, _tmpSummary, _tmpChineseName,
              _tmpEnglishName, _tmpStoryIdList, _tmpLink))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story's category list through story_category, with the same batching, binding and
   * append-only rules as the author fetch. The nine category columns sit at positions 0 to 8 and
   * the story id at 9.
   */
  private fun __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CategoryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`story_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Appending keeps every category a story links to. The list order is the order in which
        // SQLite returns the join rows.
        val _tmpRelation: MutableList<CategoryEntity>? = _map.get(_stmt.getText(9))
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpUuid: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpName: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpNameEnglish: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpImageUrl: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpDescription: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpScreenMode: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
          val _tmpStoryIdList = AppDBConverter.toStringList(if (_stmt.isNull(8)) null else _stmt.getText(8))
          _tmpRelation.add(CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpScreenMode, _tmpStoryIdList))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves primary categories keyed by category id, each value starting as null. Category rows
   * are read through story_category matched on category_id, so an id is found only while at least
   * one story links to it in that table. Otherwise its value stays null.
   */
  private fun __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(
      _connection: SQLiteConnection, _map: ArrayMap<String, CategoryEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      // false marks single values. After each batch of at most 999 keys, the helper writes the
      // filled values back into the caller's map, because a value replaced in a sub-map would not
      // otherwise reach the original.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAscomValnedorSgChannel8newsContentDatabaseEntitiesCategoryEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Position 9 carries the junction's category_id, which is the map key. The category's own id
    // at position 0 holds the same value because of the join condition.
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`uuid` AS `uuid`,`category`.`url` AS `url`,`category`.`name` AS `name`,`category`.`name_english` AS `name_english`,`category`.`image_url` AS `image_url`,`category`.`description` AS `description`,`category`.`screen_mode` AS `screen_mode`,`category`.`story_id_list` AS `story_id_list`,_junction.`category_id` FROM `story_category` AS _junction INNER JOIN `category` ON (_junction.`category_id` = `category`.`id`) WHERE _junction.`category_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(9)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpUuid: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpName: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpNameEnglish: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpImageUrl: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpDescription: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpScreenMode: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
          val _tmpStoryIdList = AppDBConverter.toStringList(if (_stmt.isNull(8)) null else _stmt.getText(8))
          // A category linked to several stories returns one row per link, and each row puts an
          // equal CategoryEntity under the same key, so the last one read stays. Only keys already
          // present are written, so the map never grows here.
          _map.put(_tmpKey, CategoryEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpScreenMode, _tmpStoryIdList))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story's gallery list through story_hero_gallery_junction, appending like the author
   * fetch. Eleven gallery columns take positions 0 to 10, and the story id sits at 11.
   */
  private fun __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, MutableList<HeroGalleryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipheroGalleryAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroGalleryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `hero_gallery`.`id` AS `id`,`hero_gallery`.`weight` AS `weight`,`hero_gallery`.`name` AS `name`,`hero_gallery`.`media_image_url` AS `media_image_url`,`hero_gallery`.`thumbnail_url` AS `thumbnail_url`,`hero_gallery`.`description` AS `description`,`hero_gallery`.`image16x9` AS `image16x9`,`hero_gallery`.`image4x3` AS `image4x3`,`hero_gallery`.`image2x3` AS `image2x3`,`hero_gallery`.`image1x1` AS `image1x1`,`hero_gallery`.`original` AS `original`,_junction.`story_id` FROM `story_hero_gallery_junction` AS _junction INNER JOIN `hero_gallery` ON (_junction.`hero_gallery_id` = `hero_gallery`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Position 11 is the owning story id. The list follows the order of the join rows and is
        // not sorted by weight here.
        val _tmpRelation: MutableList<HeroGalleryEntity>? = _map.get(_stmt.getText(11))
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(0)
          // weight is read as a plain Int with no null branch, narrowing the stored integer with
          // toInt.
          val _tmpWeight: Int = _stmt.getLong(1).toInt()
          val _tmpName: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpMediaImageUrl: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpDescription: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpImage16x9: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpImage4x3: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
          val _tmpImage2x3: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          val _tmpImage1x1: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
          val _tmpOriginal: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
          _tmpRelation.add(HeroGalleryEntity(_tmpId, _tmpWeight, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl,
              _tmpDescription, _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds the single hero media of each story through story_hero_media_junction, joined on
   * media_id. Keys are story ids seeded with null. Eleven media columns occupy positions 0 to 10,
   * and the story id is at 11.
   */
  private fun __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, HeroMediaEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipheroMediaAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroMediaEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `hero_media`.`id` AS `id`,`hero_media`.`name` AS `name`,`hero_media`.`media_image_url` AS `media_image_url`,`hero_media`.`thumbnail_url` AS `thumbnail_url`,`hero_media`.`description` AS `description`,`hero_media`.`image16x9` AS `image16x9`,`hero_media`.`image4x3` AS `image4x3`,`hero_media`.`image2x3` AS `image2x3`,`hero_media`.`image1x1` AS `image1x1`,`hero_media`.`original` AS `original`,`hero_media`.`image9x16` AS `image9x16`,_junction.`story_id` FROM `story_hero_media_junction` AS _junction INNER JOIN `hero_media` ON (_junction.`media_id` = `hero_media`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // When a story has more than one junction row, each put overwrites the earlier one, so the
        // row SQLite returns last wins.
        val _tmpKey: String = _stmt.getText(11)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpName: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpMediaImageUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpDescription: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpImage16x9: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpImage4x3: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpImage2x3: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
          val _tmpImage1x1: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          val _tmpOriginal: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
          val _tmpImage9x16: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
          _map.put(_tmpKey, HeroMediaEntity(_tmpId, _tmpName, _tmpMediaImageUrl, _tmpThumbnailUrl, _tmpDescription,
              _tmpImage16x9, _tmpImage4x3, _tmpImage2x3, _tmpImage1x1, _tmpOriginal, _tmpImage9x16))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds each story's hero video through story_hero_video_junction. The select lists 18 video
   * columns at positions 0 to 17, with the story id at 18, so adding a video column means shifting
   * that key index too.
   */
  private fun __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, HeroVideoEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipheroVideoAscomValnedorSgChannel8newsContentDatabaseEntitiesHeroVideoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `hero_video`.`id` AS `id`,`hero_video`.`brightCoveId` AS `brightCoveId`,`hero_video`.`description` AS `description`,`hero_video`.`duration` AS `duration`,`hero_video`.`thumbnail_url` AS `thumbnail_url`,`hero_video`.`video_url_dash` AS `video_url_dash`,`hero_video`.`video_url_hls` AS `video_url_hls`,`hero_video`.`video_url_mp4` AS `video_url_mp4`,`hero_video`.`video_url_mp4_tv` AS `video_url_mp4_tv`,`hero_video`.`youtube_syndication` AS `youtube_syndication`,`hero_video`.`video_tags` AS `video_tags`,`hero_video`.`master_reference_key` AS `master_reference_key`,`hero_video`.`video_house_id` AS `video_house_id`,`hero_video`.`video_title` AS `video_title`,`hero_video`.`media_id` AS `media_id`,`hero_video`.`video_media_embed` AS `video_media_embed`,`hero_video`.`is_vertical` AS `is_vertical`,`hero_video`.`embed_id` AS `embed_id`,_junction.`story_id` FROM `story_hero_video_junction` AS _junction INNER JOIN `hero_video` ON (_junction.`hero_video_id` = `hero_video`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(18)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpBrightCoveId: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpDescription: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpDuration: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpVideoUrlDash: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpVideoUrlHls: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpVideoUrlMp4: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
          val _tmpVideoUrlMp4Tv: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          val _tmpYoutubeSyndication: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
          // video_tags is decoded into a list with AppDBConverter.toStringList. Every other video
          // field is read as plain text or null.
          val _tmpVideoTags = AppDBConverter.toStringList(if (_stmt.isNull(10)) null else _stmt.getText(10))
          val _tmpMasterReferenceKey: String? = if (_stmt.isNull(11)) null else _stmt.getText(11)
          val _tmpVideoHouseId: String? = if (_stmt.isNull(12)) null else _stmt.getText(12)
          val _tmpVideoTitle: String? = if (_stmt.isNull(13)) null else _stmt.getText(13)
          val _tmpMediaId: String? = if (_stmt.isNull(14)) null else _stmt.getText(14)
          val _tmpVideoMediaEmbed: String? = if (_stmt.isNull(15)) null else _stmt.getText(15)
          val _tmpIsVertical: String? = if (_stmt.isNull(16)) null else _stmt.getText(16)
          val _tmpEmbedId: String? = if (_stmt.isNull(17)) null else _stmt.getText(17)
          // As with hero media, a later row for the same story replaces an earlier one under its
          // story id key.
          _map.put(_tmpKey, HeroVideoEntity(_tmpId, _tmpBrightCoveId, _tmpDescription, _tmpDuration,
              _tmpThumbnailUrl, _tmpVideoUrlDash, _tmpVideoUrlHls, _tmpVideoUrlMp4, _tmpVideoUrlMp4Tv,
              _tmpYoutubeSyndication, _tmpVideoTags, _tmpMasterReferenceKey, _tmpVideoHouseId, _tmpVideoTitle,
              _tmpMediaId, _tmpVideoMediaEmbed, _tmpIsVertical, _tmpEmbedId))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves each story's source through story_source_junction, with three source columns at 0 to
   * 2 and the story id at 3. A story with no junction row keeps its seeded null.
   */
  private fun __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, SourceEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipsourceAscomValnedorSgChannel8newsContentDatabaseEntitiesSourceEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `source`.`id` AS `id`,`source`.`name` AS `name`,`source`.`link` AS `link`,_junction.`story_id` FROM `story_source_junction` AS _junction INNER JOIN `source` ON (_junction.`source_id` = `source`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(3)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpName: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpLink: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          // Writes only keys already present in the map. A second source row for the same story
          // overwrites the first.
          _map.put(_tmpKey, SourceEntity(_tmpId, _tmpName, _tmpLink))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story's sponsor list through story_sponsor_junction, appending in join order. Four
   * sponsor columns sit at 0 to 3, and the story id is at 4.
   */
  private fun __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, MutableList<SponsorEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipsponsorAscomValnedorSgChannel8newsContentDatabaseEntitiesSponsorEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `sponsor`.`id` AS `id`,`sponsor`.`name` AS `name`,`sponsor`.`url` AS `url`,`sponsor`.`image_url` AS `image_url`,_junction.`story_id` FROM `story_sponsor_junction` AS _junction INNER JOIN `sponsor` ON (_junction.`sponsor_id` = `sponsor`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Position 4 is the owning story id. Rows for ids not in the map are dropped by the null
        // check.
        val _tmpRelation: MutableList<SponsorEntity>? = _map.get(_stmt.getText(4))
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpName: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpImageUrl: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          _tmpRelation.add(SponsorEntity(_tmpId, _tmpName, _tmpUrl, _tmpImageUrl))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each story's topic list through story_topic, appending in join order. Topic columns take
   * positions 0 to 8, with data_theme last at 8, and the story id is at 9.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(
      _connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TopicEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`story_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`story_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpRelation: MutableList<TopicEntity>? = _map.get(_stmt.getText(9))
        if (_tmpRelation != null) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpUuid: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpName: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpNameEnglish: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpImageUrl: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpDescription: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          // story_id_list sits at 7 here, unlike 8 in the category select, because data_theme
          // follows it. These indexes must stay tied to this select list.
          val _tmpStoryIdList = AppDBConverter.toStringList(if (_stmt.isNull(7)) null else _stmt.getText(7))
          val _tmpDataTheme: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          _tmpRelation.add(TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpStoryIdList, _tmpDataTheme))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves primary topics keyed by topic id, each seeded as null. Rows come through story_topic
   * matched on topic_id, so a topic that no story links to in that table stays null. With several
   * links, the same topic is put again under its key.
   */
  private fun __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(
      _connection: SQLiteConnection, _map: ArrayMap<String, TopicEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets to stay under SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshiptopicAscomValnedorSgChannel8newsContentDatabaseEntitiesTopicEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `topic`.`id` AS `id`,`topic`.`uuid` AS `uuid`,`topic`.`url` AS `url`,`topic`.`name` AS `name`,`topic`.`name_english` AS `name_english`,`topic`.`image_url` AS `image_url`,`topic`.`description` AS `description`,`topic`.`story_id_list` AS `story_id_list`,`topic`.`data_theme` AS `data_theme`,_junction.`topic_id` FROM `story_topic` AS _junction INNER JOIN `topic` ON (_junction.`topic_id` = `topic`.`id`) WHERE _junction.`topic_id` IN (")
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Position 9 is the junction's topic_id, equal to the topic id at 0 by the join condition,
        // and used as the map key.
        val _tmpKey: String = _stmt.getText(9)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: String = _stmt.getText(0)
          val _tmpUuid: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
          val _tmpUrl: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
          val _tmpName: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
          val _tmpNameEnglish: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpImageUrl: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
          val _tmpDescription: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
          val _tmpStoryIdList = AppDBConverter.toStringList(if (_stmt.isNull(7)) null else _stmt.getText(7))
          val _tmpDataTheme: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
          _map.put(_tmpKey, TopicEntity(_tmpId, _tmpUuid, _tmpUrl, _tmpName, _tmpNameEnglish, _tmpImageUrl,
              _tmpDescription, _tmpStoryIdList, _tmpDataTheme))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The converter list is empty because this class calls AppDBConverter directly, so it asks for
   * no converter instances.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
