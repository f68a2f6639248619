package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.BackButtonBinding
import unnamed.requireView

/** The views of fm_about: toolbar (back button and title) and the article's content list. */
class FmAboutBinding(
    private val rootView: LinearLayout,
    val rvContent: RecyclerView,
    val toolbar: Toolbar
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The toolbar's back button ([primary]) and title ([tertiary]). */
    class Toolbar(val primary: BackButtonBinding, val tertiary: TextView)

    companion object {
        @JvmStatic
        fun bind(view: View): FmAboutBinding {
            val toolbar: View = view.requireView(R.id.toolbar)
            return FmAboutBinding(
                view as LinearLayout,
                view.requireView(R.id.rv_content),
                Toolbar(BackButtonBinding.bind(toolbar.requireView(R.id.back_layout)), toolbar.requireView(R.id.title))
            )
        }
    }
}
