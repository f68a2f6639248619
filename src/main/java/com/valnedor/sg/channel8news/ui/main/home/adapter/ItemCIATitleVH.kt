/*
 * Builds the section-title row by hand: it inflates item_cia_title and looks up its three required
 * children in turn. If any child is missing, it reports the first one that could not be found.
 * Binding sets the trimmed HTML title with its scale and colour, and shows exactly one of the
 * dark-mode and light-mode views. It paints the background only for horizontal sections.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewLookup as ChildViewFinder
import unnamed.ViewBindingErrors as ErrorHelper
import unnamed.ItemCIATitleBinding

class ItemCIATitleVH(
    private val binding: ItemCIATitleBinding,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener,
) : LandingVH(binding.root) {

    companion object {
        val LAYOUT_ID = R.layout.item_cia_title

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_cia_title, parent, false)
            // Id of the first required child view that could not be found
            var missingId = R.id.tvTitle
            val tvTitle = ChildViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?
            if (tvTitle != null) {
                // missingId is moved forward before each lookup, so the failure message names the
                // first child that was null. For example, if tvTitle is found but vDarkMode is
                // not, the message names vDarkMode.
                missingId = R.id.vDarkMode
                val vDarkMode = ChildViewFinder.findChildViewById(R.id.vDarkMode, view)
                if (vDarkMode != null) {
                    missingId = R.id.vLightMode
                    val vLightMode = ChildViewFinder.findChildViewById(R.id.vLightMode, view)
                    if (vLightMode != null) {
                        // The cast assumes the layout root is a LinearLayout; any other root type
                        // throws a ClassCastException here.
                        val binding = ItemCIATitleBinding(view as LinearLayout, tvTitle, vDarkMode, vLightMode)
                        return ItemCIATitleVH(binding, itemClickListener)
                    }
                }
            }
            // This is reached only when a lookup fails. The function has no return after it, so
            // fail must have type Nothing.
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun displayCIATitle(item: CIAHeaderItem) {
        super.displayCIATitle(item)

        binding.tvTitle.setHtmlTextTrimmed(item.text)
        binding.tvTitle.setCommonTextScaleX4(item.textSize)
        binding.tvTitle.setTextColor(
            context.getWidgetColor(
                item.landingItemAttribute.screenMode
            )
        )
        // The two conditions are exact complements, so for any screen mode exactly one of
        // vDarkMode and vLightMode is shown.
        binding.vDarkMode.setVisibility(item.landingItemAttribute.screenMode != "light")
        binding.vLightMode.setVisibility(item.landingItemAttribute.screenMode == "light")

        // For non-horizontal sections the root background is left as it was; this method does not
        // reset it.
        if (item.isHorizontal) {
            binding.root.apply {
                setBackgroundColor(
                    context.getColorCompat(
                        if (item.landingItemAttribute.screenMode == "light") R.color.white else R.color.black_1
                    )
                )
            }
        }
    }
}
