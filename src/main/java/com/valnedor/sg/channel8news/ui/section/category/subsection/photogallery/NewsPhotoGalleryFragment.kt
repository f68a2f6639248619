/*
 * Hosts a paging adapter and an observer that pushes each new PagedList of Mixable items into it.
 * After each submit, the observer reads the view model's selectedIndexEvent and, if it yields an
 * index, scrolls the content RecyclerView there. The adapter must be assigned and the fragment's
 * view must exist before the observer runs. The nested objects are empty callbacks, one per
 * function signature.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.photogallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast

class NewsPhotoGalleryFragment : Fragment() {

    /**
     * Assigning this is required before the observer fires, since reading an unassigned lateinit
     * property throws.
     */
    private lateinit var adapter: PhotoGalleryPagingAdapter

    // Submits each new page list and scrolls to the pending selected position, if any.
    private class PagedListObserver(
        private val viewModel: NewsPhotoGalleryViewModel,
        private val fragment: NewsPhotoGalleryFragment
    ) : Observer<PagedList<Mixable>> {

        /**
         * The list is submitted before scrolling so that the target position can belong to the new
         * data. For example, an index of 5 gives scrollToPosition(5). With no event, or content of
         * null, nothing scrolls, and so does a layout manager that is not a LinearLayoutManager.
         * requireView throws if this runs while the fragment has no view.
         */
        override fun onChanged(value: PagedList<Mixable>) {
            fragment.adapter.submitList(value)
            (viewModel.selectedIndexEvent.value)?.contentIfNotHandled?.let { anInt ->
                (fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView)
                    .layoutManager as? LinearLayoutManager)?.scrollToPosition(anInt)
            }

        }

    }

    // Callbacks that intentionally do nothing.

    private object RetryHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {}
    }

    /**
     * Because each handler is an object, every use shares one stateless singleton.
     */
    private object ReloadHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {}
    }

    private object DismissHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {}
    }

    private object RefreshHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {}
    }

    /**
     * Any text, empty included, is accepted and dropped.
     */
    private object CaptionHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object TitleHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object SubtitleHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object LabelHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object PositionHandler : (Int) -> Unit {
        override fun invoke(position: Int) {}
    }

    private object UrlHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    /**
     * The selectors are typed per model, so each one fits only a callback for that type.
     */
    private object LiveStreamSelector : (LiveStream) -> Unit {
        override fun invoke(stream: LiveStream) {}
    }

    private object EpisodeSelector : (Episode) -> Unit {
        override fun invoke(episode: Episode) {}
    }

    private object VodcastSelector : (Vodcast) -> Unit {
        override fun invoke(vodcast: Vodcast) {}
    }

    private object CoverArticleSelector : (VideoCoverArticle) -> Unit {
        override fun invoke(article: VideoCoverArticle) {}
    }

    private object TagHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    private object QueryHandler : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    /**
     * Like the others, calling this has no effect.
     */
    private object ClearHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {}
    }

}
