/*
 * Applies fixed light colours to the detail screen's toolbar items, collapsing scrim, app bar,
 * content, footer and status bar backgrounds, and wires the toolbar back button. It is a Runnable
 * that reads the fragment's context each time it runs.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.getBackgroundColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import unnamed.CADetailBinding

class BackgroundColorsPreDrawRunnable(
    private val header: View,
    private val fragment: CADetailFragment,
    private val binding: CADetailBinding
) : Runnable {
    override fun run() {
        val ctx = fragment.requireContext()
        fragment.updateToolbarItemColor(binding, ctx.getColorCompat(R.color.ca_toolbar_text_color))
        // Each background colour helper is passed the fixed "light" argument rather than a value
        // taken from the fragment.
        binding.collapsingToolbar.setContentScrimColor(fragment.requireContext().getBackgroundColor("light"))
        binding.appBarBackground.setBackgroundColor(fragment.requireContext().getMainBackgroundColor("light"))
        binding.contentBackground.setBackgroundColor(fragment.requireContext().getBackgroundColor("light"))
        binding.footerBackground.setBackgroundColor(fragment.requireContext().getMainBackgroundColor("light"))

        // setOnClickListener replaces any earlier listener, so repeated runs leave a single back
        // handler on the button.
        binding.toolbarContainer.backButton.setOnClickListener(BackStackClickListener(fragment))
        binding.statusBarBackground.setBackgroundColor(fragment.requireContext().getColorCompat(R.color.bg_ca_toolbar))
    }
}
