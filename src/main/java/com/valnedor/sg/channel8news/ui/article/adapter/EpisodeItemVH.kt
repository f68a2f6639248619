/*
 * Shows one program episode as a chip, or a special "More_Less" toggle chip that expands or
 * collapses the list. The constructor finds the chip and wires a row click that forwards the last
 * bound item. It also records the chip's layout paddings. bind() then styles the chip either as
 * the toggle (coloured background, arrow icon, white text, tight paddings) or as a normal episode.
 * The normal case restores the recorded paddings, because one holder may show either kind over
 * time.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.chip.Chip
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import unnamed.ItemEpisodeTitleBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class EpisodeItemVH(
    view: View,
    private val onItemClickListener: OnItemClickListener
) : BaseVH(view) {

    interface OnItemClickListener {
        fun onItemClick(data: ProgramListItem)
    }

    private val binding: ItemEpisodeTitleBinding
    private var program: ProgramListItem? = null

    init {
        val chip = ViewLookup.findChildViewById(R.id.episode_title, itemView) as Chip?
        if (chip == null) {
            ViewBindingErrors.throwNullPointer(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.episode_title)
            )
            throw NullPointerException()
        }
        // The row root must itself be a FrameLayout, otherwise this cast throws.
        binding = ItemEpisodeTitleBinding(itemView as FrameLayout, chip)

        view.setOnClickListener { program?.let { onItemClickListener.onItemClick(it) } }
    }

    /**
     * Property initializers run in declaration order, so these read binding only after the init
     * block above has set it. They capture the layout's own paddings before any bind() changes
     * them. Moving them above init would read binding before it is assigned.
     */
    private val defaultTextStartPadding = binding.episodeTitle.textStartPadding
    private val defaultTextEndPadding = binding.episodeTitle.textEndPadding
    private val defaultIconEndPadding = binding.episodeTitle.iconEndPadding

    fun bind(item: ProgramListItem, screenMode: String, textSize: TextSize) {
        program = item

        with(binding) {
            // A null or empty episode number shows "--" instead of a blank chip.
            episodeTitle.text = item.episodeNo.takeIf { it.isNullOrEmpty().not() } ?: "--"
            episodeTitle.setCommonTextScale(textSize)

            // A nid of "More_Less" marks the toggle row. Its episodeTitle picks the arrow: exactly
            // "Less" gives the up arrow, and any other value gives the down arrow.
            if (item.nid == "More_Less") {
                if (screenMode == "dark") {
                    episodeTitle.chipBackgroundColor = ColorStateList.valueOf(context.getColorCompat(R.color.pink))
                } else {
                    episodeTitle.chipBackgroundColor = ColorStateList.valueOf(context.getAttrColor(R.attr.colorBlue))
                }
                val drawableResId = if (item.episodeTitle == "Less") R.drawable.ic_round_arrow_up else R.drawable.ic_round_arrow_down
                episodeTitle.chipIcon = context.getDrawableCompat(drawableResId)
                episodeTitle.setTextColor(context.getColorCompat(R.color.white))
                // These raw float values pull the text and icon together on the toggle chip. The
                // normal branch resets all five values.
                episodeTitle.textStartPadding = -6f
                episodeTitle.textEndPadding = -2f
                episodeTitle.iconEndPadding = -5f
                episodeTitle.chipStartPadding = 2f
                episodeTitle.chipEndPadding = 2f
            } else {
                if (screenMode == "dark") {
                    episodeTitle.chipBackgroundColor = ColorStateList.valueOf(context.getColorCompat(R.color.black_1))
                } else {
                    episodeTitle.chipBackgroundColor = ColorStateList.valueOf(context.getAttrColor(R.attr.colorWhite4Black1))
                }
                // Holders are reused between toggle and episode chips, so the arrow icon is
                // cleared and the toggle paddings are restored here.
                episodeTitle.chipIcon = null
                episodeTitle.textStartPadding = defaultTextStartPadding
                episodeTitle.textEndPadding = defaultTextEndPadding
                episodeTitle.iconEndPadding = defaultIconEndPadding
                episodeTitle.setTextColor(context.getWidgetColor(screenMode))
                // Chip paddings are set in both branches, so a holder that last showed the toggle
                // does not keep its 2f paddings.
                episodeTitle.chipStartPadding = 8f
                episodeTitle.chipEndPadding = 8f
            }
        }
    }
}
