package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoWithDetailsEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VidSectionDao_Impl(
  private val __db: RoomDatabase,
) : VidSectionDao {
  private val __insertAdapterOfVidSectionEntity: EntityInsertAdapter<VidSectionEntity> =
      object : EntityInsertAdapter<VidSectionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `vid_section` (`category_id`,`category_type`,`video_id_list`,`is_short`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: VidSectionEntity) {
      bindSection(statement, entity)
    }
  }

  private val __updateAdapterOfVidSectionEntity: EntityDeleteOrUpdateAdapter<VidSectionEntity> =
      object : EntityDeleteOrUpdateAdapter<VidSectionEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR IGNORE `vid_section` SET `category_id` = ?,`category_type` = ?,`video_id_list` = ?,`is_short` = ? WHERE `category_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: VidSectionEntity) {
      bindSection(statement, entity)
      statement.bindText(5, entity.categoryId)
    }
  }

  private fun bindSection(statement: SQLiteStatement, entity: VidSectionEntity) {
    statement.bindText(1, entity.categoryId)
    statement.bindText(2, entity.categoryType)
    val _tmp: String? = AppDBConverter.fromStringList(entity.videoIds)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmp)
    }
    statement.bindLong(4, if (entity.isShort) 1L else 0L)
  }

  public override suspend fun insert(item: Array<out VidSectionEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVidSectionEntity.insertAndReturnIdsList(_connection, item)
  }

  public override suspend fun update(item: Array<out VidSectionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVidSectionEntity.handleMultiple(_connection, item)
  }

  public override suspend fun insert(items: List<VidSectionEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVidSectionEntity.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(items: List<VidSectionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVidSectionEntity.handleMultiple(_connection, items)
  }

  public override fun getSectionById(id: List<String>): Flow<List<VidSectionWithDetailsEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM vid_section WHERE category_id IN (")
    appendPlaceholders(_stringBuilder, id.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf("vid_section", "vid_section_video", "video",
        "video_hero_media_junction", "hero_media")) { _connection ->
      val _sections: MutableList<VidSectionEntity> = mutableListOf()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in id) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "category_type")
        val _columnIndexOfVideoIds: Int = getColumnIndexOrThrow(_stmt, "video_id_list")
        val _columnIndexOfIsShort: Int = getColumnIndexOrThrow(_stmt, "is_short")
        while (_stmt.step()) {
          _sections.add(VidSectionEntity(
            categoryId = _stmt.getText(_columnIndexOfCategoryId),
            categoryType = _stmt.getText(_columnIndexOfCategoryType),
            videoIds = if (_stmt.isNull(_columnIndexOfVideoIds)) null else AppDBConverter.toStringList(_stmt.getText(_columnIndexOfVideoIds)),
            isShort = _stmt.getLong(_columnIndexOfIsShort).toInt() != 0
          ))
        }
      } finally {
        _stmt.close()
      }
      _sections.map { VidSectionWithDetailsEntity(it, __fetchVideos(_connection, it.categoryId)) }
    }
  }

  private fun __fetchVideos(_connection: SQLiteConnection, sectionId: String): List<VideoWithDetailsEntity> {
    val _sql: String = "SELECT `video`.*, `hero_media`.`id` AS `hm_id`, `hero_media`.`name` AS `hm_name`, " +
        "`hero_media`.`media_image_url` AS `hm_media_image_url`, `hero_media`.`thumbnail_url` AS `hm_thumbnail_url`, " +
        "`hero_media`.`description` AS `hm_description`, `hero_media`.`image16x9` AS `hm_image16x9`, " +
        "`hero_media`.`image4x3` AS `hm_image4x3`, `hero_media`.`image2x3` AS `hm_image2x3`, " +
        "`hero_media`.`image1x1` AS `hm_image1x1`, `hero_media`.`original` AS `hm_original`, " +
        "`hero_media`.`image9x16` AS `hm_image9x16` FROM `vid_section_video` AS _junction " +
        "INNER JOIN `video` ON (_junction.`video_id` = `video`.`tid`) " +
        "LEFT JOIN `video_hero_media_junction` AS _media ON (_media.`video_id` = `video`.`tid`) " +
        "LEFT JOIN `hero_media` ON (_media.`media_id` = `hero_media`.`id`) WHERE _junction.`section_id` = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, sectionId)
      val _result: MutableList<VideoWithDetailsEntity> = mutableListOf()
      fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
      while (_stmt.step()) {
        val _video = VideoEntity(
          id = text("tid")!!,
          name = text("name"),
          englishName = text("english_name"),
          description = text("description"),
          releaseDate = getColumnIndexOrThrow(_stmt, "release_date").let { if (_stmt.isNull(it)) null else AppDBConverter.toInstant(_stmt.getLong(it)) },
          screenMode = text("screen_mode"),
          nid = text("nid"),
          relatedLandingPageId = text("related_landing_page_id"),
          uuid = text("uuid"),
          thumbnailUrl = text("thumbnail_url"),
          isShort = _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_short")).toInt() != 0,
          videoUrl = text("video_url"),
          shareUrl = text("share_url")
        )
        val _heroMediaId: String? = text("hm_id")
        val _heroMedia: HeroMediaEntity? = _heroMediaId?.let {
          HeroMediaEntity(it, text("hm_name"), text("hm_media_image_url"), text("hm_thumbnail_url"),
              text("hm_description"), text("hm_image16x9"), text("hm_image4x3"), text("hm_image2x3"),
              text("hm_image1x1"), text("hm_original"), text("hm_image9x16"))
        }
        _result.add(VideoWithDetailsEntity(_video, _heroMedia))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM vid_section")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
