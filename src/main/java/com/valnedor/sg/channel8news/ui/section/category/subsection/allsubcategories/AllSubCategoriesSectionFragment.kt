package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.ui.news.section.MixableAdapter
import com.valnedor.sg.channel8news.ui.section.category.ParentCategorySectionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Koin generation's list of all of a parent category's sub-categories; taps go to the handlers beside it. */
class AllSubCategoriesSectionFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: AllSubCategoriesSectionViewModel by viewModel()
    val sectionViewModel: ParentCategorySectionViewModel by sharedViewModel()
    val adapter = MixableAdapter()

    /** Whether the list's first page is still loading; an article opens only once it is false. */
    val isLoading = MutableLiveData<Boolean>()

    /** The arguments this screen was opened with, handed on to the article pager. */
    val navigationBundle: Bundle? get() = arguments

    /** This page's name, which the screens it opens report as their previous page. */
    fun pageNameFor(model: AllSubCategoriesSectionViewModel): String = model.pageName.value.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.initialLoadingState.observe(owner) { isLoading.value = it is Result.Loading }
        viewModel.mixables.observe(owner, PagedListObserver(viewModel, this))
        viewModel.videoCoverEvent.observe(owner, EventObserver(VideoCoverHandler(viewModel, this)))
        viewModel.vodcastEvent.observe(owner, EventObserver(VodcastClickHandler(viewModel, this)))
        viewModel.urlEvent.observe(owner, EventObserver(ContentClickHandler(viewModel, this)))
        viewModel.shareUrlEvent.observe(owner, EventObserver(ArticlePathsHandler(viewModel, this)))
    }
}
