/*
 * Shows a programme's title and connects its play button to the first episode in its content. In
 * onViewCreated an optional path argument is first posted as a share URL event. The program
 * LiveData then sets the title and posts its first FullEpisodesProgramSection as a section event.
 * Separately, contentItems reattaches the play button's listener on every emission.
 */
package com.valnedor.sg.channel8news.ui.programs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.FullEpisodesProgramSection
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A programme's page (the programme of the id or path its argument gives): its title, and its
 * newest full episode's video played on a tap.
 */
class ProgramDetailsFragment : Fragment(R.layout.fragment_video_details) {

    val model: ProgramDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a path argument nothing is posted; postValue delivers the value on the main
        // thread later, not immediately.
        arguments?.getString(PATH)?.let { model.shareUrlEvent.postValue(Event(it)) }
        model.program.observe(viewLifecycleOwner) { program ->
            view.findViewById<TextView>(R.id.titleTextView).text = program.title
            // If no section is a FullEpisodesProgramSection, no section event is posted.
            program.programSections.firstOrNull { it is FullEpisodesProgramSection }
                ?.let { model.sectionEvent.postValue(Event(ProgramSectionItem(program, it))) }
        }
        model.contentItems.observe(viewLifecycleOwner) { items ->
            val episode = items.filterIsInstance<Episode>().firstOrNull()
            // Each emission replaces the listener; with no Episode in the items, a tap does
            // nothing, and the opener is built anew on each tap.
            view.findViewById<View>(R.id.playButton).setOnClickListener { episode?.let { ProgramDetailsVideoOpener(model, this)(it.cover) } }
        }
    }

    companion object {
        /**
         * Argument key read in onViewCreated.
         */
        const val PATH = "path"
    }
}
