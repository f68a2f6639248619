package com.valnedor.sg.channel8news.ui.programs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.ui.news.section.MixableAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Koin generation's programme schedule list. */
class ProgramsScheduleFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: ProgramsScheduleViewModel by viewModel()
    val adapter = MixableAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        viewModel.mixables.observe(viewLifecycleOwner, ScheduleListObserver(viewModel, this))
    }
}
