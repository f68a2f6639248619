/*
 * Shows an about-style page as a scrolling list of rich-text and image items built from one story
 * fetched through ArticleViewModel. The story id, a type string and a toolbar title come from the
 * fragment arguments, stored under the keys in the companion object. initView wires up the
 * RecyclerView, the toolbar and back handling. registerObserver ties the view model to the view
 * lifecycle, requests the story and toggles the loading indicator from the fetch status. When the
 * article arrives, it records a page view and turns the article contents into adapter items
 * through buildArticleItemList.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.EmbedContent
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.Source
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.databinding.FmAboutBinding
import com.valnedor.sg.channel8news.ui.article.AboutTextData
import com.valnedor.sg.channel8news.ui.article.ArticleImageWithText
import com.valnedor.sg.channel8news.ui.article.ArticleItem
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<FmAboutBinding>(R.layout.fm_about) {

    /**
     * Reported to analytics as a settings page.
     */
    override val pageType: String = MixPanelKeys.PageType.SETTINGS.type

    private val viewModel: ArticleViewModel by viewModels()

    /**
     * Read from the arguments on first access. It becomes an empty string when the argument or the
     * whole bundle is missing, and that empty value is still passed to fetchDetails.
     */
    private val storyId by lazy {
        arguments?.getString(KEY_ABOUT_ID) ?: ""
    }

    /**
     * Only used to derive the analytics page path through getPathFromUrl; it is empty when not
     * supplied.
     */
    private val type by lazy {
        arguments?.getString(KEY_ABOUT_TYPE) ?: ""
    }

    /**
     * Rendered with setHtmlText on the toolbar, so it may contain HTML markup.
     */
    private val toolbarTitle by lazy {
        arguments?.getString(KEY_TOOL_TITLE) ?: ""
    }

    /**
     * Created once with the fragment, so it outlives any single view; initView attaches this same
     * instance to each new RecyclerView.
     */
    private val adapter =
        ArticleAdapter(object : ArticleAdapter.OnItemClickListener {
            override fun onNewsLetterSendButtonClick(newsletter: NewsletterSubscriptionData) {

            }

            override fun onAuthorClick(author: Author) {

            }

            override fun onCategoryClick(category: Category, categoryURl: String?) {

            }

            override fun onProgramClick(episode: ProgramListItem) {

            }

            override fun onTopicClick(topic: Topic) {

            }

            override fun onDramaClick(drama: SourceObject) {

            }

            override fun onSourceClick(source: Source) {

            }

            override fun onStoryClick(story: Story) {

            }

            override fun onAttachmentClick(file: AttachmentContent) {

            }

            override fun onGalleryImageClick(
                article: Article,
                imageContents: List<ImageContent>,
                position: Int
            ) {

            }

            override fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int) {

            }
        })

    override fun createViewBinding(view: View): FmAboutBinding = FmAboutBinding.bind(view)

    override fun isShownBottomBar(): Boolean = false

    override fun initView() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back and the toolbar back button both just pop the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // When the binding is null, none of the view setup below runs.
        binding?.let { binding ->
            val rvContent = binding.rvContent
            requireActivity().setStatusBarTheme(StatusBarState.WHITE)
            rvContent.adapter = adapter
            rvContent.layoutManager = LinearLayoutManager(requireContext())

            val toolbar = binding.toolbar
            toolbar.primary.backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.tertiary.setHtmlText(toolbarTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchDetails(storyId)
    }

    override fun registerObserver() {
        // Registers the view model to receive this view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.fetchDetails(storyId)
        viewModel.getFetchStatusLiveData().observe(viewLifecycleOwner) {
            // Loading shows the indicator, Error hides it and shows a popup, and any other status,
            // including success, only hides it.
            when (it) {
                is Resource.Loading -> {
                    displayLoading(true)
                }

                is Resource.Error -> {
                    displayLoading(false)
                    showErrorPopup(it.error, this)
                }

                else -> {
                    displayLoading(false)
                }
            }
        }
        // Each emitted article hides the loader and logs a page view keyed by the article uuid and
        // the path derived from type. It then replaces the whole adapter list.
        viewModel.articleResourceLiveData.observe(viewLifecycleOwner) {
            displayLoading(false)
            analyticsManager.trackPage(
                getPathFromUrl(type),
                screenModeBottomBar,
                it.uuid
            )
            adapter.submitList(buildArticleItemList(it))
        }
    }

    /**
     * Maps each content block, in order, to at most one list item and drops unsupported kinds.
     * Example: contents of [ImageContent, ParagraphContent, any other type] yield two items, an
     * ArticleImageWithText followed by an AboutTextData.
     */
    private fun buildArticleItemList(article: Article): List<ArticleItem> {
        val list = mutableListOf<ArticleItem>()
        // One attribute instance is shared by every item built in this call.
        val articleItemAttribute = ArticleItemAttribute(
            TextSize.SMALL,
            R.dimen.common_space_x4,
            null,
            "light",
            horizontalSpacing = null,
            scrollAttribute = null
        )
        list.addAll(
            article.contents.map {
                when (it) {
                    is ImageContent -> {
                        // Clears the caption on the article's own hero image object rather than on
                        // a copy, so anything else holding that image sees the change.
                        with(it.heroImage) {
                            description = null
                        }
                        ArticleImageWithText(
                            article,
                            it.heroImage,
                            articleItemAttribute
                        )
                    }

                    is ParagraphContent -> {
                        // The style prefix makes embedded images fill the item width. Paragraphs
                        // and embeds differ only in using body versus script as the HTML.
                        AboutTextData(
                            "<style> img { width:100%; } </style>" + it.body,
                            articleItemAttribute
                        )
                    }

                    is EmbedContent -> {
                        AboutTextData(
                            "<style> img { width:100%; } </style>" + it.script,
                            articleItemAttribute
                        )
                    }

                    else -> null
                }
            }.filterNotNull()
        )
        return list
    }

    /**
     * Argument keys that callers must use in the bundle; any missing value falls back to an empty
     * string.
     */
    companion object {
        const val KEY_ABOUT_ID = "KEY_ABOUT_ID"
        const val KEY_ABOUT_TYPE = "KEY_ABOUT_TYPE"
        const val KEY_TOOL_TITLE = "KEY_TOOL_TITLE"
    }
}
