/*
 * Keeps a story's links to categories, topics, hero media, hero videos, galleries, sources and
 * sponsors in step with new data, using one junction DAO and one entity DAO per kind. Most methods
 * follow the same order: delete the story's junction rows, stop early on null or empty input,
 * write the new junction rows, write the entities, then call the entity DAO's deleteUnused. Every
 * DAO is nullable and reached through ?., so any DAO a subclass leaves out simply skips its steps.
 * Single-item overloads wrap the item in a one-element list and hand it to the list version.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.SourceDao
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryCategoryJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryHeroGalleryJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryHeroMediaJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryHeroVideoJunction
import com.valnedor.sg.channel8news.content.database.entities.StorySourceJunction
import com.valnedor.sg.channel8news.content.database.entities.StorySponsorJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryTopicJunction

/**
 * All constructor DAOs default to null, so a subclass passes only the ones it needs and the
 * related methods skip the missing ones.
 */
abstract class BaseRepository(
    private val categoryDao: CategoryDao? = null,
    private val topicDao: TopicDao? = null,
    private val heroMediaDao: HeroMediaDao? = null,
    private val heroVideoDao: HeroVideoDao? = null,
    private val sourceDao: SourceDao? = null,
    private val sponsorDao: SponsorDao? = null,
    private val heroGalleryDao: HeroGalleryDao? = null,
    private val storyCategoryJunctionDao: StoryCategoryJunctionDao? = null,
    private val storyTopicJunctionDao: StoryTopicJunctionDao? = null,
    private val storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao? = null,
    private val storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao? = null,
    private val storySourceJunctionDao: StorySourceJunctionDao? = null,
    private val storySponsorJunctionDao: StorySponsorJunctionDao? = null,
    private val storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao? = null,
){

    /**
     * The old junction rows are deleted before the empty check, so an empty or null list still
     * clears the story's links. For example, a story linked to video A and called with [B] ends up
     * linked only to B.
     */
    private suspend fun insertStoryHeroVideo(storyId: String, heroVideos: List<HeroVideoEntity>?) {
        //story - one hero video
        storyHeroVideoJunctionDao?.deleteByStoryId(storyId)

        // deleteUnused still runs on the empty path, so it also runs after the junction rows were
        // just removed.
        if (heroVideos.isNullOrEmpty()) {
            heroVideoDao?.deleteUnused()
            return
        }

        //insert the latest hero video info
        storyHeroVideoJunctionDao?.let {
            // Builds one junction row per video from the story id and that video's id, and writes
            // them before the video rows themselves.
            insertOrUpdate(it, heroVideos.map {
                StoryHeroVideoJunction(storyId,it.id)
            })
        }

        heroVideoDao?.let { insertOrUpdate(it, heroVideos) }

        // Runs after the new links are written, so the videos passed in are already linked when
        // the cleanup runs.
        heroVideoDao?.deleteUnused()
    }

    /**
     * Works like the video method, except each category entity is written with categoryDao.insert,
     * one at a time, rather than insertOrUpdate.
     */
    suspend fun insertStoryCategory(storyId:String, categories: List<GeneralCategoryEntity>?) {
        storyCategoryJunctionDao?.deleteByStoryId(storyId)
        if (categories.isNullOrEmpty()) {
            categoryDao?.deleteUnused()
            return
        }
        storyCategoryJunctionDao?.let {
            val categoryJunctions = categories.map { category ->
                StoryCategoryJunction(storyId,category.id)
            }
            insertOrUpdate(it,categoryJunctions)
        }
        categories.forEach {
            categoryDao?.insert(it)
        }
        categoryDao?.deleteUnused()
    }

    /**
     * A null gallery returns at once and leaves the story's gallery links as they are; the hero
     * media and hero video single-item overloads clear their links on null instead.
     */
    suspend fun insertStoryHeroGallery(storyId: String,heroGallery: HeroGalleryEntity?) {
        if (heroGallery == null) return
        insertStoryHeroGallery(storyId,listOf(heroGallery))
    }

    /**
     * The junction delete appears in both branches, so the result matches the other methods, which
     * delete once before the check.
     */
    suspend fun insertStoryHeroGallery(storyId: String,heroMedias: List<HeroGalleryEntity>?) {

        if (heroMedias.isNullOrEmpty()) {
            storyHeroGalleryJunctionDao?.deleteByStoryId(storyId)
            heroGalleryDao?.deleteUnused()
            return
        }
        storyHeroGalleryJunctionDao?.deleteByStoryId(storyId)

        storyHeroGalleryJunctionDao?.let {
            insertOrUpdate(it, heroMedias.map {
                StoryHeroGalleryJunction(storyId, it.id)
            })
        }

        // Gallery entities are written after their junction rows, and deleteUnused runs last.
        heroGalleryDao?.let { insertOrUpdate(it, heroMedias) }
        heroGalleryDao?.deleteUnused()
    }

    /**
     * Same order as the video method: delete links, clean up and return on empty, else write
     * junction rows, then entities, then deleteUnused.
     */
    suspend fun insertStoryHeroMedia(storyId: String, heroMedias: List<HeroMediaEntity>?) {

        storyHeroMediaJunctionDao?.deleteByStoryId(storyId)

        if (heroMedias.isNullOrEmpty()) {
            heroMediaDao?.deleteUnused()
            return
        }
        //insert the latest hero media info
        storyHeroMediaJunctionDao?.let {
            insertOrUpdate(it, heroMedias.map {
                StoryHeroMediaJunction(storyId,it.id)
            })
        }
        heroMediaDao?.let {
            insertOrUpdate(it, heroMedias)
        }
        heroMediaDao?.deleteUnused()
    }

    /**
     * Swaps one topic link rather than replacing them all: with links {t1, t2}, oldPrimaryTopic t1
     * and topic t3, the story ends up with {t2, t3}. A null topic changes nothing, and a null
     * oldPrimaryTopic only adds the new link next to the existing ones.
     */
    suspend fun insertStoryPrimaryTopic(
        storyId: String,
        oldPrimaryTopic: String?,
        topic: GeneralTopicEntity?
    ) {
        if (topic == null) return
        if (oldPrimaryTopic != null) {
            storyTopicJunctionDao?.deleteByStoryIdAndTopicId(storyId, oldPrimaryTopic)
        }
        // Uses a plain insert for the junction row, while the topic entity goes through
        // insertOrUpdate on the next line.
        storyTopicJunctionDao?.insert(StoryTopicJunction(storyId,topic.id))
        topicDao?.insertOrUpdate(topic)
        topicDao?.deleteUnused()
    }

    /**
     * A story has at most one source here: its junction rows are cleared, then at most one row is
     * written.
     */
    suspend fun insertStorySource(storyId: String, sourceEntity: SourceEntity?) {

        storySourceJunctionDao?.deleteByStoryId(storyId)
        if (sourceEntity == null) {
            sourceDao?.deleteUnused()
            return
        }
        storySourceJunctionDao?.let {
            // The single-entity form of insertOrUpdate is used here, not the list form.
            insertOrUpdate(it, StorySourceJunction(storyId,sourceEntity.id))
        }
        sourceDao?.let { insertOrUpdate(it, sourceEntity) }

        //remove unused source which is no longer used by any story now
        sourceDao?.deleteUnused()
    }

    /**
     * Same order as the other list methods; each sponsor gets its own junction row with this story
     * id.
     */
    suspend fun insertStorySponsor(storyId: String,sponsors: List<SponsorEntity>?) {
        //story - many sponsor
        storySponsorJunctionDao?.deleteByStoryId(storyId)

        if (sponsors.isNullOrEmpty()) {
            sponsorDao?.deleteUnused()
            return
        }

        //insert the latest sponsor info
        storySponsorJunctionDao?.let {
            insertOrUpdate(it, sponsors.map {
                StorySponsorJunction(storyId,it.id)
            })
        }

        sponsorDao?.let { insertOrUpdate(it, sponsors) }

        //remove the unused sponsor
        sponsorDao?.deleteUnused()
    }


    /**
     * The main category link is written before the empty check, so it survives an empty list: with
     * mainCategoryId "c1" and no categories, the story keeps only the c1 link. Only the junction
     * row is written for it; no category entity is written for the main id.
     */
    suspend fun insertStoryCategory(storyId:String, categories: List<GeneralCategoryEntity>?, mainCategoryId: String?) {
        storyCategoryJunctionDao?.deleteByStoryId(storyId)
        if (mainCategoryId != null){
            storyCategoryJunctionDao?.insert(StoryCategoryJunction(storyId,mainCategoryId))
        }
        if (categories.isNullOrEmpty()) {
            categoryDao?.deleteUnused()
            return
        }
        storyCategoryJunctionDao?.let {
            // This local list shadows the categories parameter only inside the let block; the
            // forEach below still uses the parameter.
            val categories = categories.map {
                category -> StoryCategoryJunction(storyId,category.id)
            }
            insertOrUpdate(it,categories)
        }
        categories.forEach {
            categoryDao?.insert(it)
        }
        categoryDao?.deleteUnused()
    }

    /**
     * Replaces all of the story's topic links, unlike insertStoryPrimaryTopic, which swaps just
     * one.
     */
    suspend fun insertStoryTopic(
        storyId: String,
        topics: List<GeneralTopicEntity>?
    ) {
        storyTopicJunctionDao?.deleteByStoryId(storyId)
        if (topics.isNullOrEmpty()) {
            topicDao?.deleteUnused()
            return
        }
        storyTopicJunctionDao?.let {
            val topicsJunction = topics.map {topic ->
                StoryTopicJunction(storyId,topic.id)
            }
            insertOrUpdate(it, topicsJunction)
        }
        // Topic entities are written one by one with insertOrUpdate, after all junction rows.
        topics.forEach {  topic ->
            topicDao?.insertOrUpdate(topic)
        }
        topicDao?.deleteUnused()
    }

    /**
     * Like insertStoryCategory with a main id: the mainTopicId link is kept even when topics is
     * null or empty.
     */
    suspend fun insertStoryTopic(
        storyId: String,
        topics: List<GeneralTopicEntity>?,
        mainTopicId: String?
    ) {
        storyTopicJunctionDao?.deleteByStoryId(storyId)
        if (mainTopicId != null) {
            storyTopicJunctionDao?.insert(StoryTopicJunction(storyId,mainTopicId))
        }
        if (topics.isNullOrEmpty()) {
            topicDao?.deleteUnused()
            return
        }
        storyTopicJunctionDao?.let {
            val topicsJunction = topics.map {topic ->
                StoryTopicJunction(storyId,topic.id)
            }
            insertOrUpdate(it, topicsJunction)
        }
        topics.forEach {  topic ->
            topicDao?.insertOrUpdate(topic)
        }
        topicDao?.deleteUnused()
    }

    /**
     * The null branch repeats what the list version does on empty input: clear the story's hero
     * media links, then call deleteUnused.
     */
    suspend fun insertStoryHeroMedia(
        storyId: String,
        heroMedia: HeroMediaEntity?
    ) {
        heroMedia?.let {
            insertStoryHeroMedia(storyId, listOf(heroMedia))
        } ?: run {
            storyHeroMediaJunctionDao?.deleteByStoryId(storyId)
            heroMediaDao?.deleteUnused()
        }
    }

    /**
     * Same as the hero media overload: a null video clears the story's video links instead of
     * leaving them in place.
     */
    suspend fun insertStoryHeroVideo(
        storyId: String,
        heroVideo: HeroVideoEntity?
    ) {
        heroVideo?.let {
            insertStoryHeroVideo(storyId, listOf(heroVideo))
        } ?: run {
            storyHeroVideoJunctionDao?.deleteByStoryId(storyId)
            heroVideoDao?.deleteUnused()
        }
    }
}
