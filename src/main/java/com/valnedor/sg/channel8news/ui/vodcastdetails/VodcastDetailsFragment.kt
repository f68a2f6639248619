package com.valnedor.sg.channel8news.ui.vodcastdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A vodcast's page (the vodcast of the id or path its argument gives): its title, its video played on a tap. */
class VodcastDetailsFragment : Fragment(R.layout.fragment_video_details) {

    val model: VodcastDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString(PATH)?.let { model.vodcastIdEvent.postValue(Event(it)) }
        model.vodcast.observe(viewLifecycleOwner) { vodcast ->
            view.findViewById<TextView>(R.id.titleTextView).text = vodcast.title
            view.findViewById<View>(R.id.playButton).setOnClickListener { VideoContentHandler(model, this)(vodcast.cover) }
        }
    }

    companion object {
        const val PATH = "path"
    }
}
