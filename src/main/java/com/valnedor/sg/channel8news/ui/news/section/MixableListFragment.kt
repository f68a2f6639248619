package com.valnedor.sg.channel8news.ui.news.section

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.ui.common.MixableAdapter

/**
 * A Koin-generation screen that lists a paged list of Mixables in its contentRecyclerView, one row
 * each (its title), and hands a tapped item to [onItemClick].
 */
abstract class MixableListFragment : Fragment(R.layout.fragment_content_list) {

    val adapter = MixableAdapter { onItemClick(it) }

    abstract fun onItemClick(item: Mixable)

    /** The view of [id] in this screen's layout (the synthetic views' lookup). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.contentRecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }
}
