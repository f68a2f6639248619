/*
 * Shows a gallery of images in a ViewPager, driven by LiveData streams from GalleryViewModel, and
 * reports each viewed photo to analytics. onCreate seeds the view model from the launch intent,
 * then observes its streams: gallery content sets the toolbar title, the image list rebuilds the
 * pager adapter and jumps to the start position, two loading flags toggle one progress bar, and a
 * share URL opens a chooser. trackPhotoView builds a PhotoViewEvent from the adapter's image at a
 * position plus the gallery content. It runs on the first page once images arrive and on every
 * later page selection. The share menu item and onPause post the pager's current index back to the
 * view model.
 */
package com.valnedor.sg.channel8news.ui.gallery

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.valnedor.sg.channel8news.BaseActivity
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.analytics.domain.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.analytics.PhotoViewEvent
import com.valnedor.sg.channel8news.analytics.domain.analytics.VideoType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class GalleryActivity : BaseActivity() {
    private val analytics: AnalyticsTracker by inject()
    private val viewModel: GalleryViewModel by viewModel()
    /**
     * Null until the images stream first emits, then replaced by a new adapter on every emission.
     */
    private var adapter: GalleryPagerAdapter? = null
    /**
     * Starts as "NA" but is overwritten from the intent arguments in onCreate.
     */
    private var previousPageName: String = "NA"

    /**
     * The media id and published date come from the image's attribution at this position. The
     * title and parent info come from the gallery content, and only when an action bar exists. For
     * example, gallery content with nid 42 and title Floods gives parentInfo "Photo_42_Floods".
     */
    fun trackPhotoView(position: Int) {
        val galleryImageContent = adapter?.getTypeofAdapter(position)

        var gallery_page: String? = ""
        var subsection_and_depth: String? = ""
        var content_id: String? = ""
        viewModel.galleryContent().value?.let { res ->
            if (supportActionBar != null) {
                gallery_page = res.title
                subsection_and_depth = res.imagesIds[position]

                content_id = "Photo_" + res.nid + "_" + res.title
            }
        }
        // The fields above change only when gallery content is present, so an event sent before it
        // loads carries their empty starting values.
        analytics.trackEvent(
            PhotoViewEvent
                (
                mediaId = galleryImageContent?.attribution?.mid!!,
                title = gallery_page.orEmpty(),
                videoUrl = galleryImageContent.imageDerivatives?.wideOriginal,
                publishedDate = galleryImageContent.attribution!!.published,
                duration = 0,
                type = VideoType.EMBEDDED_VIDEO,
                userData = null,
                analyticsToolsData = AnalyticsToolsData(null, null),
                previousPageName = previousPageName,
                parentInfo = content_id.orEmpty(),
                embededCode = null,
                masterReferenceId = null,
                currentPosition = 0,
                liveOffset = 0
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.gallery_activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        // The intent arguments only seed values the view model does not already hold.
        if (viewModel.galleryId().value?.peekContent() == null) {
            viewModel.galleryId().postValue(Event(intent.extras!!.let { GalleryActivityArgs.fromBundle(it).galleryId }))
        }
        if (viewModel.articleId().value?.peekContent() == null) {
            viewModel.articleId().postValue(Event(intent.extras!!.let { GalleryActivityArgs.fromBundle(it).articleId }))
        }
        if (viewModel.startPosition().value?.peekContent() == null) {
            viewModel.startPosition().postValue(Event(intent.extras!!.let { GalleryActivityArgs.fromBundle(it).startPosition }))
        }
        // Unlike the three values above, the previous page name is read again from the intent
        // every time the activity is created.
        previousPageName = intent.extras!!.let { GalleryActivityArgs.fromBundle(it).previousPageName }

        viewModel.galleryContent().observe(this, Observer { res ->
            val actionBar = supportActionBar
            if (actionBar != null) {
                // A blank title leaves the toolbar showing whatever it last showed, which is the
                // empty title set above until a non-blank one arrives.
                if (!res.title.isBlank()) {
                    actionBar.title = res.title
                }
            }
        })

        viewModel.paragraphImageIds().observe(this, Observer<List<String>> {
            Timber.d(this.toString() + " paragraphImageIds Updated")
        })
        viewModel.images().observe(this, Observer<List<ImageContent>> { list ->
            findViewById<ViewPager>(R.id.galleryItemsRecyclerView).visibility = View.VISIBLE
            adapter = GalleryPagerAdapter(list)
            findViewById<ViewPager>(R.id.galleryItemsRecyclerView).adapter = adapter
            viewModel.startPosition().value?.peekContent()?.let { startPosition ->
                if (startPosition > 0 && startPosition < list.size) {
                    findViewById<ViewPager>(R.id.galleryItemsRecyclerView).currentItem = startPosition
                }
            }
            // Only the first page is tracked here. Pages the pager moves to are tracked by the
            // onPageSelected listener below.
            if (list.isNotEmpty() && findViewById<ViewPager>(R.id.galleryItemsRecyclerView).currentItem == 0) {
                trackPhotoView(0)
            }

            // The bar is hidden once images arrive, even if a loading flag still reads true.
            findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
        })
        // Both loading flags write to the same progress bar, so whichever emitted last decides
        // whether it shows.
        viewModel.isLoading().observe(this, Observer<Boolean> {
            if (it) {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })
        viewModel.isLoadingImages().observe(this, Observer<Boolean> {
            if (it) {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })

        // The gallery title, or null if content has not loaded, becomes the chooser's heading.
        // Each emitted URL opens a new chooser.
        viewModel.shareUrl().observe(this, Observer { url ->
            Intent(Intent.ACTION_SEND).also {
                it.type = "text/plain"
                it.putExtra(Intent.EXTRA_TEXT, url)
            }.let { startActivity(Intent.createChooser(it, viewModel.galleryContent().value?.title)) }
        })

        viewModel.article().observe(this, ArticleObserver)

        // Swipes and programmatic page changes both go through onPageSelected, which sends one
        // photo-view event per selected page.
        findViewById<ViewPager>(R.id.galleryItemsRecyclerView).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                trackPhotoView(position)
                Timber.d("-----------------$position-----------------")

            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.gallery_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {

            // The up arrow closes the activity instead of navigating to a parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.share -> {
                // Only the current page index is handed to the view model here; the share intent
                // itself is built when shareUrl emits.
                viewModel.sharePosition().postValue(Event(findViewById<ViewPager>(R.id.galleryItemsRecyclerView).currentItem))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the visible page in the view model each time the activity pauses.
        viewModel.currentPosition().postValue(Event(findViewById<ViewPager>(R.id.galleryItemsRecyclerView).currentItem))
    }


}
