/*
 * Shows an article's images in a ViewPager2 pager with close, next and back buttons, and reports
 * which photos the user views to analytics. initView turns the navigation arguments into Gallery
 * items on the view model, and the view model's LiveData feeds the adapter and the button
 * visibility. The page-change callback uses isLoaded, onFirstArrival and prevPosition to decide
 * when a page counts as viewed, and skips a repeat report for the same position. While resumed,
 * the fragment turns off swiping on an enclosing SwipeArticleFragment and turns it back on when
 * paused.
 */
package com.valnedor.sg.channel8news.ui.gallery

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.gallery.adapter.GalleryAdapter
import com.valnedor.sg.channel8news.utils.getMainBackgroundColorMatchingToolbarColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.valnedor.sg.channel8news.databinding.GalleryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@Instrumented
class GalleryFragment : BaseFragment<GalleryBinding>(R.layout.fm_gallery) {

    private val galleryViewModel by viewModels<GalleryViewModel> { viewModelFactory }

    private var adapter: GalleryAdapter = GalleryAdapter()

    override val pageType: String = MixPanelKeys.PageType.ARTICLE_PAGE.type

    private val args: GalleryFragmentArgs by navArgs()

    /**
     * Becomes true once the pager settles to idle and the current page has been tracked. It is
     * reset on every page selection and button press so that the next idle settle tracks again.
     */
    private var isLoaded: Boolean = false

    /**
     * Stays false until the pager scrolls or a button is pressed. While it is false,
     * onPageSelected tracks the page directly instead of waiting for the idle state.
     */
    private var onFirstArrival = false

    /**
     * The SupervisorJob keeps one failed tracking coroutine from cancelling the others.
     * onDestroyView cancels only the children, so the scope can still be used afterwards.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * -1 means nothing has been tracked yet, so page 0 is still reported the first time.
     */
    private var prevPosition = -1

    override val screenModeBottomBar: String
        get() = args.screenMode

    override fun isShownBottomBar(): Boolean {
        return false
    }

    override fun initView() {
        val galleries: MutableList<Gallery> = mutableListOf()
        for (index in args.galleryUrls.images.indices) {
            val image = args.galleryUrls.images[index]
            // Takes the first non-null of original, media URL and 16x9 image, or an empty string
            // if all three are null. The text size is read once, when the list is built.
            val url = image.imageOriginal ?: image.mediaImageUrl ?: image.image16x9 ?: ""
            val name = image.name ?: ""
            val description = image.description ?: ""
            galleries.add(Gallery(url, name, description, appManager.textSize))
        }
        // The list is stored on the view model, and the pages reach the adapter through
        // galleryLiveData in updateGallery.
        galleryViewModel.images = galleries

        binding?.let { binding ->
            // Set status bar theme color
            if (args.screenMode == "light") {
                setStatusBarTheme(requireActivity(), StatusBarState.WHITE)
            } else if (args.screenMode == "dark") {
                setStatusBarTheme(requireActivity(), StatusBarState.DARK)
            }

            // Set root background
            binding.root.setBackgroundColor(
                requireContext().getMainBackgroundColorMatchingToolbarColor(
                    args.screenMode
                ))

            binding.pagerImages.adapter = adapter
            // The callback uses this view's binding, so it is registered here and removed again in
            // onDestroyView.
            binding.pagerImages.registerOnPageChangeCallback(pageChangeCallback)
            binding.btnClose.setOnClickListener {
                navigateBack()
            }
            binding.btnNext.setOnClickListener {
                moveToNext(binding)
            }
            binding.btnBack.setOnClickListener {
                moveToPrevious(binding)
            }
        }
    }

    override fun onDestroyView() {
        binding?.pagerImages?.unregisterOnPageChangeCallback(pageChangeCallback)
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Gives horizontal swipes back to the enclosing article swiper once the gallery leaves the
        // foreground. onResume turns them off so swipes go to the image pager.
        swipeArticleFragment?.let {
            it.enableSwipe(true)
        }
    }

    override fun onResume() {
        super.onResume()
        swipeArticleFragment?.enableSwipe(false)
    }

    /**
     * This is the grandparent fragment. It is null when that fragment is not a
     * SwipeArticleFragment, and the enableSwipe calls are then skipped.
     */
    private val swipeArticleFragment: SwipeArticleFragment?
        get() = parentFragment?.parentFragment as? SwipeArticleFragment

    override fun registerObserver() {
        // viewLifecycleOwner throws when there is no view, so nothing is observed in that case.
        if (view == null) return
        galleryViewModel.galleryLiveData.observe(viewLifecycleOwner, { galleries ->
            updateGallery(galleries)
        })
        galleryViewModel.isFirst.observe(viewLifecycleOwner, { isFirst ->
            updateBackButton(isFirst)
        })
        galleryViewModel.isLast.observe(viewLifecycleOwner, { isLast ->
            updateNextButton(isLast)
        })
    }

    private fun updateGallery(galleries: List<Gallery>?) {
        adapter.submitList(galleries)

        // A stored currentPos of 0 or more takes priority over the argument, so a recreated view
        // returns to the last page. For example, currentPos 3 with selectedPosition 0 opens page
        // 3, and a negative currentPos falls back to selectedPosition.
        val position = if (galleryViewModel.currentPos >= 0) {
            galleryViewModel.currentPos
        } else {
            args.selectedPosition
        }
        binding?.pagerImages?.setCurrentItem(
            position,
            false
        )
    }

    private fun updateBackButton(isFirst: Boolean) {
        // Back is hidden on the first page and Next on the last, so the buttons never step past
        // either end.
        if (binding?.btnBack != null) {
            setVisibility(binding!!.btnBack, !isFirst)
        }
    }

    private fun updateNextButton(isLast: Boolean) {
        if(binding?.btnNext != null) {
            setVisibility(binding!!.btnNext, !isLast)
        }
    }

    private fun navigateBack() {
        val controller = findNavController()
        // A NavHostController is popped through the New Relic NavigationController helper. Any
        // other controller is popped directly.
        if (controller is NavHostController) {
            NavigationController.popBackStack(controller)
        } else {
            controller.popBackStack()
        }
    }

    private fun moveToNext(binding: GalleryBinding) {
        // Reset isLoaded
        isLoaded = false
        // reset onFirstArrival
        onFirstArrival = true
        // Setting onFirstArrival stops onPageSelected from tracking, and clearing isLoaded lets
        // the idle state after this scroll report the new page.
        binding.pagerImages.setCurrentItem(binding.pagerImages.currentItem + 1)
    }

    private fun moveToPrevious(binding: GalleryBinding) {
        // Reset isLoaded
        isLoaded = false
        // reset onFirstArrival
        onFirstArrival = true
        binding.pagerImages.setCurrentItem(binding.pagerImages.currentItem - 1)
    }

    /**
     * position must be a valid index into images. The media date reuses the article's
     * publishedDate, and mediaUrl is always mediaImageUrl, not the fallback URL shown in the
     * pager.
     */
    private fun getMediaEvent(position: Int): MediaViewEvent {
        return MediaViewEvent(
            articleId = args.galleryUrls.id,
            articleTitle = args.galleryUrls.title,
            articlePublishDate = args.galleryUrls.publishedDate,
            ciaKeyWords = args.galleryUrls.ciaKeywords,
            mediaId = args.galleryUrls.images[position].id,
            mediaTitle = args.galleryUrls.images[position].name,
            mediaPublishDate = args.galleryUrls.publishedDate,
            mediaSeriesName = null,
            mediaName = args.galleryUrls.images[position].name,
            mediaReferenceId = null,
            mediaCategory = null,
            mediaUrl = args.galleryUrls.images[position].mediaImageUrl,
            currentPosition = position,
            mediaType = "Photo",
            screenMode = args.screenMode
        )
    }

    /**
     * A repeat of the last tracked position is ignored. For example, settling on page 2 twice
     * reports it once, but 2 then 3 then 2 reports all three. The action is sent synchronously and
     * the media event in a main-thread coroutine.
     */
    private fun mediaEvent(position: Int) {
        if (prevPosition == position) {
            return
        }
        trackAction(position)
        scope.launch {
            val mediaViewEvent = getMediaEvent(position)
            analyticsManager.trackMediaEvent(mediaViewEvent)
        }
        prevPosition = position
    }

    private fun trackAction(position: Int) {
        val mediaViewEvent = getMediaEvent(position)
        analyticsManager.trackAction(
            "Photo Clicks",
            mediaViewEvent
        )
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // The first idle state after a selection or button press reports the current page.
            // isLoaded then blocks further reports until it is cleared again.
            if (state == ViewPager2.SCROLL_STATE_IDLE && !isLoaded) {
                isLoaded = true
                val position = binding?.pagerImages?.currentItem ?: 0
                mediaEvent(position)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // After any scroll, pages are reported only from the idle state.
            onFirstArrival = true
        }

        override fun onPageSelected(position: Int) {
            isLoaded = false
            galleryViewModel.currentItemChange(position)
            // Before any scroll, for example on the initial setCurrentItem from updateGallery, a
            // selection is reported at once.
            if (!onFirstArrival) {
                mediaEvent(binding?.pagerImages?.currentItem ?: position)
                onFirstArrival = true
            }
        }
    }

    override fun createViewBinding(view: View): GalleryBinding {
        // Remembers the id of the view being looked up, for the error message
        var id = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnBack != null) {
            id = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnClose != null) {
                id = R.id.btn_next
                val btnNext = ViewBindings.findChildViewById<ImageView>(view, id)
                if (btnNext != null) {
                    id = R.id.pager_images
                    val pagerImages = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (pagerImages != null) {
                        return GalleryBinding(
                            root = view as ConstraintLayout,
                            btnBack = btnBack,
                            btnClose = btnClose,
                            btnNext = btnNext,
                            pagerImages = pagerImages
                        )
                    }
                }
            }
        }
        // id holds the first view that was not found, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
