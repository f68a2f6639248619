/*
 * Shows an article's podcasts in a nested vertical RecyclerView and reports listening activity to
 * analytics. Each bind builds a new AudioAdapter whose listener turns play, pause, close and seek
 * callbacks into media events, built from the bound Article and the AudioContent and each sent
 * from a coroutine in scope. The same bind saves the article, managers and item in fields and
 * starts a one-second ticker, started only once, that reads those fields to send a progress event
 * per player. destroy stops the ticker, sends a session-end event per podcast, and releases the
 * players only after all of those jobs finish.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.analytics.MediaCloseEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaStopEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.ui.article.ArticlePodcastList
import com.valnedor.sg.channel8news.ui.main.home.adapter.Destroyable
import com.valnedor.sg.channel8news.utils.PlayerManager
import com.valnedor.sg.channel8news.utils.getSourceType
import com.valnedor.sg.channel8news.utils.inflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ArticlePodcastBinding

/**
 * Every bind overwrites the nullable fields below, but progressJob is kept, so one ticker keeps
 * running across rebinds and always reads the latest bound values.
 */
class ArticlePodcastVH(v: View, val itemClickListener: ArticleVH.OnArticleItemClickListener) : ArticleVH(v), Destroyable {
    companion object {
        val LAYOUT_ID = R.layout.item_article_podcasts
        /**
         * The view is inflated with attachToRoot false, so the RecyclerView can attach it itself
         * when the row is laid out.
         */
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ArticlePodcastVH(view, itemClickListener)
        }
    }

    /**
     * The cast requires the inflated layout's root to be a RecyclerView; any other root throws
     * ClassCastException when the holder is constructed.
     */
    private val binding = ArticlePodcastBinding(v as RecyclerView)
    /**
     * Ticks run on Main, the thread that binds the row, so each tick reads the bound fields
     * together with the player positions.
     */
    private val timerScope = CoroutineScope(Dispatchers.Main)
    private var progressJob: Job? = null
    private var article: Article? = null
    private var playerManager: PlayerManager? = null
    private var item: ArticlePodcastList? = null
    private var analyticsManager: AnalyticsManager? = null
    /**
     * -1 means not yet bound, and each tick does nothing until displayArticlePodcasts sets a real
     * index.
     */
    private var playerIndex = -1

    init {
        binding.recyclerView.apply {
            // The layout manager is set once per holder, while each bind replaces only the
            // adapter; false means the list is not reversed.
            layoutManager = LinearLayoutManager(this@ArticlePodcastVH.context, RecyclerView.VERTICAL, false)
        }
    }

    override fun displayArticlePodcasts(
        article: Article,
        analyticsManager: AnalyticsManager,
        playerManager: PlayerManager,
        item: ArticlePodcastList,
        playerIndex: Int
    ) {
        // This is written before the adapter and other fields, so a tick that runs after this line
        // sees a real index.
        this.playerIndex = playerIndex
        val adapter = AudioAdapter(
            playerIndex,
            playerManager,object : PlayerMediaEventListener {
            // A null currentPosition stays null in the event; a non-null one is narrowed with
            // toInt, so values beyond Int range wrap.
            override fun onCloseMedia(audioContent: AudioContent, currentPosition: Long?) {
                scope.launch {
                    // Track CloseTrigger
                    val event = MediaCloseEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)

                    analyticsManager.trackMediaEvent(event)
                }

            }
            // The click listener is called synchronously, before the analytics coroutine is
            // launched. sourceType is null whenever screenMode is null, because getSourceType is
            // then never called.
            override fun onPlayMedia(audioContent: AudioContent, currentPosition: Long?) {
                itemClickListener.onItemClick(audioContent)
                scope.launch {
                    val newSourceType =  article.screenMode?.let { getSourceType(it) } // get the analytics label
                    val media = SessionStartEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), mediaDuration = audioContent.duration,
                        sourceType = newSourceType, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)
                    analyticsManager.trackMediaEvent(media)

                }
            }

            // A pause reports two events, SessionPauseEvent and MediaStopEvent, each from its own
            // coroutine, so neither waits for the other.
            override fun onPauseMedia(audioContent: AudioContent, currentPosition: Long?) {
                scope.launch {
                    val media = SessionPauseEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null)
                    analyticsManager.trackMediaEvent(media)
                }
                scope.launch {
                    val event = MediaStopEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)
                    analyticsManager.trackMediaEvent(event)
                }
            }
            override fun onSeekStart(audioContent: AudioContent, currentPosition: Long?, seekStartTime: Int?) {
                scope.launch {
                    val event = SeekStartEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), startTime = seekStartTime,
                        completeTime = null, mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)
                    analyticsManager.trackMediaEvent(event)
                }
            }

            // The one-second delay runs inside the coroutine, so the callback returns at once.
            // currentPosition and seekCompleteTime are the values captured at call time, not
            // values read after the delay.
            override fun onSeekComplete(audioContent: AudioContent, currentPosition: Long?, seekCompleteTime: Int?) {
                scope.launch {
                    delay(1000)
                    val event = SeekCompleteEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), startTime = null,
                        completeTime = seekCompleteTime, mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)
                    analyticsManager.trackMediaEvent(event)
                }
            }

            // Unlike the start and complete callbacks, this one fills both startTime and
            // completeTime in a single event.
            override fun onSeek(audioContent: AudioContent, currentPosition: Long?, seekStartTime: Int?, seekCompleteTime: Int?) {
                scope.launch {
                    val event = SeekEvent(
                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                        mediaId = audioContent.audioId, mediaName = audioContent.name, mediaPublishDate = article.publishedDate, mediaCategory = null,
                        mediaTitle = audioContent.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = audioContent.audioUrl,
                        currentPosition = currentPosition?.toInt(), startTime = seekStartTime,
                        completeTime = seekCompleteTime, mediaDuration = audioContent.duration, typeOfContent = "CP",
                        mediaReferenceId = null, houseId = null)
                    analyticsManager.trackMediaEvent(event)
                }
            }

        }, article.screenMode?:"light",
            item.articleItemAttribute.textSize)
        binding.recyclerView.adapter = adapter
        // Each bind submits the item's podcast list to the new adapter, and the progress ticks
        // index the same list by player position.
        adapter.submitList(item.podcasts)

        this.analyticsManager = analyticsManager
        this.article = article
        this.playerManager = playerManager
        this.item = item
        // The fields are assigned before this call, so the first tick, which fires immediately,
        // already sees this bind's article, managers and item.
        startProgressTracking()
    }


    private fun startProgressTracking() {
        // Because of this guard, a rebind never starts a second ticker; only stopProgressTracking
        // clears progressJob and allows a restart.
        if (progressJob != null) return // Already started, don't start again

        progressJob = tickerFlow()
            .onEach {
                // return@onEach skips only this tick; the flow keeps running and checks again one
                // second later.
                if (playerIndex == -1) return@onEach

                // Report the playback progress of every player
                playerManager?.let { manager ->
                    article?.let { article ->
                        val podcasts = item?.podcasts
                        val analytics = analyticsManager
                        // A null result from getPlayers skips the whole tick. Otherwise each
                        // player reports under its position in the list, so player 0 is matched
                        // with podcast 0.
                        manager.getPlayers(playerIndex)?.forEachIndexed { index, audioPlayer ->
                            val contentPosition: Long = withContext(Dispatchers.Main) { audioPlayer.player.currentPosition  / 1000 }// Get current time
                            scope.launch {
                                // getOrNull covers the case where there are more players than
                                // podcasts; the event is then sent with null ids and the "NA"
                                // title.
                                val content = podcasts?.getOrNull(index)

                                analytics?.trackMediaEvent(
                                    MediaProgressEvent(
                                        articleId = article.id, articleTitle = article.title, articlePublishDate = article.publishedDate, ciaKeyWords = article.ciaKeywords,
                                        mediaId = content?.audioId, mediaName = content?.name, mediaPublishDate = article.publishedDate,
                                        mediaTitle = content?.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = content?.audioUrl,
                                        currentPosition = contentPosition.toInt(), mediaDuration = content?.duration,
                                        currentPlayHead = contentPosition.toInt(),
                        mediaReferenceId = null))
                            }
                        }
                    }
                }
            }
            .launchIn(timerScope)
    }

    /**
     * Cancelling the job stops the flow started with launchIn. Setting it to null lets
     * startProgressTracking start a new ticker later.
     */
    fun stopProgressTracking() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * The flow is cold, and its loop ends only when the collecting job is cancelled. The delay is
     * measured after each tick has been handled, so ticks are slightly more than one second apart.
     */
    private fun tickerFlow(): Flow<Unit> = flow {
        emit(Unit) // Emit immediately first time
        while (true) {
            delay(1000L) // Wait 1 seconds
            emit(Unit)
        }
    }

    /**
     * The ticker is stopped first, so no progress event can follow the session-end events.
     */
    override fun destroy() {
        stopProgressTracking()
        // One job is launched per podcast. The list is null when the holder was never bound, and
        // then no events are sent and no players are released.
        val sessionEndJobs = item?.podcasts?.mapIndexed { index, content ->
            scope.launch {
                // The player is looked up by the item's own playerIndex, or -1 when item is null.
                // The position is converted with toInt and is not divided by 1000, unlike the
                // progress ticks.
                val currentPosition: Int? = withContext(Dispatchers.Main) { playerManager?.getPlayerAt(item?.playerIndex?:-1, index)?.player?.let {
                    it.currentPosition.toInt()
                } }
                analyticsManager?.trackMediaEvent(
                    SessionEndEvent(
                        articleId = article?.id, articleTitle = article?.title, articlePublishDate = article?.publishedDate, ciaKeyWords = article?.ciaKeywords,
                        mediaId = content.audioId, mediaName = content.name, mediaPublishDate = article?.publishedDate, mediaCategory = null,
                        mediaTitle = content.name ?: "NA", mediaType = "Podcast", mediaSeriesName = null, mediaUrl = content.audioUrl,
                        currentPosition = currentPosition, mediaDuration = content.duration, typeOfContent = "CP",
                        mediaReferenceId = null))
            }
        }
        // Players are released only after joinAll, so each session-end job reads its position
        // before releaseAllPlayers runs. With an empty or null list, nothing is released here.
        if (!sessionEndJobs.isNullOrEmpty()) {
            scope.launch {
                sessionEndJobs.joinAll()
                withContext(Dispatchers.Main) { playerManager?.releaseAllPlayers() }
            }
        }

    }
}
