/*
 * Binds a profile row that has a label, an icon and a two-option radio group, and turns the user's
 * choice into an Option sent to the shared click listener. displayProfileMenuButtonGroup keeps the
 * ProfileMenuButtonGroup and restores the checked button from its isFirstSelected flag. Only after
 * that does it attach onOptionChecked, which writes each new choice back into the same object so a
 * later rebind shows it.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Option
import com.valnedor.sg.channel8news.content.model.ProfileMenuButtonGroup
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuButtonItem
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.inflate

import unnamed.ProfileMenuButtonGroupBinding

class ProfileMenuButtonGroupVH(
    val view: View, val itemClickListener: OnProfileItemClickListener
) : ProfileVH(view) {

    companion object {
        /**
         * ProfileMenuItemVH also uses this constant as the Balloon preference name for its theme
         * tooltip.
         */
        const val PREF_TOOLTIP_THEME_MODE_PROFILE = "pref_tooltip_theme_mode_profile"

        val LAYOUT_ID = R.layout.item_profile_menu_button

        fun create(parent: ViewGroup, itemClickListener: OnProfileItemClickListener): ProfileVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ProfileMenuButtonGroupVH(view, itemClickListener)
        }

    }

    private val binding = ProfileMenuButtonGroupBinding.bind(view)

    private lateinit var profileMenu: ProfileMenuButtonGroup

    private fun onOptionChecked(radioGroup: RadioGroup, checkedId: Int) {
        // Writing the flag into the bound model keeps the selection when the row is recycled and
        // bound again; any id other than option_one counts as the second choice.
        profileMenu.isFirstSelected = checkedId == R.id.option_one
        // Maps the checked id to an index: option_two gives 1 and every other id gives 0, so
        // checking option_one sends Option(0).
        itemClickListener.onItemClick(Option(if (checkedId == R.id.option_two) 1 else 0))
    }

    override fun displayProfileMenuButtonGroup(item: ProfileMenuButtonItem) {
        this.profileMenu = item.profileMenuToggle
        val tvLabel = binding.tvLabel
        val optionTwo = binding.optionTwo
        val optionOne = binding.optionOne
        val radioGroup = binding.radioGroup
        // Title, icon and option texts are resource ids from the model, set through the
        // resource-id overloads.
        tvLabel.setText(profileMenu.title)
        tvLabel.setCommonTextScaleX2(item.textSize)
        binding.ivIcon.setImageResource(profileMenu.icon)
        // Checking an option below triggers the listener,
        // so we need to disable it before initializing.
        radioGroup.setOnCheckedChangeListener(null)
        optionOne.setText(profileMenu.options.first)
        optionTwo.setText(profileMenu.options.second)
        optionOne.setCommonTextScaleX2(item.textSize)
        optionTwo.setCommonTextScaleX2(item.textSize)
        if (profileMenu.isFirstSelected) {
            radioGroup.check(R.id.option_one)
        } else {
            radioGroup.check(R.id.option_two)
        }
        // From this point on, every change to the checked button updates the profileMenu that was
        // assigned at the start of this bind.
        radioGroup.setOnCheckedChangeListener(::onOptionChecked)
    }
}
