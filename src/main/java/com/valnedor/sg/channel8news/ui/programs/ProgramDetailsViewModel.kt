/*
 * Holds the program details screen state and derives it from two event streams. An id posted to
 * shareUrlEvent passes through programIdEvents to the program use case, and its Result fans out
 * into program, loadingState and errorState. Each new program then triggers an advertisement
 * request. A ProgramSectionItem posted to sectionEvent sets the current section and, through
 * sectionContentResult, picks the loader for that section's list, whose Result feeds contentItems
 * and contentLoadingState. The page event for analytics is built from the loaded program and the
 * previous page name.
 */
package com.valnedor.sg.channel8news.ui.programs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.valnedor.sg.channel8news.domain.model.AdPlacement
import com.valnedor.sg.channel8news.domain.model.AdRequest
import com.valnedor.sg.channel8news.domain.model.AdType
import com.valnedor.sg.channel8news.domain.model.Advertisement
import com.valnedor.sg.channel8news.domain.model.ArticleContentMixable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.FullEpisodesProgramSection
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Program
import com.valnedor.sg.channel8news.domain.model.ProgramAboutSection
import com.valnedor.sg.channel8news.domain.model.ProgramCustomSection
import com.valnedor.sg.channel8news.domain.model.ProgramSection
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.TrailersProgramSection
import com.valnedor.sg.channel8news.domain.model.UnknownProgramSectionException
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.WebExclusivesProgramSection
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ProgramDetailsPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.ads.AdUseCase
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.episode.CustomSectionRequest
import com.valnedor.sg.channel8news.core.usecase.episode.CustomSectionUseCase
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeTypeRequest
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeTypeUseCase
import com.valnedor.sg.channel8news.core.usecase.programs.ProgramUseCase
import com.valnedor.sg.channel8news.core.model.EpisodeType
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction
import com.valnedor.sg.channel8news.ui.articledetails.ArticleNavigation

class ProgramDetailsViewModel constructor(
    private val programUseCase: ProgramUseCase,
    private val sectionContentUseCase: EpisodeTypeUseCase,
    private val customSectionUseCase: CustomSectionUseCase,
    private val adUseCase: AdUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel(),
    PageAnalyticsSource {
    /**
     * Read both by createPageEvent and by the video opener when launching embedded video.
     */
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val trackEvent = MutableLiveData<Event<Unit>>()
    val searchQuery = MediatorLiveData<String>()
    val refreshSignal = MediatorLiveData<Unit>()

    val shareUrlEvent = MutableLiveData<Event<String>>()
    val sectionEvent = MutableLiveData<Event<ProgramSectionItem>>()
    val shareEvent = MutableLiveData<Event<String>>()
    val videoEvent = MutableLiveData<Event<VideoContent>>()
    val articleActionEvent = MutableLiveData<Event<ArticleNavigation>>()
    val articleEvent = MutableLiveData<Event<ArticleAction>>()
    val scrollPositionEvent = MutableLiveData<Event<Int>>()

    /**
     * Only a non-null result of getContentIfNotHandled is forwarded, so an event whose content was
     * already taken does not trigger another program load.
     */
    private val programIdEvents =
        MediatorLiveData<String>().apply {
            addSource(shareUrlEvent) { it.getContentIfNotHandled()?.let { this.postValue(it) } }
        }

    /**
     * switchMap drops the previous load when a new id arrives, so only the latest id's Results
     * reach the derived state below.
     */
    private val programResult: LiveData<Result<Program>> =
        programIdEvents.switchMap {
            programUseCase.execute(it)
        }

    private val sectionEvents: MediatorLiveData<ProgramSectionItem> =
        MediatorLiveData<ProgramSectionItem>().apply {
            addSource(sectionEvent) { it.getContentIfNotHandled()?.let { this.postValue(it) } }
        }

    // Loads the list content for the selected program section.
    private val sectionContentResult: LiveData<Result<List<Mixable>>> =
        sectionEvent.switchMap { event ->
            val sectionItem = event.getContentIfNotHandled()
            // A null item, from an event already handled, falls through to the error branch at the
            // end.
            val section = sectionItem?.section
            // The about section needs no request: its articles are wrapped in place with their
            // list index as id, so two articles get ids "0" and "1".
            if (section is ProgramAboutSection) {
                MutableLiveData<Result<List<Mixable>>>().apply {
                    val items =
                        section.content.mapIndexed { index, article ->
                            ArticleContentMixable(index.toString(), article)
                        }
                    this.postValue(Result.Success(items))
                }
            } else {
                // The trailer, full episode and web exclusive sections share one use case and
                // differ only in the EpisodeType sent with the program nid.
                if (sectionItem != null && section is TrailersProgramSection) {
                    sectionContentUseCase.execute(
                        EpisodeTypeRequest(
                            sectionItem.program.nid,
                            EpisodeType.TRAILER,
                        ),
                    )
                } else if (sectionItem != null && section is FullEpisodesProgramSection) {
                    sectionContentUseCase.execute(
                        EpisodeTypeRequest(
                            sectionItem.program.nid,
                            EpisodeType.FULL,
                        ),
                    )
                } else if (sectionItem != null && section is WebExclusivesProgramSection) {
                    sectionContentUseCase.execute(
                        EpisodeTypeRequest(
                            sectionItem.program.nid,
                            EpisodeType.WEB_EXCLUSIVE,
                        ),
                    )
                } else if (sectionItem != null && section is ProgramCustomSection) {
                    // Custom sections use their own use case, keyed by program nid plus the
                    // section's tid.
                    customSectionUseCase.execute(
                        CustomSectionRequest(
                            sectionItem.program.nid,
                            section.sectionTid,
                        ),
                    )
                } else {
                    // A missing item or unmatched section type yields an Error, which contentItems
                    // turns into an empty list.
                    MutableLiveData<Result<List<Mixable>>>().apply {
                        this.postValue(Result.Error(UnknownProgramSectionException()))
                    }
                }
            }
        }

    /**
     * Only Success updates the program, so Loading and Error keep the last loaded program visible.
     */
    val program =
        MediatorLiveData<Program>().apply {
            addSource(programResult) {
                if (it is Result.Success<Program>) {
                    this.postValue(it.data)
                }
            }
        }

    /**
     * Every non-Loading result, Error included, sets this to false.
     */
    val loadingState: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(programResult) {
                if (it is Result.Loading) {
                    this.postValue(true)
                } else {
                    this.postValue(false)
                }
            }
        }

    /**
     * Cleared back to false by the next Loading or Success, so a retry hides the error while it
     * loads.
     */
    val errorState: LiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(programResult) {
                if (it is Result.Error) {
                    this.postValue(true)
                } else {
                    this.postValue(false)
                }
            }
        }

    /**
     * peekContent reads the section without taking the event's content, unlike the loaders above.
     */
    val section =
        MediatorLiveData<ProgramSection>().apply {
            addSource(sectionEvent) {
                this.postValue(it.peekContent().section)
            }
        }

    /**
     * Loading leaves the current list in place; only Success replaces it and Error clears it.
     */
    val contentItems =
        MediatorLiveData<List<Mixable>>().apply {
            addSource(sectionContentResult) {
                if (it is Result.Success<List<Mixable>>) {
                    this.postValue(it.data)
                } else if (it is Result.Error) {
                    this.postValue(emptyList())
                }
            }
        }

    /**
     * Follows section content only; program loading is tracked separately by loadingState.
     */
    val contentLoadingState =
        MediatorLiveData<Boolean>().apply {
            addSource(sectionContentResult) {
                if (it is Result.Loading) {
                    this.postValue(true)
                } else {
                    this.postValue(false)
                }
            }
        }

    /**
     * Every program emission, including a reload of the same program, builds a fresh leaderboard
     * request; the program value itself is not used in the request.
     */
    val advertisement: LiveData<Advertisement> =
        program.map {
            val adRequest =
                AdRequest(
                    AdType.LEADERBOARD,
                    AdPlacement.DetailsPage(
                        1,
                        null,
                        null,
                        "programs",
                    ),
                )
            adUseCase.execute(adRequest)
        }

    /**
     * Returns null until a program has loaded, since the event needs the program.
     */
    override fun createPageEvent(): PageEvent? =
        program.value?.let { program ->
            ProgramDetailsPageEvent(
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value,
                viewedPercentage.value,
                program,
            )
        }

    /**
     * Kotlin runs property initializers in declaration order before this block, so every LiveData
     * above exists here, though program has no value yet.
     */
    init {
        trackPageView()
    }
}
