/*
 * Binds one profile menu row showing an icon, a localized label, and an optional description and
 * sub-label; tapping anywhere on the row passes the bound ProfileMenu to the shared click
 * listener. Separately, each time the hosting fragment resumes, onFragmentResumed rebuilds a
 * Balloon tooltip below the row container. The tooltip's preference name is taken from
 * ProfileMenuButtonGroupVH's constant. The click handler reads profileMenu, so it depends on
 * displayProfileMenuItem having run first.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuItem
import com.valnedor.sg.channel8news.utils.DimenUtils
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.inflate
import androidx.core.content.ContextCompat
import com.skydoves.balloon.Balloon

import unnamed.ProfileMenuItemBinding

class ProfileMenuItemVH(
    view: View, itemClickListener: OnProfileItemClickListener
) : ProfileVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_profile_menu

        fun create(parent: ViewGroup, itemClickListener: OnProfileItemClickListener): ProfileVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ProfileMenuItemVH(view, itemClickListener)
        }

    }

    private val binding = ProfileMenuItemBinding.bind(view)

    /**
     * Holds the last tooltip built so the next call can dismiss it; it stays null until the first
     * resume.
     */
    private var themeBalloon: Balloon? = null

    private lateinit var profileMenu: ProfileMenu

    init {
        with(itemView) {
            setOnClickListener { view ->
                itemClickListener.onItemClick(profileMenu)
            }
        }
    }

    private fun toolTipDLMode() {
        // Dismissing first stops repeated resumes from leaving an earlier tooltip on screen.
        themeBalloon?.dismiss()
        val ctx = binding.root.context
        val builder = Balloon.Builder(ctx).apply {
            setLayout(R.layout.layout_theme_tooltip)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    ctx, R.drawable.bg_black_3_round_x4_5
                )?.mutate()
            )
            // Balloon keeps its show count under this preference name, and shouldShowUp below
            // checks that count.
            setPreferenceName(ProfileMenuButtonGroupVH.PREF_TOOLTIP_THEME_MODE_PROFILE)
            setDismissWhenTouchOutside(true)
            setArrowColorResource(R.color.black_3)
        }
        themeBalloon = builder.build()
        // The negative offset lifts the tooltip 16 dp, so it overlaps the container's bottom edge
        // instead of hanging below it.
        val yOffset = -DimenUtils.dpToPx(16, context)
        // The !! holds because themeBalloon is assigned just above. Showing is posted to a
        // later UI-thread pass, and only while the preference allows it to show.
        val balloon = themeBalloon!!
        if (balloon.shouldShowUp()) {
            binding.container.post { balloon.showAlignBottom(binding.container, 0, yOffset) }
        }
    }

    override fun displayProfileMenuItem(item: ProfileMenuItem) {
        this.profileMenu = item.profileMenu
        with(binding) {
            ivIcon.setImageResource(profileMenu.icon)
            // The icon background tint is resolved from the theme attribute at each bind, so it
            // follows whichever theme is active.
            ivIcon.backgroundTintList = ColorStateList.valueOf(
                context.getAttrColor(
                    R.attr.colorMainBackground
                )
            )
            // The label comes from the model's localized title for the current resources, not from
            // a fixed resource id.
            tvLabel.text = profileMenu.getLocalizedTitle(resources)
            tvLabel.setCommonTextScaleX2(item.textSize)
            // A value of -1 marks a row without a description; any other value is used as a string
            // resource id, and GONE also frees the view's space in the layout.
            if (profileMenu.details != -1) {
                tvDescription.visibility = View.VISIBLE
                tvDescription.setText(profileMenu.details)
            } else {
                tvDescription.visibility = View.GONE
            }
            // The sub-label uses the same -1 convention, shown or hidden through the setVisibility
            // helper.
            if (profileMenu.subLabel != -1) {
                tvSubLabel.setVisibility(true)
                tvSubLabel.setText(profileMenu.subLabel)
            } else {
                tvSubLabel.setVisibility(false)
            }
        }
    }

    /**
     * Calls the parent hook first, then rebuilds the tooltip on every resume.
     */
    override fun onFragmentResumed() {
        super.onFragmentResumed()
        toolTipDLMode()
    }
}
