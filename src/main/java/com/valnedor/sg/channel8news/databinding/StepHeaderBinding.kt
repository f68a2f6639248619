package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R

/** The step counter at the top of each sign-up step (item_signup_step_1..3). */
class StepHeaderBinding(private val rootView: View, val stepCounter: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = StepHeaderBinding(view, view.findViewById(R.id.step_counter))
    }
}
