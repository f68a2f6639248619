/*
 * Lists a sub-category's paged content and opens video covers when tapped. The view model and
 * adapter are private and are exposed to other objects only through accessor methods. Two of those
 * methods, viewModelOf and pathModelOf, return the same instance. onViewCreated inflates nothing
 * itself; it sets up the RecyclerView and copies the initial load state into the view model's
 * isLoading. It then registers the page and cover-event observers on the view lifecycle.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.ui.common.MixableAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A sub-category's section, written from its observers and handlers: its view model, the
 * paged list of its content and the covers' videos.
 */
class SubCategorySectionFragment : Fragment() {
    private val viewModel: SubCategorySectionViewModel by viewModel()
    private val adapter = MixableAdapter()

    /**
     * Gives out the adapter that the RecyclerView is bound to in onViewCreated.
     */
    fun adapterOf() = adapter

    fun viewModelOf() = viewModel

    /**
     * Returns the same object as viewModelOf.
     */
    fun pathModelOf() = viewModel

    /**
     * The fragment's arguments, null if none were set.
     */
    fun argumentBundle(): Bundle? = arguments

    /** The view of [id] in the fragment's view, null before it has one. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.contentRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // isLoading is true only while the state is Result.Loading; any other result sets it to
        // false.
        viewModel.initialLoadingState.observe(viewLifecycleOwner) { viewModel.isLoading.value = it is Result.Loading }
        viewModel.pages.observe(viewLifecycleOwner, PagedListObserver<Unit>(viewModel, this))
        val coverHandler = VideoCoverClickHandler(viewModel, this)
        // The handler runs only when contentIfNotHandled yields a non-null value.
        viewModel.videoCoverEvent.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let(coverHandler) }
    }
}
