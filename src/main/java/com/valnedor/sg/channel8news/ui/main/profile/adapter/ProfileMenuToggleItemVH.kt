/*
 * Shows one profile menu row with an icon, a label and a switch, and reports switch changes back.
 * displayProfileMenuToggleItem stores the bound ProfileMenuToggle, fills the views from it and
 * reattaches the switch listener. When the switch is flipped, the listener updates that stored
 * model's isChecked and passes the model to the item click listener.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuToggleItem
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import unnamed.ProfileMenuToggleBinding

class ProfileMenuToggleItemVH(view: View, itemClickListener: ProfileVH.OnProfileItemClickListener) : ProfileVH(view) {

    // Binds the layout's views, failing with the name of the first one that is missing
    private val binding: ProfileMenuToggleBinding = run {
        // missingId is advanced before each lookup, so when a lookup returns null it holds that
        // view's id; for example, with the divider found but iv_icon absent, the exception names
        // iv_icon.
        var missingId = R.id.divider
        val divider: View? = view.findViewById(R.id.divider)
        if (divider != null) {
            missingId = R.id.iv_icon
            val icon: ImageView? = view.findViewById(R.id.iv_icon)
            if (icon != null) {
                missingId = R.id.switch_menu
                val switchMenu: SwitchMaterial? = view.findViewById(R.id.switch_menu)
                if (switchMenu != null) {
                    missingId = R.id.tv_label
                    val label: TextView? = view.findViewById(R.id.tv_label)
                    if (label != null) {
                        view as RelativeLayout
                        return@run ProfileMenuToggleBinding(divider, icon, switchMenu, label)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * This listener is only attached inside displayProfileMenuToggleItem, after profileMenuToggle
     * is assigned, so the lateinit field is always set when it runs.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        profileMenuToggle.isChecked = isChecked
        itemClickListener.onItemClick(profileMenuToggle)
    }
    private lateinit var profileMenuToggle: ProfileMenuToggle

    override fun displayProfileMenuToggleItem(item: ProfileMenuToggleItem) {
        profileMenuToggle = item.profileMenuToggle
        binding.apply {
            icon.setImageResource(profileMenuToggle.icon)
            label.setText(profileMenuToggle.title)
            label.setCommonTextScaleX2(item.textSize)
            // Detaching first means that setting isChecked from the model, when a recycled holder
            // is rebound, does not fire the listener and report a change the user never made.
            switchMenu.setOnCheckedChangeListener(null)
            switchMenu.isChecked = profileMenuToggle.isChecked
            switchMenu.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    companion object {

        val LAYOUT_ID = R.layout.item_profile_menu_toggle

        /**
         * This factory is registered under LAYOUT_ID in ProfileVH.CREATORS.
         */
        fun create(parent: ViewGroup, itemClickListener: ProfileVH.OnProfileItemClickListener): ProfileVH {
            return ProfileMenuToggleItemVH(
                    parent.inflate(LAYOUT_ID, false),
                    itemClickListener
            )
        }

    }

}
