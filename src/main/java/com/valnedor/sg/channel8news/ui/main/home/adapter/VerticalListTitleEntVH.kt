/*
 * Binds a vertical-list title row: a label, an optional next arrow that opens a view-more link,
 * and a divider whose background follows the screen mode. The holder resolves its child views once
 * at construction and fails as soon as one is missing. displayVerticalListEnt then rewrites each
 * view on every bind, so a recycled holder keeps nothing from an earlier item. Arrow clicks reach
 * the injected listener as a parsed Uri.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewBindingErrors as ErrorReporter
import unnamed.VerticalListTitleEntBinding
import unnamed.ViewLookup

class VerticalListTitleEntVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {
    // Resolves the required child views; fails on the first one that is missing.
    private val binding: VerticalListTitleEntBinding = run {
        view as ConstraintLayout
        // missingId is moved forward before each lookup, so when the chain breaks it still holds
        // the ID of the view that was not found, and the error message below is built from that
        // ID's resource name.
        var missingId = R.id.divider_tv_ent
        val dividerTv: TextView? = ViewLookup.findChildViewById(R.id.divider_tv_ent, view) as TextView?
        if (dividerTv != null) {
            missingId = R.id.iv_next
            val ivNext: ShapeableImageView? = ViewLookup.findChildViewById(R.id.iv_next, view) as ShapeableImageView?
            if (ivNext != null) {
                missingId = R.id.label_ll
                val labelLl: LinearLayout? = ViewLookup.findChildViewById(R.id.label_ll, view) as LinearLayout?
                if (labelLl != null) {
                    missingId = R.id.label_rl
                    val labelRl: ConstraintLayout? = ViewLookup.findChildViewById(R.id.label_rl, view) as ConstraintLayout?
                    if (labelRl != null) {
                        missingId = R.id.label_tv
                        val labelTv: TextView? = ViewLookup.findChildViewById(R.id.label_tv, view) as TextView?
                        if (labelTv != null) {
                            return@run VerticalListTitleEntBinding(dividerTv, ivNext, labelLl, labelTv)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The throw after it means the block can
        // never yield a binding here, whatever fail does.
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        throw NullPointerException()
    }

    /**
     * Captured once from the freshly inflated layout, before any bind can paint it blue, so that
     * non-light modes can put back the layout's original background.
     */
    private val defaultDividerBackground = binding.dividerTv.background

    override fun displayVerticalListEnt(item: VerticalListEnt) {
        binding.apply {
            labelLl.setVisibility(item.labelDisplay)
            labelTv.apply {
                text = item.label
                setCommonTextScaleX3(item.textSize)
            }
            // The arrow shows only for a non-null, non-empty URL. The click listener below reads
            // and parses viewMoreUrl when tapped, not at bind time.
            ivNext.setVisibility(item.viewMoreUrl.isNullOrEmpty().not())
            item.viewMoreUrl?.let {
                ivNext.setOnClickListener {
                    val url = Uri.parse(item.viewMoreUrl)
                    onItemClickListener.onItemClick(url)
                }
            }
            // Only "light" sets the blue divider background; other modes restore the layout's own.
            if (item.landingItemAttribute.screenMode == "light") {
                dividerTv.setBackgroundResource(R.color.blue)
            } else {
                // Needed because holders are recycled: without this, a row that once showed light
                // mode would keep the blue background under another mode.
                dividerTv.background = defaultDividerBackground
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_vertical_list_ent

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            return VerticalListTitleEntVH(
                view = parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }
}
