package com.valnedor.sg.channel8news.ui.article

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Dictionary
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.DefinitionAdapter
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ArticleBinding
import unnamed.DictionaryBottomSheetBinding

@AndroidEntryPoint
class ArticleFragment :
    BaseFragment<ArticleBinding>(
        R.layout.fragment_article
    ),
    OnClickListener,
    ArticleListener {

    var currentDialogTtsListener: TtsUtteranceListener? = null
        private set

    private var ttsEngine: TextToSpeech? = null
    private var dictionaryBottomSheetDialog: BottomSheetDialog? = null
    private var dictionaryBottomSheetBinding: DictionaryBottomSheetBinding? = null
    private var storyId: String? = null

    private var fastEntryStoryId: String? = null
    private var hideFastSummaryForInitialArticle: Boolean = false

    private var activeDictionaryVH: DictionaryVH? = null
    override val viewModel: ArticleViewModel by activityViewModels()

    private lateinit var topStoryAdapter: ArticleAdapter
    private lateinit var relatedAdapter: ArticleAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private var isTabletLandscape = false

    private var screenMode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Exactly one of the two content views is removed, chosen by the splash flag; a missing
        // flag counts as false.
        if (arguments?.getBoolean(Constants.IS_SPLASH_KEY) == true) {
            removeContentView(Constants.CHANNEL8_CONTENT)
        } else {
            removeContentView(Constants.DHUB_CONTENT)
        }
        // Fetching happens only when an article id was passed; otherwise storyId stays null.
        arguments?.getString(ArticleConstants.ARTICLE)?.let{
            storyId = it
            viewModel.fetchArticle(it)
            viewModel.fetchNewsRelated()
        }
        // A null result from isFastScreenOnly() is treated as false.
        screenMode = fastViewModel.getScreenModeForFastFeatures(isFastScreenOnly() == true)

        fastEntryStoryId = arguments?.getString(ArticleConstants.FAST_ENTRY_STORY_ID)
        // A missing key defaults to false, so the summary is shown unless the flag is passed
        // explicitly.
        hideFastSummaryForInitialArticle =
            arguments?.getBoolean(ArticleConstants.HIDE_FAST_SUMMARY_FOR_INITIAL_ARTICLE, false) == true
        // With no article id, storyId.toString() yields the string "null".
        sharePageViewObserve(AnalyticsParams.ARTICLES, storyId.toString())
    }

    override fun onVideoClick(podcast: Podcast) {
        navigateTo(ArticleFragmentDirections.articleVideoAction(podcast.id), ArticleFragment::class.java.simpleName)
    }

    override fun onNewsClick(article: Article) {
        navigateTo(ArticleFragmentDirections.articleArticleAction(article.id))
    }

    override fun onSearchClick() {
        navigateTo(ArticleFragmentDirections.articleSearchAction(), ArticleFragment::class.java.simpleName)
    }

    /**
     * The content list is always restored; the side lists only in tablet landscape, where they are
     * visible and have adapters.
     */
    private fun restoreListStatesIfAny() {
        binding?.rvContent?.let { rv ->
            rv.layoutManager?.onRestoreInstanceState(viewModel.contentListState)
        }

        if (isTabletLandscape) {
            binding?.rvRelated?.let { rv ->
                rv.layoutManager?.onRestoreInstanceState(viewModel.relatedListState)
            }
            binding?.rvTopStory?.let { rv ->
                rv.layoutManager?.onRestoreInstanceState(viewModel.topStoryListState)
            }
        }
    }

    /**
     * All three states are saved whatever the orientation; a recycler without a layout manager
     * stores null.
     */
    private fun saveListStates() {
        viewModel.contentListState = binding?.rvContent?.layoutManager?.onSaveInstanceState()
        viewModel.topStoryListState = binding?.rvTopStory?.layoutManager?.onSaveInstanceState()
        viewModel.relatedListState =binding?.rvRelated?.layoutManager?.onSaveInstanceState()
    }

    // Speaker icon tinted to match the current screen mode
    private fun ImageView.setTtsIcon(screenMode: String?) {
        // Any mode other than "dark" or "green", including null, gets the blue icon.
        setImageResource(
            if (screenMode == "dark") R.drawable.pink_speaker_icn
            else if (screenMode == "green") R.drawable.green_speaker_icn
            else R.drawable.blue_speaker_icn
        )
    }

    /**
     * Returns early when the view binding is gone, so nothing below runs without a view.
     */
    private fun setupAdapters() {
        val theBinding = binding ?: return


        // Content in RecyclerView can be scrolled independently of other recyclers in the layout
        theBinding.rvContent.apply {
            // The layout manager and adapter are set only on the first call, so repeated calls
            // keep the existing scroll position and adapter.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(requireContext())
                setItemViewCacheSize(100)
                // Set the combined adapter (content first)
                adapter = concatAdapter
            }
        }

        // Must be set before restoreListStatesIfAny, which reads it to decide whether the side
        // lists are restored.
        isTabletLandscape = requireContext().isLandscape()

        if (isTabletLandscape) {
            // In tablet landscape, Related and Top Stories get their own recyclers, so they are
            // taken out of the concat list and not shown twice.
            removeRelatedFromConcatIfPresent()
            removeTopStoriesFromConcatIfPresent()


            theBinding.rvRelated.visibility = View.VISIBLE
            theBinding.rvTopStory.visibility = View.VISIBLE


            // The content column takes 60% of the width and the side recyclers share the rest.
            theBinding.guideline.setGuidelinePercent(0.6f)

            theBinding.rvRelated.apply {
                if (layoutManager == null) layoutManager = LinearLayoutManager(requireContext())
                // Identity check so the adapter is not reassigned when it is already attached,
                // which would rebind the list.
                if (adapter !== relatedAdapter) adapter = relatedAdapter
            }


            theBinding.rvTopStory.apply {
                if (layoutManager == null) layoutManager = LinearLayoutManager(requireContext())
                if (adapter !== topStoryAdapter) adapter = topStoryAdapter
            }
            theBinding.rvContent.layoutManager?.onRestoreInstanceState(viewModel.contentListState)
            theBinding.rvRelated.layoutManager?.onRestoreInstanceState(viewModel.relatedListState)
            theBinding.rvTopStory.layoutManager?.onRestoreInstanceState(viewModel.topStoryListState)
        } else {
            theBinding.rvRelated.visibility = View.GONE
            theBinding.rvTopStory.visibility = View.GONE
            // 1.0 gives the content recycler the full width while the side recyclers are hidden.
            theBinding.guideline.setGuidelinePercent(1.0f)


            // Both adapters are detached from the hidden recyclers before they go into the concat
            // list, so each adapter is attached to one RecyclerView at a time.
            if (theBinding.rvRelated.adapter != null) {
                theBinding.rvRelated.adapter = null
            }
            if (theBinding.rvTopStory.adapter != null) {
                theBinding.rvTopStory.adapter = null
            }


            addRelatedIntoConcatIfMissing()
            addTopStoriesIntoConcatIfMissing()


            theBinding.rvContent.layoutManager?.onRestoreInstanceState(viewModel.contentListState)
        }

        restoreListStatesIfAny()
    }


    private fun setupDialogTts(dictionaryBottomSheetBinding: DictionaryBottomSheetBinding): TtsUtteranceListener {
        return DialogTtsListener(dictionaryBottomSheetBinding)
    }

    private fun showDictionaryDefinitionLoading() {
        // Only one dictionary sheet is open at a time; a previous one is dismissed first.
        dictionaryBottomSheetDialog?.dismiss()

        val dialog = BottomSheetDialog(requireContext(), R.style.ClearBottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.include_layout_dictionary_definition, null)
        dialog.setContentView(view)

        val dictionaryBottomSheetBinding = DictionaryBottomSheetBinding.bind(view)
        this.dictionaryBottomSheetDialog = dialog
        this.dictionaryBottomSheetBinding = dictionaryBottomSheetBinding

        // Clear when dialog is dismissed
        dialog.setOnDismissListener {
            ttsEngine?.stop()
            dictionaryBottomSheetDialog = null
            this.dictionaryBottomSheetBinding = null
        }

        // Close button dismisses the dialog and clears the active dictionary word
        dictionaryBottomSheetBinding.closeButton.root.setOnClickListener {
            dialog.dismiss()
            activeDictionaryVH?.clearDictionary()
        }

        // Loading state: only the progress bar is visible until a definition or error arrives.
        dictionaryBottomSheetBinding.apply {
            text.setVisibility(false)
            pinyin.setVisibility(false)
            tts.setVisibility(false)
            progressDictionary.setVisibility(true)
            // The spinner is white in dark mode and blue in every other mode.
            progressDictionary.indeterminateTintList = ColorStateList.valueOf(
                if (screenMode == "dark") requireContext().getAttrColor(R.attr.commonColorWhite)
                else requireContext().getAttrColor(R.attr.colorBlue)
            )
            clDefinition.setVisibility(false)
            lvDefinition.setVisibility(false)
            labelEnglish.setVisibility(false)
            tvEnglishDefinition.setVisibility(false)
            tvError.setVisibility(false)

            if (screenMode == "dark") {
                text.setTextColor(Color.WHITE)
                pinyin.setTextColor(Color.WHITE)
                label.setTextColor(Color.WHITE)
                labelEnglish.setTextColor(Color.WHITE)
                tvEnglishDefinition.setTextColor(Color.WHITE)
                tvError.setTextColor(Color.WHITE)
                container.setBackgroundResource(R.drawable.rounded_top_rectangle_grey)
                // Apply grey_vibes gradient to circle background in dark mode
                closeButton.circle.setBackgroundResource(R.drawable.bg_circle_grey_vibes)
            }
        }

        dialog.show()
    }


    private fun showDictionaryDefinition(data: Dictionary) {
        // No-op once the fragment is detached. The binding is also null after the dialog is
        // dismissed, so a late result changes nothing.
        val context = context ?: return
        dictionaryBottomSheetBinding?.apply {
            text.text = data.text
            text.setVisibility(true)
            pinyin.text = data.pinyin
            // Pinyin is hidden when it is null or blank.
            pinyin.setVisibility(!data.pinyin.isNullOrBlank())
            progressDictionary.setVisibility(false)
            tvError.setVisibility(false)
            clDefinition.setVisibility(true)

            lvDefinition.setVisibility(true)
            lvDefinition.adapter = DefinitionAdapter(
                context,
                data.definitions,
                screenMode
            )

            val hasEnglish = !data.englishDefinition.isNullOrBlank()
            labelEnglish.setVisibility(hasEnglish)
            tvEnglishDefinition.setVisibility(hasEnglish)
            // A null English definition is shown as an empty string.
            tvEnglishDefinition.text = data.englishDefinition.orEmpty()

            tts.setVisibility(true)
            tts.setTtsIcon(screenMode)
            currentDialogTtsListener = setupDialogTts(this)

            // Each part is followed by "...". For example, text "X" with definitions ["d1", "d2"]
            // becomes "X...d1...d2...".
            val toSpeak = buildString {
                append(data.text).append("...")
                data.definitions.forEach { definition ->
                    append(definition).append("...")
                }
            }
            tts.setOnClickListener {
                // Other players are paused before speaking; QUEUE_FLUSH drops any speech still
                // queued, and the word text is the utterance id.
                playerManager.pauseAllPlayers()
                mainViewModel.onAudioInterrupt()
                ttsEngine?.speak(
                    toSpeak,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    data.text,
                )
            }
        }
    }

    /**
     * Even without a definition, the word stays visible and can still be spoken.
     */
    private fun showDictionaryDefinitionError(word: Word) {
        dictionaryBottomSheetBinding?.apply {
            text.text = word.text
            text.setVisibility(true)
            pinyin.setVisibility(false)
            progressDictionary.setVisibility(false)
            clDefinition.setVisibility(false)
            lvDefinition.setVisibility(false)
            labelEnglish.setVisibility(false)
            tvEnglishDefinition.setVisibility(false)
            tvError.setVisibility(true)
            tts.setVisibility(true)
            tts.setTtsIcon(screenMode)
            currentDialogTtsListener = setupDialogTts(this)
            tts.setOnClickListener {
                playerManager.pauseAllPlayers()
                mainViewModel.onAudioInterrupt()
                ttsEngine?.speak(
                    word.text,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    word.text,
                )
            }
        }
    }

    private fun resetNewsLetterLayout(screenMode: String?) {
        binding?.apply {
            newSletterView.apply {
                textViewError.visibility = View.GONE
                textViewError.text = textViewError.context.getString(R.string.empty_string)
                editTextEmail.setTextColor(editTextEmail.context.getWidgetColor(screenMode))
                editTextEmail.buttonTintList = ColorStateList.valueOf(editTextEmail.context.getWidgetColor(screenMode))
                editTextFname.setTextColor(editTextFname.context.getWidgetColor(screenMode))
                editTextFname.buttonTintList = ColorStateList.valueOf(editTextFname.context.getWidgetColor(screenMode))
            }
        }
    }

    /**
     * True only for the article the FAST entry opened with: the flag must be set and a non-blank
     * storyId must equal fastEntryStoryId. For example, entry "123" with storyId "123" hides the
     * summary, and a blank storyId never matches.
     */
    private fun shouldHideFastSummaryForCurrentArticle(): Boolean {
        return hideFastSummaryForInitialArticle &&
            !storyId.isNullOrBlank() &&
            storyId == fastEntryStoryId
    }

    /**
     * An article with no fast data never shows the card; otherwise either language having a
     * visible summary is enough, unless it is suppressed for the initial article.
     */
    private fun shouldShowFastSummaryCard(article: Article): Boolean {
        val fast = article.fast ?: return false
        val showFastForMode = fastViewModel.shouldShowFastForScreenMode(screenMode)
        val showSummary = fastViewModel.shouldShowSummary()
        val showChinese = fast.hasVisibleSummaryForLanguage(
            SummaryLanguage.CHINESE,
            showFastForMode,
            showSummary
        )
        val showEnglish = fast.hasVisibleSummaryForLanguage(
            SummaryLanguage.ENGLISH,
            showFastForMode,
            showSummary
        )

        return (showChinese || showEnglish) && !shouldHideFastSummaryForCurrentArticle()
    }

    // ---- Concat helpers ----
    private fun addRelatedIntoConcatIfMissing() {
        // Prevent mirroring content above Related: remove Top Stories if it was added
        removeTopStoriesFromConcatIfPresent()
        val current = concatAdapter.adapters
        if (!current.contains(relatedAdapter)) concatAdapter.addAdapter(relatedAdapter)
    }

    private fun removeRelatedFromConcatIfPresent() {
        if (concatAdapter.adapters.contains(relatedAdapter)) concatAdapter.removeAdapter(relatedAdapter)
    }

    private fun addTopStoriesIntoConcatIfMissing() {
        // Prevent mirroring content above Top Stories: remove Related if it was added
        removeRelatedFromConcatIfPresent()
        val current = concatAdapter.adapters
        if (!current.contains(topStoryAdapter)) concatAdapter.addAdapter(topStoryAdapter)
    }

    private fun removeTopStoriesFromConcatIfPresent() {
        if (concatAdapter.adapters.contains(topStoryAdapter)) concatAdapter.removeAdapter(topStoryAdapter)
    }
}
