/*
 * Keeps the gallery screens' state as chains of LiveData. One part tracks the galleries shown and
 * the current page, and works out from them whether that page is first or last. The other turns
 * posted ids and positions into CMS loads. A gallery id loads the gallery, and its media ids then
 * load the paragraph images. A share position picks the URL of one loaded image. Each load updates
 * a loading flag, and only successful results reach observers.
 */
package com.valnedor.sg.channel8news.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticles
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.GalleryContent
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.ui.BaseViewModel
import javax.inject.Inject
import unnamed.ObservableLiveData

/**
 * The gallery screens' state. GalleryFragment's (Hilt, made with no arguments): the galleries shown and the page on
 * screen. GalleryActivity's (Koin, given the CmsSource): a CMS gallery (`node--gallery`, its `field_media` the
 * paragraph images' ids), its article and its images, loaded from the ids posted, and a page's share URL.
 */
class GalleryViewModel @Inject constructor(private val cms: CmsSource = CmsSource()) : BaseViewModel() {

    val galleryLiveData = ObservableLiveData<List<Gallery>>()
    var images: List<Gallery> = emptyList()
        set(value) {
            // isLast reads this list only when the position changes, so set the images before
            // posting a position.
            field = value
            galleryLiveData.value = value
        }

    /**
     * Starts at -1, meaning no page has been reported yet.
     */
    private val currentPosLiveData = ObservableLiveData(-1)

    val currentPos get() = currentPosLiveData.value ?: -1

    /**
     * Both values are recomputed on each position change, each through a new one-value liveData.
     */
    val isFirst = currentPosLiveData.switchMap(::mapToIsFirst)
    val isLast = currentPosLiveData.switchMap { mapToIsLast(it) }

    fun currentItemChange(pos: Int) {
        currentPosLiveData.value = pos
    }

    /**
     * A null position gives false.
     */
    private fun mapToIsFirst(integer: Int?): LiveData<Boolean> =
        liveData { emit(integer?.let { it == 0 } ?: false) }


    private fun mapToIsLast(integer: Int?): LiveData<Boolean> = liveData {
        // With 3 images lastIndex is 2, so only position 2 gives true. With no images lastIndex is
        // -1, which equals the starting position.
        val lastIndex = images.size - 1
        emit(integer?.let { it == lastIndex } ?: false)
    }

    private val galleryIdEvent = MutableLiveData<Event<String>>()
    private val articleIdEvent = MutableLiveData<Event<String>>()
    private val startPositionEvent = MutableLiveData<Event<Int>>()
    private val sharePositionEvent = MutableLiveData<Event<Int>>()
    private val currentPositionEvent = MutableLiveData<Event<Int>>()
    /**
     * The gallery and article loads share this flag, so it shows whichever of them reported last.
     */
    private val loading = MutableLiveData<Boolean>()
    private val loadingImages = MutableLiveData<Boolean>()

    private val gallery = galleryIdEvent.switchMap { id ->
        cms.result {
            // Asks for a single node/gallery resource matching the id and takes it. first() throws
            // if none match, which is left to cms.result. The gallery keeps an empty image list
            // and the field_media ids for the next step.
            val resource = cms.resources("node/gallery", 0, 1, mapOf("id" to id.peekContent())).first()
            CmsArticle(resource).let { GalleryContent(it.nid, it.uuid, it.title, emptyList(), CmsMedia.relatedIds(resource, "field_media")) }
        }.data(loading)
    }
    private val articleContent = articleIdEvent.switchMap { id ->
        cms.result { CmsArticles(cms).article(cms.resources("node/article", 0, 1, mapOf("id" to id.peekContent())).first()) }.data(loading)
    }
    /**
     * Each loaded gallery's media ids start the image load below.
     */
    private val imageIds = gallery.map { it.imagesIds }
    private val imageContents = imageIds.switchMap { ids ->
        cms.result {
            // An empty id list skips the request. Otherwise the page size equals the id count, so
            // 3 ids ask for 3 paragraphs in one page. Their field_image ids are then flattened
            // into one list for CmsMedia.images.
            if (ids.isEmpty()) emptyList() else CmsMedia.images(cms,
                cms.resources("paragraph/image", 0, ids.size, CmsSource.anyOf("ids", "id", ids)).flatMap { CmsMedia.relatedIds(it, "field_image") })
        }.data(loadingImages)
    }
    /** The URL of the image at the position posted, once the images are loaded. */
    private val share = MediatorLiveData<String>().apply {
        // A position past the loaded list, or any position sent before the images load, leaves the
        // URL unchanged. Only sharePositionEvent is a source, so images arriving later do not
        // retry it.
        addSource(sharePositionEvent) { event ->
            event.contentIfNotHandled?.let { imageContents.value?.getOrNull(it) }?.let { value = it.imageDerivatives.wideOriginal }
        }
    }

    /**
     * These return the mutable event sources themselves, so callers post ids and positions
     * straight into them.
     */
    fun galleryId() = galleryIdEvent
    fun articleId() = articleIdEvent
    fun startPosition() = startPositionEvent
    fun sharePosition() = sharePositionEvent
    fun currentPosition() = currentPositionEvent
    fun galleryContent(): LiveData<GalleryContent> = gallery
    fun article(): LiveData<Article> = articleContent
    fun paragraphImageIds(): LiveData<List<String>> = imageIds
    fun images(): LiveData<List<ImageContent>> = imageContents
    fun isLoading(): LiveData<Boolean> = loading
    fun isLoadingImages(): LiveData<Boolean> = loadingImages
    fun shareUrl(): LiveData<String> = share

    /** The data of a load's success; [flag] is true while it loads. */
    private fun <T> LiveData<Result<T>>.data(flag: MutableLiveData<Boolean>) = MediatorLiveData<T>().also { out ->
        out.addSource(this) {
            // The flag is true only for Loading, so a failure clears it too. Only Success data
            // reaches out, so an error keeps the last value.
            flag.value = it is Result.Loading
            if (it is Result.Success) out.value = it.data
        }
    }
}
