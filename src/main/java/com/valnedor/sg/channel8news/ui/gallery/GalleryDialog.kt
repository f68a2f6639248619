/*
 * A full-screen dialog pages horizontally through the image list held in an activity-scoped view
 * model. Prev and next arrows sit beside the pages, and a toolbar offers bookmark, share,
 * text-size and audio buttons. Arguments built by newInstance are read in onCreate. initView then
 * attaches a PagerSnapHelper and a scroll listener that updates the arrows and reports analytics
 * whenever the settled page changes, and it rebuilds the adapter on every text-size emission. When
 * a TextToSpeech is passed, the activity's player view is moved into the dialog root while it is
 * shown. On dismiss, that view is put back and the visibility observer is removed. Bookmark taps
 * and dismissal are reported to the parent as empty fragment results under BOOKMARK_ACTION and
 * DISMISS_ACTION.
 */
package com.valnedor.sg.channel8news.ui.gallery

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.article.SwipeArticleViewModel
import com.valnedor.sg.channel8news.ui.article.TextSizePopup
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadDrawable
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolderForGallery
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.utils.shareContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.DialogToolbarBinding
import unnamed.GalleryDialogBinding
import unnamed.ItemGalleryBinding

@AndroidEntryPoint
class GalleryDialog: Hilt_GalleryDialog<GalleryDialogBinding>(R.layout.fm_gallery_dialog) {
    private val viewModel: GallerySharedViewModel by activityViewModels()
    /**
     * Reads the live data on every access, so the list can change between calls; a null value
     * gives a new empty list.
     */
    private val items get() = viewModel.imageContents.value ?:  mutableListOf()

    /**
     * Holds the article-level fields (id, title, publish date, keywords) copied into every
     * analytics event; may be null.
     */
    private val imageUrls get() = viewModel.images.value

    /**
     * Assigned only inside the arguments block of onCreate, so the dialog must be created with
     * arguments, as newInstance does, before configShareButton reads it.
     */
    private lateinit var shareUrl: String

    /**
     * The starting page from the arguments; it drives the first scroll, the first tracking call
     * and the first arrow state, and it is not updated by later swipes.
     */
    private var currentPosition: Int = 0
    private var originalParent: ViewGroup? = null
    /**
     * "light" and "green" give dark system-bar icons, and "dark" selects the dark toolbar
     * background and the dark audio tints; any other value uses the non-dark styling.
     */
    private lateinit var screenMode: String
    private var isBookmarked: Boolean = false
    /**
     * When null, the play button is hidden and the activity's player view is not moved.
     */
    private var tts: TextToSpeech? = null

    /**
     * Initialised only when tts is non-null, which is why onDismiss checks isInitialized before
     * touching it.
     */
    private lateinit var ttsView: TTSBeyondWordsPlayerView

    /**
     * Only the first value of the pair is used, and it sets the play icon tint. The observer is
     * kept as a field so deregisterObserver can remove this same instance.
     */
    private val observer = Observer<Pair<Boolean, Boolean>> { ttsPlayerVisibility ->
        updateAudioPlayerIcon(ttsPlayerVisibility.first)
    }

    /**
     * The owner is three parent fragments up, so this dialog must be shown under that depth of
     * parent fragments or requireParentFragment throws IllegalStateException.
     */
    private val swipeArticleViewModel: SwipeArticleViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // dismiss() does not return from onCreate, so the arguments are still read even when there
        // is nothing to show.
        if (items.isEmpty()) {
            dismiss()
        }

        arguments?.let {
            tts =  BundleCompat.getParcelable(it, ARG_TTS, TextToSpeech::class.java)
            currentPosition = it.getInt(ARG_POSITION)
            screenMode = it.getString(ARG_SCREEN_MODE) ?: ""
            isBookmarked = it.getBoolean(ARG_BOOKMARKED)
            shareUrl = it.getString(ARG_SHARE_URL) ?: ""
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Required children are looked up one after another, and id always holds the last one tried.
     * If iv_prev is absent, for example, the exception names iv_prev.
     */
    override fun createViewBinding(view: View): GalleryDialogBinding {
        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnClose != null) {
            id = R.id.iv_next
            val ivNext = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivNext != null) {
                id = R.id.iv_prev
                val ivPrev = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivPrev != null) {
                    id = R.id.rv_gallery
                    val rvGallery = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvGallery != null) {
                        id = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbarView != null) {
                            // The toolbar is an included layout with its own binding, bound from
                            // the found view.
                            val toolbar = DialogToolbarBinding.bind(toolbarView)
                            id = R.id.v_image_position
                            val vImagePosition = ViewBindings.findChildViewById<View>(view, id)
                            if (vImagePosition != null) {
                                return GalleryDialogBinding(
                                    view as ConstraintLayout,
                                    btnClose,
                                    ivNext,
                                    ivPrev,
                                    rvGallery,
                                    toolbar,
                                    vImagePosition
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // The window draws behind the system bars, and handleWindowInsets pads the root so
            // content is not covered.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            val windowInsetsController = WindowInsetsControllerCompat(it, it.decorView)
            // An empty or unknown mode counts as not light, so it gets light icons on the bars.
            val isLightTheme = screenMode == "light" || screenMode == "green"
            windowInsetsController.isAppearanceLightStatusBars = isLightTheme
            windowInsetsController.isAppearanceLightNavigationBars = isLightTheme
        }

        return dialog
    }

    override fun initView() {
        handleWindowInsets()

        binding?.let {
            val nextview = it.ivNext
            val prevview = it.ivPrev
            val rvGallery = it.rvGallery
            val toolbar = it.toolbar
            configShareButton()

            displayToolbar()
            // Tracks the starting page once here; later pages are tracked from the scroll listener
            // only when the settled position differs.
            trackMediaEvent(currentPosition)

            it.btnClose.setOnClickListener { dismiss() }

            setBookmarkImage(isBookmarked)

            // client is the bookmark button (setBookmarkImage draws into it); the tap only sends
            // an empty result, and the icon changes only when setBookmarkImage is called.
            toolbar.client.setOnClickListener {
                setFragmentResult(BOOKMARK_ACTION, Bundle())
            }

            toolbar.parser.setOnClickListener(fontResizeListener)

            // A tap on the toolbar's title area closes the dialog, the same as the close button.
            toolbar.interceptors.layout.setOnClickListener {
                dismiss()
            }


            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            rvGallery.layoutManager = layoutManager

            // Each text-size emission maps the current items to pages. The link falls back from
            // the original image to the media URL, then the 16:9 image, and finally an empty
            // string.
            mainViewModel.textSizeLiveData.observe(viewLifecycleOwner) { textSize ->
                val galleries = items.map { imageContent ->
                    val heroImage = imageContent.heroImage
                    Gallery(
                        link = heroImage.imageOriginal ?: heroImage.mediaImageUrl ?: heroImage.image16x9 ?: "",
                        title = heroImage.name ?: "",
                        caption = heroImage.description ?: "",
                        textSize
                    )
                }

                // Each emission replaces the adapter, so the page shown before is restored after.
                val shownPosition = layoutManager.findFirstVisibleItemPosition()
                rvGallery.adapter = HeroGalleryAdapter(galleries, screenMode)
                // When nothing is laid out yet, the lookup gives NO_POSITION and no scroll is
                // made.
                if (shownPosition != RecyclerView.NO_POSITION) {
                    rvGallery.scrollToPosition(shownPosition)
                }
            }


            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(rvGallery)


            // Starts at the initial page so that the first settle on that same page is not tracked
            // a second time.
            var lastPosition = currentPosition
            val snapOnScrollListener = SnapOnScrollListener(
                snapHelper,
                onPageChangedListener = { position ->
                when (position) {
                    // The first page has nothing before it, so only next is shown.
                    0 -> {
                        prevview.visibility = View.GONE
                        nextview.visibility = View.VISIBLE
                    }
                    // Checked after 0, so on a one-item list the first branch wins, but the
                    // listener is only added when there are at least two items.
                    items.size - 1 -> {
                        nextview.visibility = View.GONE
                        prevview.visibility = View.VISIBLE
                    }
                    else -> {
                        if (items.size == 2) {
                            nextview.visibility = View.GONE
                            prevview.visibility = View.VISIBLE
                        } else {
                            nextview.visibility = View.VISIBLE
                            prevview.visibility = View.VISIBLE
                        }
                    }
                }
                if (lastPosition != position) {
                    lastPosition = position
                    trackMediaEvent(position)
                }
            })

            // With a single image the listener is never added, so the arrow state set at the end
            // of this block stays, and no further page is tracked.
            if (items.size > 1) {
                rvGallery.addOnScrollListener(snapOnScrollListener)
            }

            // Jumps to the starting page without animation.
            setStarting(currentPosition)

            prevview.setOnClickListener {
                val lastVisiblePosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // Uses the first fully visible page; mid-scroll it can be -1, which fails the
                // check. On page 3, a tap moves to page 2.
                if (lastVisiblePosition > 0) {
                    moveToPage(lastVisiblePosition - 1)
                }
            }

            nextview.setOnClickListener {
                val lastVisiblePosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // A -1 result here fails the check, so no move happens.
                if (lastVisiblePosition >= 0 && lastVisiblePosition < items.size - 1) {
                    // With 5 items on page 3, a tap moves to page 4; on page 4 the check fails.
                    moveToPage(lastVisiblePosition + 1)
                }
            }

            // Prev is hidden at first on the first item, and next on the last item. The
            // scroll listener adjusts both after the first scroll settles.
            prevview.visibility = if (currentPosition > 0) View.VISIBLE else View.GONE
            // With one item at position 0, both arrows end up hidden.
            nextview.visibility = if (currentPosition < items.size - 1) View.VISIBLE else View.GONE
        }

        if (tts != null) {
            // The observer is tied to viewLifecycleOwner, so it also goes away with the view.
            registerObserver()

            // Move the activity's TTS player into this dialog while it is shown
            val mainActivity = (activity as MainActivity)
            ttsView = mainActivity.binding.ttsPlayerView

            // The old parent is kept for onDismiss. The view is removed first because a view that
            // still has a parent cannot be added to another ViewGroup.
            originalParent = ttsView.parent as? ViewGroup
            originalParent?.removeView(ttsView)

            // Appended as the last child of the root ConstraintLayout; no constraints are set on
            // it here.
            binding?.root?.addView(ttsView)
        }
    }

    /**
     * Swaps the bookmark drawable on the toolbar's client button; nothing happens when the binding
     * is null.
     */
    fun setBookmarkImage(isBookmarked: Boolean){
        @DrawableRes
        val resDrawableId = if (isBookmarked) R.drawable.ic_bookmarked_black
        else R.drawable.ic_bookmark

        binding?.let { it.toolbar.client.loadDrawable(resDrawableId) }
    }

    private fun configShareButton(){
        binding?.toolbar?.config?.apply {
            // An empty share URL hides the button and leaves it without a click listener.
            setVisibility(shareUrl.isNotEmpty())
            if (shareUrl.isNotEmpty()) {
                setOnClickListener {
                    requireActivity().shareContent(shareUrl, screenMode)
                }
            }
        }
    }

    private fun handleWindowInsets() {
        binding?.root?.let {v ->
            ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
                val tabsInset = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // Apply the insets as padding to the view.
                view.updatePadding(
                    left = tabsInset.left,
                    top = tabsInset.top,
                    right = tabsInset.right,
                    bottom = tabsInset.bottom,
                )

                insets
            }
        }
    }

    /**
     * The popup opens with the current size from swipeArticleViewModel, and the chosen size is
     * written back to the same view model.
     */
    private val fontResizeListener = View.OnClickListener { view ->
        val popup = TextSizePopup(requireContext(), swipeArticleViewModel.getCurrentTextSize()) { textSize ->
            swipeArticleViewModel.setTextSize(textSize)
        }
        popup.showAsDropDown(view)
    }

    private fun displayToolbar() {
        binding?.let {
            val toolbar = it.toolbar
            val dialogToolbarIvPlay = toolbar.parameters
            val dialogToolbarTextLayout = toolbar.interceptors

            // Only "dark" gets the dark stroke background; every other mode, "green" included,
            // gets the white one.
            val bgFill = if(screenMode.equals("dark")) R.drawable.bg_black_1_bottom_stroke_grey
            else R.drawable.bg_white_bottom_stroke_white_6

            toolbar.options.setBackgroundResource(bgFill)

            // One widget colour tints the title, its icon and every toolbar button, so they all
            // match the screen mode.
            val widgetColor = requireContext().getWidgetColor(screenMode)

            dialogToolbarTextLayout.title.setTextColor(widgetColor)
            dialogToolbarTextLayout.icon.setTint(widgetColor)

            toolbar.parser.setTint(widgetColor)
            toolbar.client.setTint(widgetColor)
            toolbar.config.setTint(widgetColor)
            toolbar.errorMapper.setTint(widgetColor)

            // The play button is shown only when TTS data was passed, and a click hands that data
            // to mainViewModel.
            dialogToolbarIvPlay.setVisibility(tts != null)

            dialogToolbarIvPlay.setOnClickListener {
                tts?.let { it1 -> mainViewModel.onAudioPlayerClick(it1) }
            }
        }
    }

    /**
     * Reports the snapped page each time scrolling comes to rest, but only when it differs from
     * the last position this listener reported.
     */
    class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        private val onPageChangedListener: (position: Int) -> Unit
    ) : RecyclerView.OnScrollListener() {

        /**
         * Starts at NO_POSITION, so the first idle state with a snap view always reports.
         */
        private var snapPosition = RecyclerView.NO_POSITION

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyListenerIfNeed(recyclerView)
            }
        }

        private fun notifyListenerIfNeed(recyclerView: RecyclerView) {
            val newSnapPosition = getSnapPosition(snapHelper, recyclerView)
            if (snapPosition != newSnapPosition) {
                snapPosition = newSnapPosition
                onPageChangedListener(snapPosition)
            }
        }

        /**
         * Returns NO_POSITION when there is no layout manager or the snap helper finds no view, as
         * with an empty list.
         */
        private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
            val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            return layoutManager.getPosition(snapView)
        }
    }

    /**
     * Animates to the page; when scrolling settles, the snap listener updates the arrows and
     * tracks the new page.
     */
    private fun moveToPage(position: Int){
        binding?.apply {
            rvGallery.smoothScrollToPosition(position)
        }
    }

    /**
     * Jumps straight to the page; the arrow state for this starting page is set directly at the
     * end of initView's binding block.
     */
    private fun setStarting(position: Int){
        binding?.apply {
            rvGallery.scrollToPosition(position)
        }
    }

    /**
     * The page list is fixed for each instance; a text-size change replaces the whole adapter.
     */
    class HeroGalleryAdapter(
        private val items : List<Gallery>,
        private val screenMode: String
    ) : RecyclerView.Adapter<HeroGalleryAdapter.GalleryPageVH>() {

        class GalleryPageVH(view: View, val screenMode: String) : RecyclerView.ViewHolder(view) {
            private val binding = ItemGalleryBinding.bind(view)

            fun bind(item: Gallery, position: Int, size: Int) {
                binding.apply {
                    image.loadScaleTypeImageWithPlaceHolderForGallery(item.link)
                    title.setHtmlText(item.title)
                    // The caption is hidden when blank but still receives its text and scale.
                    caption.setVisibility(item.caption.isNotBlank())
                    caption.setHtmlText(item.caption)
                    caption.setCommonTextScale(item.textSize)


                    // The counter shows the 1-based page over the total, such as "2/5" for
                    // position 1 of 5; for a single image it keeps its layout default.
                    if (size > 1) {
                        counter.visibility = View.VISIBLE
                        counter.text = "${position + 1}/$size"
                    }

                    image.setDisallowPagingWhenZoomed(true)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPageVH {
            return GalleryPageVH(parent.inflate(R.layout.item_gallery), screenMode)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: GalleryPageVH, position: Int) {
            // itemCount is passed so that every page's counter uses the same total.
            holder.bind(items[position], position, itemCount)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun trackMediaEvent(position: Int) {
        // An empty list sends nothing.
        if (items.isEmpty()) return
        // The action is sent right away, while the media event goes through a coroutine in the
        // view lifecycle scope, which is cancelled when the view is destroyed.
        trackAction(position)
        viewLifecycleOwner.lifecycleScope.launch {
            analyticsManager.trackMediaEvent(getMediaEvent(position))
        }
    }

    private fun trackAction(position: Int) {
        analyticsManager.trackAction(
            action = "Photo Clicks",
            data = getMediaEvent(position)
        )
    }

    private fun getMediaEvent(position: Int): MediaViewEvent {
        // getOrNull means an out-of-range position still builds an event, with null media fields.
        val item = items.getOrNull(position)
        val heroImage = item?.heroImage
        // The article's publish date fills both the article and the media publish date; the type
        // and category are both fixed as "Photo".
        val event = MediaViewEvent(
            articleId = imageUrls?.id,
            articleTitle = imageUrls?.title,
            articlePublishDate = imageUrls?.publishedDate,
            ciaKeyWords = imageUrls?.ciaKeywords,
            mediaId = heroImage?.id,
            mediaName = heroImage?.name,
            mediaPublishDate = imageUrls?.publishedDate,
            mediaSeriesName =  null,
            mediaTitle = heroImage?.name,
            mediaType ="Photo",
            mediaReferenceId =  null,
            mediaUrl =  heroImage?.mediaImageUrl,
            currentPosition = position,
            mediaCategory = "Photo",
            screenMode = screenMode
        )
        return event
    }

    companion object {
        /**
         * Public so that the parent can listen for these fragment result keys.
         */
        const val BOOKMARK_ACTION = "bookmark_action"
        const val DISMISS_ACTION = "dismiss_action"
        private const val ARG_SCREEN_MODE = "screen_mode"
        private const val ARG_POSITION = "position"
        private const val ARG_BOOKMARKED = "bookmarked"
        private const val ARG_SHARE_URL = "share_url"
        private const val ARG_TTS = "tts"


        /**
         * Every value goes into the arguments bundle, which onCreate reads back; a null tts is
         * stored as null, and onCreate then reads it back as null.
         */
        fun newInstance(
            currentPosition: Int,
            screenMode: String,
            isBookmarked: Boolean,
            shareUrl: String,
            tts: TextToSpeech? = null
        ): GalleryDialog {
            return GalleryDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, currentPosition)
                    putString(ARG_SCREEN_MODE, screenMode)
                    putBoolean(ARG_BOOKMARKED, isBookmarked)
                    putString(ARG_SHARE_URL, shareUrl)
                    putParcelable(ARG_TTS, tts)
                }
            }
        }
    }

    /**
     * DISMISS_ACTION is sent before the player is moved back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(DISMISS_ACTION, Bundle())

        // Return the TTS player to its original parent
        if (this@GalleryDialog::ttsView.isInitialized) {
            (ttsView.parent as? ViewGroup)?.removeView(ttsView)
            originalParent?.addView(ttsView)
        }
        // Runs even when no observer was registered; removing an observer that LiveData does not
        // hold has no effect.
        deregisterObserver()
    }

    override fun registerObserver() {
        mainViewModel.ttsPlayerVisibility.observe(viewLifecycleOwner,observer)
    }

    private fun deregisterObserver() {
        mainViewModel.ttsPlayerVisibility.removeObserver(observer)
    }

    /**
     * In dark mode the play icon is pink while playing and white otherwise; any other mode uses
     * the theme's blue and black-white attributes.
     */
    private fun updateAudioPlayerIcon(isPlaying: Boolean) {
        val ivPlay = binding?.toolbar?.parameters
        if(screenMode.equals("dark")){
            if (isPlaying) {
                ivPlay?.setTint(requireContext().getColorCompat(R.color.pink))
            } else {
                ivPlay?.setTint(requireContext().getColorCompat(R.color.white))
            }
        } else {
            if (isPlaying) {
                ivPlay?.setTint(requireContext().getAttrColor(R.attr.colorBlue))
            } else {
                ivPlay?.setTint(requireContext().getAttrColor(R.attr.colorBlackWhite))
            }
        }
    }

}
